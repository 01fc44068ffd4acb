/*
 * Lists the comments on one news item, keyed by the informationId extra, with paging and a title
 * button for writing a new comment. CommentListView owns the list: it requests page 0 when
 * constructed and later pages through loadComments(true). Replies go to a
 * NewsCommentsResponseHandler that is given the view, and the view's final methods serve as the
 * points where results are shown. When a comment is posted, the list reloads from page 0, and
 * commentPosted makes the back press return RESULT_OK.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewsComment;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.NewsCommentAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.dialog.CommentPublishDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * 资讯评论
 */
public class NewsCommentsActivity extends BaseBackTitleActivity {

    public static final String EXTRA_INFORMATION_ID = "informationId";

    public static final String TAG = NewsCommentsActivity.class.getSimpleName();

    private String informationId;
    private CommentListView commentsView;
    /**
     * This flag is set once a comment is posted and never reset, so every later back press reports
     * RESULT_OK.
     */
    private boolean commentPosted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set if the base class builds the
        // content view there. CommentListView requests comments with this id in its constructor.
        informationId = getIntent().getStringExtra(EXTRA_INFORMATION_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        commentsView = new CommentListView(this);
        setContentView(commentsView);
    }

    @Override
    protected void setTitleViews() {
        title = "更多评论";
        setupRightButton();
    }

    private void setupRightButton() {
        titleRightIMG.setVisibility(View.VISIBLE);
        titleRightIMG.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 8 dp of horizontal padding is converted to pixels, for example 16 px on a screen with 2x
        // density.
        int padding = DeviceUtils.dpToPx(getBaseContext(), 8.0F);
        titleRightIMG.setPadding(padding, 0, padding, 0);
        titleRightIMG.setImageResource(R.drawable.ic_bussiness_comment_edit);
        titleRightIMG.setOnClickListener(new NewsCommentsClickListener(this));
    }

    @Override
    protected void onClickBackBtn() {
        super.onClickBackBtn();
        if (commentPosted) {
            setResult(RESULT_OK);
        }
    }

