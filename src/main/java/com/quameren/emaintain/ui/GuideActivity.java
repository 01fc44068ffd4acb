/*
 * Shows three inflated guide pages in a `ViewPager` through `ViewPagerAdapter`.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
    private ViewPager viewPager;
    private List<View> pages;
    private View pageOne;
    private View pageTwo;
    private View pageThree;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        LayoutInflater inflater = getLayoutInflater();
        // Pages are inflated without a parent, which leaves them free for the adapter to attach.
        pageOne = inflater.inflate(R.layout.vp_item_one, null);
        pageTwo = inflater.inflate(R.layout.vp_item_tow, null);
        pageThree = inflater.inflate(R.layout.vp_item_three, null);

        // List order is page order: one, two, three.
        pages = new ArrayList<View>();
        pages.add(pageOne);
        pages.add(pageTwo);
        pages.add(pageThree);

        pagerAdapter = new ViewPagerAdapter(pages, this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
    }
}
