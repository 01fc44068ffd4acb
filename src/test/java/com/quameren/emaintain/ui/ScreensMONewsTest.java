/*
 * Robolectric tests of the news screens and their comments, against the seeded backend. Before
 * each test, a car detail is saved the way the model picker saves it and the user logs in, because
 * the news pages read the car model. NewsActivity's fragment and pager get one news list per
 * classify. NewsCommentsActivity posts through its dialog. NewsDetailActivity is driven through
 * the "shareInfos" script interface the page calls, by reflection, to collect a news item and to
 * open NewsPicActivity on a tapped picture.
 */
package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static com.quameren.emaintain.ui.ScreensMOTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Screens M-O: news and their comments. */
@RunWith(RobolectricTestRunner.class)
public class ScreensMONewsTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
        // the car the user picked at the start, saved as the model picker (CvCarModelSelect) saves it
        CarDetail car = new CarDetail();
        // Brand and model ids and names, with the main status "1", are saved before login.
        // ScreensMOTest.login then saves its own brand and model ids on top.
        car.setBrandId("br1");
        car.setBrandName("大众");
        car.setModelId("m11");
        car.setModelName("朗逸 1.6L 自动");
        car.setMainStatus("1");
        UserSessionManager.saveCarDetail(car);
        login();
    }

    @Test
    public void newsOpensWithItsNewsList() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The fragment is added after creation, so the test waits until the container holds one.
        waitFor(() -> news.getSupportFragmentManager().findFragmentById(R.id.activity_news_container) != null);
        assertTrue(news.getSupportFragmentManager().findFragmentById(R.id.activity_news_container).isAdded());
        // the classifies from the backend become the pager's pages, each with its news list
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) news.findViewById(R.id.news_pager);
        // The pager has pages only once the classifies arrive, and its first list fills later
        // still. The condition waits for the adapter, a list and at least one row.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                && pager.findViewById(R.id.news_vp_item_lv) != null
                && ((ListView) pager.findViewById(R.id.news_vp_item_lv)).getCount() > 0);
    }

    @Test
    public void aNewsWithoutASummaryIsListedWithAnEmptySummary() {
        // Removes "summary" from every stored news item before the screen asks for them. The reply
        // then lacks the field altogether, and the row must show an empty text.
        standin.BackendServer.list("news").forEach(n -> n.getAsJsonObject().remove("summary"));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) news.findViewById(R.id.news_pager);
        waitFor(() -> pager.findViewById(R.id.news_vp_item_lv) != null && items((ListView) pager.findViewById(R.id.news_vp_item_lv)) > 0);
        ListView list = (ListView) pager.findViewById(R.id.news_vp_item_lv);
        View row = row(list, list.getHeaderViewsCount());
        assertTrue(text(row, R.id.news_lv_item_title).length() > 0);
        assertEquals("", text(row, R.id.news_lv_item_summary));
    }

    @Test
    public void newsCommentsShowsTheCommentsAndAPostedCommentJoinsThem() {
        Intent intent = intent(NewsCommentsActivity.class)
                .putExtra(NewsCommentsActivity.EXTRA_INFORMATION_ID, "n8001");
        NewsCommentsActivity comments = Robolectric.buildActivity(NewsCommentsActivity.class, intent).setup().get();
        ListView list = (ListView) comments.findViewById(R.id.news_comment_lv);
        waitFor(() -> list.getAdapter() != null);
        int header = list.getHeaderViewsCount();
        // The adapter counts headers, the one seeded comment and footers.
        assertEquals(header + 1 + list.getFooterViewsCount(), list.getAdapter().getCount());
        View row = row(list, header);
        assertEquals("冬天一定要检查电瓶。", text(row, R.id.news_comment_lv_remark));

        // The title bar's right image opens the publish dialog.
        comments.findViewById(R.id.comm_titlebar_rimg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_publish_remark)).setText("这篇资讯很实用");
        dialog.findViewById(R.id.comment_publish_submit).performClick();
        waitFor(() -> list.getAdapter().getCount() == header + 2 + list.getFooterViewsCount());
        View first = row(list, header);
        assertEquals("这篇资讯很实用", text(first, R.id.news_comment_lv_remark));
        assertEquals("车主小王", text(first, R.id.news_comment_lv_username));
    }

    @Test
    public void newsDetailLoadsTheNewsPageAndCollectsTheNewsItNames() throws Exception {
        Intent intent = intent(NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.EXTRA_URL, "http://app.example/news/n8001.html")
                .putExtra(NewsDetailActivity.EXTRA_HAS_COLLECT, "0");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView web = (WebView) detail.findViewById(R.id.newsdetail_webview);
        // The loaded address is the extra's URL with "?customerId=" and the user's id appended.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://app.example/news/n8001.html?customerId="));
        // the page names its news through the "shareInfos" script interface
        Object page = shadowOf(web).getJavascriptInterface("shareInfos");
        // Calls the interface's method by reflection, as the page's script would, to name the news
        // item "n8001".
        page.getClass().getMethod("getNewId", String.class).invoke(page, "n8001");
        // Idles the main looper so that work posted by getNewId has run before the collect button
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.comm_titlebar_rimg2).performClick();
        // the favourite is kept under the title it was added with (the news id)
        waitFor(() -> standin.BackendServer.list("favorites").size() == 1);
        assertEquals("n8001", standin.BackendServer.list("favorites").get(0).getAsJsonObject().get("shopId").getAsString());
        waitFor(detail::isCollected);
    }

    @Test
    public void aPictureTappedInTheNewsOpensThePicturesWithTheCommentCount() throws Exception {
        Intent intent = intent(NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.EXTRA_URL, "http://app.example/news/n8001.html");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        Object page = shadowOf((WebView) detail.findViewById(R.id.newsdetail_webview)).getJavascriptInterface("shareInfos");
        // The index "1" counts from zero, so the picture screen shows picture 2 of the 3 images
        // passed.
        page.getClass().getMethod("clickPic", String.class).invoke(page, "{\"newsPicInfo\":{\"index\":\"1\",\"imagesArray\":"
                + "[{\"imgUrl\":\"http://app.example/p1.jpg\"},{\"imgUrl\":\"http://app.example/p2.jpg\"},{\"imgUrl\":\"http://app.example/p3.jpg\"}]},"
                + "\"shareInfo\":{\"newId\":\"n8001\",\"evaluateNum\":\"0\"}}");
        NewsPicActivity pics = Robolectric.buildActivity(NewsPicActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("2", text(pics, R.id.index));
        assertEquals("3", text(pics, R.id.totalNum));
        // The count comes from the backend's one stored comment on n8001 and not from the page's
        // evaluateNum "0", which is why the test waits for it.
        waitFor(() -> "1".equals(text(pics, R.id.commentNum)));
    }

    @Test
    public void picturesWithoutAnIndexOpenOnTheFirstPicture() throws Exception {
        Intent intent = intent(NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.EXTRA_URL, "http://app.example/news/n8001.html");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        Object page = shadowOf((WebView) detail.findViewById(R.id.newsdetail_webview)).getJavascriptInterface("shareInfos");
        // The picture info has no index, so the screen must fall back to the first picture, shown
        // as "1" of 2.
        page.getClass().getMethod("clickPic", String.class).invoke(page, "{\"newsPicInfo\":{\"imagesArray\":"
                + "[{\"imgUrl\":\"http://app.example/p1.jpg\"},{\"imgUrl\":\"http://app.example/p2.jpg\"}]},"
                + "\"shareInfo\":{\"newId\":\"n8001\",\"evaluateNum\":\"0\"}}");
        NewsPicActivity pics = Robolectric.buildActivity(NewsPicActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("1", text(pics, R.id.index));
        assertEquals("2", text(pics, R.id.totalNum));
    }
}
