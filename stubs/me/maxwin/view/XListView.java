/*
 * Stand-in for the XListView widget library (not served by any registry): a ListView with a
 * pull-to-refresh header and a load-more footer that calls its listener. Only the members that
 * the app calls, under the (shrunken) names that it calls.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Refresh and load-more callbacks. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float PULL_RATIO = 1.8f;

    private final LinearLayout header;
    private final TextView headerHint;
    private final TextView headerTime;
    private final LinearLayout footer;
    private final TextView footerHint;
    private final int refreshHeight;

    private IXListViewListener listener;
    private OnScrollListener scrollListener;
    private boolean pullRefresh = true;
    private boolean pullLoad;
    private boolean footerShown;
    private boolean footerAdded;
    private boolean refreshing;
    private boolean loading;
    private String moreText = "查看更多";
    private float lastY = -1;
    private int headerHeight;
    private int scrollState = SCROLL_STATE_IDLE;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        refreshHeight = (int) (60 * density);

        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setText("下拉刷新");
        headerTime = new TextView(context);
        header.addView(headerHint);
        header.addView(headerTime);
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerHint = new TextView(context);
        footerHint.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        footer.addView(footerHint);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer is added once, before the first adapter, so that it stays last
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer, null, false);
            updateFooter();
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    /** Sets the refresh and load-more listener. */
    public void a(IXListViewListener l) {
        listener = l;
    }

    /** Enables or disables pull-to-refresh. */
    public void a(boolean enable) {
        pullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    /** Enables or disables load-more, and shows or hides the footer. */
    public void a(boolean enable, boolean showFooter) {
        pullLoad = enable;
        footerShown = showFooter;
        updateFooter();
    }

    /** Enables or disables load-more. */
    public void b(boolean enable) {
        pullLoad = enable;
        updateFooter();
    }

    /** Shows or hides the footer. */
    public void c(boolean show) {
        footerShown = show;
        updateFooter();
    }

    public boolean e() {
        return pullLoad;
    }

    public boolean f() {
        return footerShown;
    }

    /** Ends a refresh: the header goes back. */
    public void a() {
        // Resets the header even when no refresh is running; the library's stopRefresh acts only
        // while refreshing.
        refreshing = false;
        headerHint.setText("下拉刷新");
        setHeaderHeight(0);
    }

    /** Ends a load-more. */
    public void b() {
        loading = false;
        updateFooter();
    }

    /** Shows the time of the last refresh in the header. */
    public void a(String time) {
        headerTime.setText(time);
    }

    /** Footer text while more pages remain. */
    public void b(String text) {
        moreText = "查看更多" + text;
        footerShown = true;
        updateFooter();
    }

    /** Footer text once all pages are loaded. */
    public void c(String text) {
        moreText = text;
        footerShown = true;
        updateFooter();
    }

    private void updateFooter() {
        footerHint.setVisibility(footerShown ? View.VISIBLE : View.GONE);
        footerHint.setText(loading ? "正在加载..." : moreText);
    }

    /**
     * Sets the height at once, where the library scrolls the header back with an animation.
     */
    private void setHeaderHeight(int height) {
        headerHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = headerHeight;
        header.setLayoutParams(lp);
    }

    private void startRefresh() {
        refreshing = true;
        headerHint.setText("正在刷新...");
        setHeaderHeight(refreshHeight);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!pullLoad || loading || refreshing) {
            return;
        }
        loading = true;
        updateFooter();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (dy > 0 || headerHeight > 0)) {
                    setHeaderHeight(headerHeight + (int) (dy / PULL_RATIO));
                    headerHint.setText(headerHeight > refreshHeight ? "松开刷新数据" : "下拉刷新");
                    setSelection(0);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (!refreshing && headerHeight > 0) {
                    if (pullRefresh && headerHeight > refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // scrolling down to the footer loads the next page
        if (scrollState != SCROLL_STATE_IDLE && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && getAdapter() != null
                && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            // Loading starts on merely scrolling to the end; the library starts it only when the
            // footer is clicked or the list is pulled up past its bottom.
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