    /**
     * 显示评论对话框
     */
    final void showCommentDialog() {
        CommentPublishDialog dialogView = new CommentPublishDialog(this);
        // The publish dialog is pointed at this news item through its secondary target id, and it
        // is shown as a side dialog anchored to the bottom.
        dialogView.setSecondaryTargetId(informationId);
        CommonDialog dialog = DialogUtils.createSideDialog(this, dialogView);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 提交评论成功后的操作
     */
    public void onCommentPosted() {
        commentPosted = true;
        // The list reloads from page 0 rather than appending, so it is rebuilt with the new
        // comment included. If a load is still flagged as running, this call does nothing.
        commentsView.loadComments(false);
    }

    class CommentListView extends FrameLayout {
        final NewsCommentsActivity activity = NewsCommentsActivity.this;

        private XListView listView;
        private NewsCommentAdapter adapter;
        /**
         * loading blocks overlapping requests and is never cleared in this class. loadMore records
         * which kind of request is in flight for whatever handles the reply.
         */
        boolean loading;
        boolean loadMore;
        /**
         * This holds the time of the last request, which onLoadComplete shows as HH:mm:ss.
         */
        private long requestTime;
        EntityList<NewsComment> entityList;
        boolean hasError;
        private BaseHttpHandler requestCallback = new NewsCommentsResponseHandler(this);

        private XListView.IXListViewListener scrollListener = new NewsCommentsListViewListener(this);


        public CommentListView(Context context) {
            super(context);
            initViews();
            loadFirstPage();
        }

        private void initViews() {
            View.inflate(getContext(), R.layout.activity_news_comment_list, this);
            listView = (XListView) this.findViewById(R.id.news_comment_lv);
        }

        private void loadFirstPage() {
            loadComments(false);
        }

        private void bindAdapter(EntityList<NewsComment> page) {
            // A new adapter is created for every first page, so a reload discards the previous
            // list instead of merging into it.
            adapter = new NewsCommentAdapter(getContext(), page);
            // 显示列表
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
            listView.a(scrollListener);
        }

        public void loadComments(boolean loadMore) {
            if (!loading) {
                loading = true;

                this.loadMore = loadMore;
                int targetPage = 0;
                if (loadMore) {
                    // The next page is the adapter's current page plus one, so loading more needs
                    // a first page to be bound already. Page numbers start at 0.
                    int targetPageNO = Integer.valueOf(adapter.getCommentList().getPage()).intValue() + 1;
                    targetPage = targetPageNO;
                } else {
                    // Only a first-page load shows the progress dialog.
                    requestCallback.showProgressDialog(NewsCommentsActivity.this);
                }
                requestPage(targetPage);
            }
        }

        /**
         * 资讯评论列表接口
         *
         * @param pageNumber 页码
         */
        private void requestPage(int pageNumber) {
            requestTime = System.currentTimeMillis();

            int pageNO = pageNumber;
            // Comments are fetched 15 per page, with the page number and the size sent as strings.
            int pageSize = 15;

            ApiClient.SINGLETON.getNewsCommentList(informationId,
                    pageNO + "",
                    pageSize + "",
                    requestCallback);
        }

        /**
         * 显示加载错误提示
         */
        final void showLoadError() {
            // hasError stays true after this, because nothing in this class resets it.
            hasError = true;
            // 错误提示
            CommLoadErrLayout.showIn(NewsCommentsActivity.this,
                    new NewsCommentsRetryListener(this));
        }

        final boolean isFirstPage(EntityList<NewsComment> page) {
            int rawCurrentPage = Integer.valueOf(page.getPage()).intValue();
            // The server's page numbers start at 0, so "0" marks the first page.
            return rawCurrentPage == 0;
        }

        final void finishRefresh(boolean loadMore) {
            if (loadMore) {
                listView.a(true, true);
            } else {
                listView.a(false, true);
            }
        }

        final void onLoadComplete(EntityList<NewsComment> page) {
            listView.b();
            listView.a();

            // 设置同步时间
            listView.a(DateUtils2.formatDateTimeWithPattern(requestTime, "HH:mm:ss"));
            updateFooter(page);
        }

        private void updateFooter(EntityList<NewsComment> page) {
            if (null != page && null != adapter) {
                // The footer shows the shown and total counts. For example, it reads "(30/42)"
                // after two pages of 15 out of 42 comments. While another page remains it shows
                // only the counts; on the last page the counts follow "加载完毕".
                String readMoreText = "(" + adapter.getCount() + "/" + page.getTotalCount() + ")";
                if (hasNextPage(page)) {
                    listView.b(readMoreText);
                } else {
                    listView.c("加载完毕" + readMoreText);
                }
            }
        }

        final void showFirstData(EntityList<NewsComment> firstPage) {
            // 初始化列表组件
            bindAdapter(firstPage);
        }

        final void appendData(EntityList<NewsComment> nextPage) {
            // The new page's items are appended to the list already shown, and that combined list
            // is put into the new page object. The adapter then holds every item together with the
            // newest page number, which loadComments(true) increments.
            List<NewsComment> originList = adapter.getCommentList().getItems();
            originList.addAll(nextPage.getItems());
            nextPage.setItems(originList);
            adapter.setCommentList(nextPage);
        }

        final boolean hasNextPage(EntityList<NewsComment> page) {
            int rawCurrentPage = Integer.valueOf(page.getPage()).intValue();
            // The 0-based page number is turned into a count of loaded pages. Page "1" of
            // totalPages "3" gives 2 < 3, so more pages remain; page "2" gives 3 < 3, which is the
            // end.
            int currentPage = rawCurrentPage + 1;
            int totalPage = Integer.valueOf(page.getTotalPages()).intValue();
            return currentPage < totalPage;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        if (commentPosted) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
