/*
 * Lays out one scrolling content view between two edges: a header that slides down from above the
 * top edge and a footer that rises from below the bottom edge. The first finger move past the
 * touch slop decides the gesture: a pull when the content is at its top, or a push when it is at
 * its bottom. The header or footer then moves half the finger's distance, and on release it either
 * starts refresh or load-more or animates back. The header position is held in currentTop and the
 * footer position in currentOffset, and onLayout reads both so the content follows them. The
 * refreshing and animationRunning flags gate all touch handling.
 */
package com.quameren.emaintain.ui.widget2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * 支持下拉刷新和上拉加载更多的布局：第一个子View是可滚动的内容，顶部是刷新头，底部是加载更多的footer。
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    private static final int HEADER_HEIGHT_DP = 50;
    /**
     * Finger travel is halved, so 300 px of dragging moves the header or footer 150 px.
     */
    private static final float DRAG_RATE = .5f;
    private static final int ANIMATE_TO_TARGET_DURATION = 200;
    private static final int ANIMATE_TO_START_DURATION = 200;
    private static final int SCALE_DOWN_DURATION = 150;

    /** 下拉刷新的监听 */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /** 上拉加载更多的监听 */
    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    /** 上拉到位后开始加载更多 */
    class LoadMoreStarter {
        /**
         * Setting refreshing as well as loadingMore makes both touch handlers ignore gestures
         * until finishRefresh or reset clears the flags.
         */
        void onRefresh() {
            loadingMore = true;
            refreshing = true;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * The content view, found once by ensureTarget and then kept.
     */
    private View target;
    /** 头部容器，随下拉移动 */
    RelativeLayout refreshView;
    /** 头部里的转圈进度 */
    CircleProgressView progressView;
    private RelativeLayout footerView;

    OnPullRefreshListener pullListener;
    OnPushLoadMoreListener onLoadMoreListener;
    final LoadMoreStarter endListener = new LoadMoreStarter();

    boolean refreshing;
    boolean loadingMore;
    /**
     * Both touch handlers return false while this is false; it starts true.
     */
    boolean animationRunning = true;
    boolean scaleDown;
    boolean useFixedTarget;
    boolean showLoadingProgress = true;
    boolean refreshFlag;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean pushEnabled = true;

    /** 头部的初始top、动画起点和当前top */
    private int originalOffsetTop;
    /**
     * The start top for the current header animation; it must be set before each header animation
     * starts.
     */
    int initialOffset;
    int currentTop;
    /** 下拉刷新的触发距离 */
    float targetScrollDistance;
    /** 头部已下拉的距离 */
    int totalDistance;
    /**
     * The header's scale at the moment a scale-down return starts.
     */
    float startOffset;
    /** footer已上拉的距离 */
    int currentOffset;

    /**
     * 50 dp in pixels, which is also the default footer height and pull threshold. At 3x density
     * this is 150 px, so the header starts at top -150.
     */
    private final int headerHeight;
    private int footerHeight;
    private final int touchSlop;
    private float initialDownY;
    /**
     * Only one of beingDragged and pushing is set per gesture; onInterceptTouchEvent decides
     * which, and up or cancel clears both.
     */
    private boolean beingDragged;
    private boolean pushing;
    private final DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);

    /**
     * Shared by the header slide and scale animations; the closing slide in finishRefresh uses
     * ResetAnimationListener instead.
     */
    private final Animation.AnimationListener refreshListener = new RefreshAnimationListener(this);

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip drawing by default, so this turns drawing back on for the layout.
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEADER_HEIGHT_DP,
                getResources().getDisplayMetrics());
        footerHeight = headerHeight;
        targetScrollDistance = headerHeight;

        refreshView = new RelativeLayout(context);
        progressView = new CircleProgressView(context);
        // The progress circle is a square two thirds of the header height, for example 100 px for
        // a 150 px header.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(headerHeight * 2 / 3, headerHeight * 2 / 3);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        refreshView.addView(progressView, lp);
        // The header stays GONE until a pull or setRefreshing shows it, and reset uses this
        // visibility to tell whether the header is out.
        refreshView.setVisibility(View.GONE);
        addView(refreshView);

        footerView = new RelativeLayout(context);
        // The header and footer are the first two children, so children from the layout file come
        // after them; ensureTarget skips both by identity.
        addView(footerView);
        // The header starts exactly its own height above the top, so its bottom is at 0 and it is
        // hidden.
        originalOffsetTop = currentTop = -headerHeight;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        // 关闭加载更多时收起正在显示的footer
        if (!enabled && loadingMore) {
            // The reset is posted, so it runs later on the UI thread rather than inside this call.
            post(new ResetRunnable(this));
        }
    }

    public void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }

    public void setHeaderView(View child) {
        if (child == null) {
            return;
        }
        // This also removes the default progress circle. The new child is bottom-aligned, so its
        // lower edge shows first as the header slides down.
        refreshView.removeAllViews();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        refreshView.addView(child, lp);
    }

    public void setFooterView(View child) {
        if (child == null) {
            return;
        }
        footerView.removeAllViews();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
        footerView.addView(child, lp);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * 设置刷新状态；false时收起头部和footer。
     */
    public void setRefreshing(boolean refresh) {
        // A repeated call with the state already in force does nothing.
        if (refresh && !refreshing) {
            refreshing = true;
            refreshView.setVisibility(View.VISIBLE);
            if (scaleDown) {
                startScaleUpAnimation();
            } else {
                // Slides the header from where it is now; without a pull, that is the hidden top.
                animateOffsetToCorrectPosition(currentTop);
            }
        } else if (!refresh && refreshing) {
            finishRefresh();
        }
    }

    private View ensureTarget() {
        // Looked up once as the first child that is neither header nor footer, and later child
        // changes are not rechecked. If no such child exists this stays null, and measure and
        // layout skip the content.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != refreshView && child != footerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的内容放在头部之后，footer之前
        bringChildToFront(refreshView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets this layout's own size first. The content is then measured exactly to the padded
        // area, and the header and footer to the padded width at their fixed heights.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View child = ensureTarget();
        if (child != null) {
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        refreshView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int left = getPaddingLeft();
        View child = ensureTarget();
        // Example with a 150 px header pulled 60 px: currentTop is -90, headerBottom is 60, and
        // the content top is paddingTop + 60. Raising the footer 100 px moves the content up by
        // 100.
        int headerBottom = currentTop + headerHeight;
        if (child != null) {
            // 内容随头部下移，随footer上移
            int top = getPaddingTop() + Math.max(0, headerBottom) - currentOffset;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        refreshView.layout(0, currentTop, width, headerBottom);
        // The footer top sits currentOffset above the bottom edge, so at 0 the footer lies just
        // below the visible area.
        footerView.layout(0, height - currentOffset, width, height - currentOffset + footerHeight);
    }

    /** 内容是否还能向上滚动（即没有到顶） */
    private boolean canChildScrollUp() {
        View child = ensureTarget();
        // A missing content view counts as unable to scroll, which lets pulls and pushes start.
        return child != null && child.canScrollVertically(-1);
    }

    /** 内容是否还能向下滚动（即没有到底） */
    private boolean canChildScrollDown() {
        View child = ensureTarget();
        return child != null && child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No gesture is taken over while refreshing (loading more sets refreshing too) or while
        // animationRunning is false.
        if (!isEnabled() || refreshing || !animationRunning) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            initialDownY = ev.getY();
            beingDragged = false;
            pushing = false;
            break;
        case MotionEvent.ACTION_MOVE:
            float dy = ev.getY() - initialDownY;
            // dy > 0 means the finger moved down. A pull is checked first and only starts when the
            // content is at its top; once a flag is set, it stays set for the rest of the gesture.
            if (dy > touchSlop && refreshEnabled && !canChildScrollUp()) {
                beingDragged = true;
                // The header is shown here so it is visible as soon as it starts moving.
                refreshView.setVisibility(View.VISIBLE);
            } else if (-dy > touchSlop && loadMoreEnabled && pushEnabled && !canChildScrollDown()) {
                // A push needs both load-more and push enabled and the content at its bottom; the
                // header is not involved.
                pushing = true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            beingDragged = false;
            pushing = false;
            break;
        }
        // Returning true takes the rest of the gesture away from the content and sends it to
        // onTouchEvent.
        return beingDragged || pushing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || !animationRunning) {
            return false;
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            initialDownY = ev.getY();
            // Claims the gesture so that later moves arrive here when no child took the down
            // event.
            return true;
        case MotionEvent.ACTION_MOVE: {
            float dy = ev.getY() - initialDownY;
            if (beingDragged) {
                // dy is measured from the down point, so the slop counts too; for example, dy 300
                // px gives distance 150.
                int distance = (int) Math.max(0, dy * DRAG_RATE);
                totalDistance = distance;
                // offsetTopAndBottom is relative, so this passes the wanted top (originalOffsetTop
                // + distance) minus the current top. With a 150 px header at top -150 and distance
                // 100, the offset is 100 and the top becomes -50. A next distance of 120 then
                // gives offset 20 and top -30.
                setTargetOffsetTopAndBottom(originalOffsetTop + distance - currentTop, true);
                if (pullListener != null) {
                    pullListener.onPullDistance(distance);
                    // True once releasing would start a refresh, for example at distance 150 with
                    // a 150 px header.
                    pullListener.onPullEnable(distance >= targetScrollDistance);
                }
            } else if (pushing) {
                // Clamped to the range 0 to twice the footer height. With a 150 px footer, dy -400
                // gives 200, while dy -800 gives 400, which is capped at 300.
                currentOffset = (int) Math.max(0, Math.min(-dy * DRAG_RATE, footerHeight * 2));
                updatePosition();
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onPushDistance(currentOffset);
                    onLoadMoreListener.onPushEnable(currentOffset >= footerHeight);
                }
            }
            return true;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (beingDragged) {
                beingDragged = false;
                if (totalDistance >= targetScrollDistance) {
                    // Set before onRefresh so that a listener calling setRefreshing(true) finds it
                    // already true and starts no second animation. Touches are ignored until
                    // refreshing is cleared.
                    refreshing = true;
                    if (pullListener != null) {
                        pullListener.onRefresh();
                    }
                    animateOffsetToCorrectPosition(currentTop);
                } else {
                    animateOffsetToStartPosition(currentTop);
                }
            } else if (pushing) {
                pushing = false;
                // A footer released past its height snaps to exactly one footer height, otherwise
                // back to hidden: 200 snaps to 150, and 120 snaps to 0.
                animateFooter(currentOffset >= footerHeight ? footerHeight : 0);
            }
            return true;
        }
        // Other actions, such as a second pointer, are consumed without effect.
        return true;
    }

    /** footer动画到level，level大于0时到位后开始加载更多 */
    private void animateFooter(int level) {
        // The animation runs from the footer's present offset, so a release mid-drag continues
        // without a jump; each value goes to OffsetUpdateListener.
        ValueAnimator animator = ValueAnimator.ofInt(currentOffset, level);
        animator.setDuration(ANIMATE_TO_TARGET_DURATION);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new OffsetUpdateListener(this));
        animator.addListener(new RefreshEndAnimatorListener(this, level));
        animator.start();
    }

    private void animateOffsetToCorrectPosition(int from) {
        // The animation reads initialOffset as its start, so the value must be set before
        // starting.
        initialOffset = from;
        ScrollToTargetAnimation animation = new ScrollToTargetAnimation(this);
        animation.setDuration(ANIMATE_TO_TARGET_DURATION);
        animation.setInterpolator(interpolator);
        animation.setAnimationListener(refreshListener);
        // Clearing first keeps two animations from moving the header at the same time.
        refreshView.clearAnimation();
        refreshView.startAnimation(animation);
    }

    private void animateOffsetToStartPosition(int from) {
        // With scaleDown set, the header shrinks back instead of sliding.
        if (scaleDown) {
            startScaleDownReturnToStartPosition(from);
            return;
        }
        initialOffset = from;
        ProgressAnimation animation = new ProgressAnimation(this);
        animation.setDuration(ANIMATE_TO_START_DURATION);
        animation.setInterpolator(interpolator);
        animation.setAnimationListener(refreshListener);
        refreshView.clearAnimation();
        refreshView.startAnimation(animation);
    }

    private void startScaleUpAnimation() {
        TargetOffsetAnimation animation = new TargetOffsetAnimation(this);
        animation.setDuration(ANIMATE_TO_TARGET_DURATION);
        animation.setAnimationListener(refreshListener);
        refreshView.clearAnimation();
        refreshView.startAnimation(animation);
    }

    private void startScaleDownReturnToStartPosition(int from) {
        initialOffset = from;
        // The current scale is kept as the start point of the shrinking animation.
        startOffset = ViewCompat.getScaleX(refreshView);
        ReturnOffsetAnimation animation = new ReturnOffsetAnimation(this);
        animation.setDuration(SCALE_DOWN_DURATION);
        animation.setAnimationListener(refreshListener);
        refreshView.clearAnimation();
        refreshView.startAnimation(animation);
    }

    void startScaleDownAnimation(Animation.AnimationListener listener) {
        ReverseOffsetAnimation animation = new ReverseOffsetAnimation(this);
        animation.setDuration(SCALE_DOWN_DURATION);
        animation.setAnimationListener(listener);
        refreshView.clearAnimation();
        refreshView.startAnimation(animation);
    }

    /** 头部从initialOffset回到初始位置的一步 */
    void progressAnimation(float interpolatedTime) {
        // A linear step between the start top and the resting top. For example, initialOffset -30,
        // originalOffsetTop -150 and interpolatedTime 0.5 give -90, and the header is moved by the
        // difference from its present top.
        int targetTop = initialOffset + (int) ((originalOffsetTop - initialOffset) * interpolatedTime);
        // Passing false means that during animations only a redraw is requested here.
        setTargetOffsetTopAndBottom(targetTop - refreshView.getTop(), false);
    }

    void setAnimationProgress(float progress) {
        // Scales the whole header about its pivot, where 1 is full size.
        ViewCompat.setScaleX(refreshView, progress);
        ViewCompat.setScaleY(refreshView, progress);
    }

    void setTargetOffsetTopAndBottom(int offset, boolean requiresUpdate) {
        // Keeps the header drawn above the content while it moves.
        refreshView.bringToFront();
        refreshView.offsetTopAndBottom(offset);
        // Read back from the view so currentTop stays the header's absolute top, for onLayout and
        // for later relative offsets.
        currentTop = refreshView.getTop();
        if (requiresUpdate) {
            // A new layout lets onLayout move the content together with the header.
            requestLayout();
        }
        invalidate();
    }

    /** 按currentOffset重新摆放footer和内容 */
    void updatePosition() {
        // Nothing is moved directly; the layout pass places the footer and content from
        // currentOffset.
        requestLayout();
        invalidate();
    }

    /** 结束刷新或加载更多：footer先收回，头部回到初始位置 */
    void finishRefresh() {
        // An open footer is closed first and the call returns here, leaving the header as it is.
        if (currentOffset > 0) {
            loadingMore = false;
            animateFooter(0);
            return;
        }
        // The header closing slide runs only after a pull refresh with the header out; otherwise
        // reset clears the state without animation.
        if (refreshing && !loadingMore && refreshView.getVisibility() == View.VISIBLE) {
            refreshing = false;
            // Stops the spinner loop before the header slides away.
            progressView.setRotating(false);
            initialOffset = currentTop;
            ProgressAnimation animation = new ProgressAnimation(this);
            animation.setDuration(ANIMATE_TO_START_DURATION);
            animation.setAnimationListener(new ResetAnimationListener(this));
            refreshView.clearAnimation();
            refreshView.startAnimation(animation);
            return;
        }
        reset();
    }

    void reset() {
        // The spinner stops unless both refreshing and loadingMore are set.
        if (!refreshing || !loadingMore) {
            progressView.setRotating(false);
        }
        if (!refreshing) {
            loadingMore = false;
            totalDistance = 0;
            // The header snaps to its hidden top only when the footer is closed and the header is
            // not VISIBLE; otherwise its position is left alone.
            if (currentOffset == 0 && refreshView.getVisibility() != View.VISIBLE) {
                currentTop = originalOffsetTop;
                requestLayout();
            }
        }
    }

    /**
     * 转圈的进度：在自己的线程里转动，每一步重绘。
     */
    class CircleProgressView extends View implements Runnable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        /**
         * volatile so that setRotating(false) from the UI thread is seen by the loop in run, which
         * then ends.
         */
        private volatile boolean rotating;
        private int startAngle;

        CircleProgressView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setColor(Color.parseColor("#FF8A00"));
        }

        void setRotating(boolean rotating) {
            this.rotating = rotating;
        }

        @Override
        public void run() {
            while (rotating) {
                // Moves 10 degrees per step and stays within 0 to 350, since 350 + 10 wraps to 0.
                startAngle = (startAngle + 10) % 360;
                // postInvalidate is used because run works off the UI thread; each frame redraws
                // from startAngle.
                postInvalidate();
                try {
                    // About 16 ms passes between steps, and an interrupt ends the loop at once.
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Inset 6 px on each side, which is more than half the 6 px stroke, so the arc stays
            // inside the view.
            oval.set(6, 6, getWidth() - 6, getHeight() - 6);
            // A 270 degree arc, leaving a quarter-circle gap that turns with startAngle.
            canvas.drawArc(oval, startAngle, 270, false, paint);
        }
    }
}
