package com.quameren.emaintain.ui;

import static com.quameren.emaintain.ui.ScreensMOTest.login;
import static com.quameren.emaintain.ui.ScreensMOTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Screens M-O: news and their comments. */
@RunWith(RobolectricTestRunner.class)
public class ScreensMONewsTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        login();
    }

    @Test
    public void newsOpensWithItsNewsList() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitUntil(() -> news.getSupportFragmentManager().findFragmentById(R.id.activity_news_container) != null);
        assertTrue(news.getSupportFragmentManager().findFragmentById(R.id.activity_news_container).isAdded());
    }

    @Test
    public void newsCommentsShowsTheCommentsAndAPostedCommentJoinsThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsCommentsActivity.class)
                .putExtra(NewsCommentsActivity.EXTRA_INFORMATION_ID, "n8001");
        NewsCommentsActivity comments = Robolectric.buildActivity(NewsCommentsActivity.class, intent).setup().get();
        ListView list = (ListView) comments.findViewById(R.id.news_comment_lv);
        waitUntil(() -> list.getAdapter() != null);
        int header = list.getHeaderViewsCount();
        assertEquals(header + 1 + list.getFooterViewsCount(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(header, null, list);
        assertEquals("冬天一定要检查电瓶。", ((TextView) row.findViewById(R.id.news_comment_lv_remark)).getText().toString());

        comments.findViewById(R.id.comm_titlebar_rimg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_publish_remark)).setText("这篇资讯很实用");
        dialog.findViewById(R.id.comment_publish_submit).performClick();
        waitUntil(() -> list.getAdapter().getCount() == header + 2 + list.getFooterViewsCount());
        View first = list.getAdapter().getView(header, null, list);
        assertEquals("这篇资讯很实用", ((TextView) first.findViewById(R.id.news_comment_lv_remark)).getText().toString());
        assertEquals("车主小王", ((TextView) first.findViewById(R.id.news_comment_lv_username)).getText().toString());
    }
}
