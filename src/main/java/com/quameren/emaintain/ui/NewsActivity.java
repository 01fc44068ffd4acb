/*
 * Hosts the news list screen. The base title activity inflates activity_news and sets the title,
 * and onCreate places a new NewsListFragment into the container with one committed transaction.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.fragment.NewsListFragment;

public class NewsActivity extends BaseBackTitleActivity {

    private NewsListFragment newsListFragment;
    public static final int REQUEST_NEWS = 9;
    public static final String EXTRA_FIRST_NEWS = "KEY_FIRSTNEWS";

    public static final String TAG = NewsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        newsListFragment = new NewsListFragment();
        // replace removes whatever fragment is already in the container, so only this list
        // fragment remains there after the commit.
        fragmentTransaction.replace(R.id.activity_news_container, newsListFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_news);
    }

    @Override
    protected void setTitleViews() {
        title = "专属资讯";
    }

}
