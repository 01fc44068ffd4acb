/*
 * Shows the comment list for a business, or for one of its services when a service id is passed,
 * with paging, a loading dialog, an empty state and a button to write a comment. The activity
 * reads the ids from its intent extras before super.onCreate, so they are set before any view
 * setup that call triggers. The inner CommentsView builds the layout and starts the first load in
 * its constructor, and every page request goes through requestPage. Results come back through
 * requestCallback. The commentsChanged flag makes the activity return RESULT_OK when a new comment
 * was published.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.CommentListHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Comment;
import com.quameren.emaintain.data.model.CommentList;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.CommentListAdapter;
import com.quameren.emaintain.ui.dialog.CommentPublishDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.List;

import me.maxwin.view.XListView;

public class BussinessCommentsActivity extends BaseBackTitleActivity {
    private String bussinessId;
    private String servId;
    public static final String EXTRA_BUSSINESS_ID = "bussinessid";
    public static final String EXTRA_BUSSINESS_SERV_ID = "bussiness_servid";

    public final static String LOG_TAG = BussinessCommentsActivity.class.getSimpleName();

    protected boolean loggedIn;
    public static final int REQUEST_LOGIN = 0x02;
    /**
     * Set by onCommentAdded and read when the screen is left, so the caller gets RESULT_OK only if
     * a comment was published here.
     */
    private boolean commentsChanged;

    CommentsView contentView;
    /**
     * Despite its name, this listener goes on the title text, and only once onDataLoaded has a
     * non-empty result.
     */
    private View.OnClickListener titleRightClickListener = new CommentsBackListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bussinessId = getIntent().getStringExtra(EXTRA_BUSSINESS_ID);
        servId = getIntent().getStringExtra(EXTRA_BUSSINESS_SERV_ID);

        super.onCreate(savedInstanceState);

        // This snapshot lets onRestart detect a login that happened while the screen was in the
        // background.
        loggedIn = UserSessionManager.isLoggedIn();
    }

    @Override
    protected void setContentView() {
        contentView = new CommentsView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "全部点评";
        titleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_main_selcity, 0);
        titleTV.setCompoundDrawablePadding(DeviceUtils.dpToPx(getBaseContext(), 5.0F));

        // 隐藏 title 上的按钮
        if(hasServId()){
            // With a service id the edit button stays hidden here. Without one, onDataLoaded
            // decides its visibility later.
            showEditButton(false);
        }

    }

    private boolean hasServId() {
        return !TextUtils.isEmpty(servId);
    }

    public void showEditButton(boolean visible) {
        if (visible) {
            titleRightIMG.setVisibility(View.VISIBLE);
            titleRightIMG.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int padding = DeviceUtils.dpToPx(getBaseContext(), 8.0F);
            titleRightIMG.setPadding(padding, 0, padding, 0);
            titleRightIMG.setImageResource(R.drawable.ic_bussiness_comment_edit);
            titleRightIMG.setOnClickListener(new CommentsClickListener(this));
        } else {
            titleRightIMG.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickBackBtn() {
        super.onClickBackBtn();
        if (commentsChanged) {
            setResult(RESULT_OK);
        }
    }

    /**
     * A user who is not logged in gets the login flow, started for a result with REQUEST_LOGIN, in
     * place of the publish dialog.
     */
    final void onCommentClick() {
        if (UserSessionManager.isLoggedIn()) {
            showCommentDialog();
        } else {
            UserSessionManager.showLoginDialogForResult(this, REQUEST_LOGIN);
        }
    }

    private void showCommentDialog() {
        // The new comment targets bussinessId, never servId, and the dialog is bottom-aligned.
        CommentPublishDialog commentDialog = new CommentPublishDialog(this);
        commentDialog.setPrimaryTargetId(bussinessId);
        CommonDialog dialog = DialogUtils.createSideDialog(this, commentDialog);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void onCommentAdded() {
        commentsChanged = true;
        // This reloads page 0 and shows the loading dialog, since both flags are false.
        contentView.loadData(false, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // reload once the user has logged in while away from this screen
        if (!loggedIn && UserSessionManager.isLoggedIn()) {
            contentView.loadData(false, false);
        }
    }

    @Override
    public void onBackPressed() {
        // setResult has to run before super.onBackPressed finishes the activity, or the result
        // would not reach the caller.
        if (commentsChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    class CommentsView extends FrameLayout {
        final BussinessCommentsActivity activity = BussinessCommentsActivity.this;

        private View noRootView;
        private View typeLayout;
        private View shadowView;
        private View countLayout;
        private TextView noDataTip;
        private TextView countText;
        private TextView allTypeTab;
        private TextView photoTypeTab;
        private XListView listView;
        private Button commentButton;
        private CommentListAdapter adapter;
        /**
         * Guards loadData against overlapping requests. Nothing in this class clears it once it is
         * set.
         */
        boolean loading;
        boolean loadingMore;
        private long requestTime;
        /**
         * The comment type filter sent with each request. A value of "1" means the photo-only
         * list, and an empty value means the full-list title.
         */
        String type;
        /**
         * The response that onDataLoaded, isEmptyResult and hasNoMyRemark read. It must be set
         * before those run.
         */
        CommentList<Comment> lastResult;
        boolean errorShown;

        /**
         * Sent as a string in every request. It also matches the 20-item threshold used for the
         * count label.
         */
        private final String PAGE_SIZE = "20";

        private CommentListHandler requestCallback = new CommentListResponseHandler(this);

        private XListView.IXListViewListener loadMoreListener = new BussinessCommentsRefreshListener(this);

        private OnClickListener clickListener = new BussinessCommentsClickListener(this);

        public CommentsView(Context context) {
            super(context);
            initViews();
            bindListeners();
        }

        private void initViews() {
            inflate(getContext(), R.layout.activity_bussiness_comment, this);

            noRootView = findViewById(R.id.bussiness_comment_noroot);
            typeLayout = findViewById(R.id.bussiness_comment_type_lay);
            shadowView = findViewById(R.id.bussiness_comment_shadow);
            countLayout = findViewById(R.id.bussiness_comment_count_lay);
            countText = (TextView) findViewById(R.id.bussiness_comment_count);
            noDataTip = (TextView) findViewById(R.id.bussiness_comment_nodata_tip);
            listView = (XListView) findViewById(R.id.bussiness_comment_lv);
            commentButton = (Button) findViewById(R.id.bussiness_comment_gocomment);
            allTypeTab = (TextView) findViewById(R.id.bussiness_comment_type_all);
            photoTypeTab = (TextView) findViewById(R.id.bussiness_comment_type_photo);
        }

        private void bindListeners() {
            commentButton.setOnClickListener(clickListener);
            allTypeTab.setOnClickListener(clickListener);
            photoTypeTab.setOnClickListener(clickListener);
            shadowView.setOnClickListener(clickListener);

            // The first page loads as soon as the view is built, with the loading dialog shown.
            loadData(false, false);
        }

        final void toggleTypeLayer() {
            if (!typeLayout.isShown()) {
                typeLayout.setVisibility(View.VISIBLE);
                shadowView.setVisibility(View.VISIBLE);
                showTypeLayer();
            } else {
                typeLayout.clearAnimation();
                hideTypeLayer();
                // The hide animation is started just before the views go GONE.
                typeLayout.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
            }
        }

        public void showTypeLayer() {
            // Cancels any animation still running, so repeated toggles restart cleanly. Both the
            // slide and the fade take 250 ms.
            typeLayout.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_up_in);
            anim.setDuration(250);
            typeLayout.startAnimation(anim);

            anim = AnimationUtils.loadAnimation(getContext(), R.anim.anima_alpha_in);
            anim.setDuration(250);
            shadowView.startAnimation(anim);
        }

        public void hideTypeLayer() {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_up_out);
            anim.setDuration(250);
            typeLayout.startAnimation(anim);

            anim = AnimationUtils.loadAnimation(getContext(), R.anim.anima_alpha_out);
            anim.setDuration(250);
            shadowView.startAnimation(anim);
        }

        private void initAdapter() {
            adapter = new CommentListAdapter(getContext());
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
            listView.a(loadMoreListener);
            listView.a(false, false);
        }

        public void loadData(boolean refresh, boolean loadLocalData) {
            // While a request is in flight, later calls are dropped rather than queued.
            if (loading) return;
            loading = true;
            this.loadingMore = refresh;
            int page = 0;
            if (refresh) {
                // Paging continues from the adapter's current page. For example, if the adapter
                // holds page "2", page 3 is requested. This branch needs an adapter that has
                // already been set up.
                page = Integer.valueOf(adapter.getComments().getPage()) + 1;
            } else {
                if (!loadLocalData) {
                    // A first-page load with loadLocalData set to true skips the dialog.
                    requestCallback.showLoadingDialog(BussinessCommentsActivity.this);
                }
            }
            requestPage(page);
        }

        private boolean isPhotoType() {
            return "1".equals(type);
        }

        private void requestPage(int page) {
            // Recorded so onLoadComplete can show when the list was last fetched, formatted as
            // HH:mm:ss.
            requestTime = System.currentTimeMillis();
            // The page number is sent as a string. The three null arguments leave those request
            // fields unset.
            ApiClient.SINGLETON.requestCommentList(bussinessId, servId, null, null, null,
                    type, page + "", PAGE_SIZE, requestCallback);
        }

        final void showError() {
            errorShown = true;
            CommLoadErrLayout.showIn(BussinessCommentsActivity.this,
                    new BussinessCommentsRetryListener(this));
        }

        boolean isFirstPage(CommentList<Comment> result) {
            // Pages are zero-based, so "0" is the first page.
            return Integer.valueOf(result.getPage()) == 0;
        }

        final void onLoadComplete(CommentList<Comment> result) {
            listView.a();// 停止加载
            listView.a(DateUtils2.formatDateTimeWithPattern(requestTime, "HH:mm:ss"));
        }

        private void updateFooter(CommentList<Comment> result) {
            if (result != null && adapter != null) {
                // Shows how many items are loaded out of the total, for example "(20/45)".
                String tip = "(" + adapter.getCount() + "/" + result.getTotalCount() + ")";

                if (hasMorePages(result)) {
                    listView.b(tip);
                } else {
                    // On the last page the footer shows a finished label together with the same
                    // count.
                    listView.c("加载完毕" + tip);
                }
            }
        }

        private void setLoadEnabled(boolean enable) {
            if (enable) {
                listView.a(true, true);
            } else {
                listView.a(false, true);
            }
        }

        final void onDataLoaded(CommentList<Comment> result) {
            if(!hasServId()){
                // Without a service id, the edit button appears only when lastResult has no
                // comment id for the current user.
                showEditButton(hasNoMyRemark());
            }

            if (isEmptyResult()) {
                showEmptyState();
            } else {
                titleTV.setOnClickListener(titleRightClickListener);
                initAdapter();
                // initAdapter creates a fresh adapter each time, so this call replaces whatever
                // list was shown before.
                adapter.setComments(result);

                countLayout.setVisibility(View.VISIBLE);
                // With 20 or more comments, a fixed label is shown in place of the number. For
                // example, a total of 45 shows that label, while 7 shows "7条". A total that is not
                // numeric throws NumberFormatException.
                if (Float.valueOf(result.getTotalCount()) >= 20) {
                    countText.setText("最新20条");
                } else {
                    countText.setText(result.getTotalCount() + "条");
                }
            }
        }

        final void appendData(CommentList<Comment> result) {
            // The adapter's existing item list is extended in place. The merged list is then put
            // into the new result, so the page and total fields come from the newest page.
            List<Comment> original = adapter.getComments().getItems();
            original.addAll(result.getItems());
            result.setItems(original);

            adapter.setComments(result);
        }

        private boolean isEmptyResult() {
            // A total of zero, or a negative total, counts as empty. Like the other count fields,
            // it is parsed from a string.
            return Long.valueOf(lastResult.getTotalCount()) <= 0;
        }

        private boolean hasNoMyRemark() {
            return TextUtils.isEmpty(lastResult.getMyRemarkId());
        }

        final void showEmptyState() {
            countLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            noRootView.setVisibility(View.VISIBLE);

            boolean hasServId = hasServId();
            // The write-comment button is hidden for a service list and for the photo-only filter.
            commentButton.setVisibility(hasServId || isPhotoType() ? View.GONE : View.VISIBLE);
            noDataTip.setText("还木有任何该" + (hasServId ? "服务" : "商家") + "的点评哦");
        }

        private boolean hasMorePages(EntityList<Comment> result) {
            // Page is zero-based. With totalPages "3", page "1" gives 2 < 3 (more to load), while
            // page "2" gives 3 < 3 (the last page).
            return Integer.valueOf(result.getPage()) + 1 < Integer.valueOf(result.getTotalPages());
        }

        void updateTitle(String type) {
            BussinessCommentsActivity.this.setBackActivityTitle(
                    TextUtils.isEmpty(type) ? "全部评论" : "图片晒单");
        }

    }

}
