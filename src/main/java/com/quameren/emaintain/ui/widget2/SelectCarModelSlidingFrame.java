/*
 * Slides its single child in from the right by horizontal scrolling: the child is laid out just
 * past the screen's right edge, and a scrollX from 0 up to screenWidth - rightMargin brings it
 * into view. show and hide animate scrollX with a Scroller over 500 ms, and computeScroll applies
 * each step, making the frame GONE once a hide ends. Touch handling claims horizontal drags past
 * the touch slop, follows the finger with scrollBy, and on release shows or hides by fling
 * velocity or by position.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.utils.LogUtil;

/**
 * 车型选择界面中从右侧滑入、滑出的内容容器，<br/>
 * 可通过手指拖动展开或收起。
 */
public class SelectCarModelSlidingFrame extends RelativeLayout {

	private static String TAG = SelectCarModelSlidingFrame.class.getSimpleName();

	private static final int STATE_SHOWN = 0;

	private static final int STATE_HIDDEN = 1;

	/**
	 * Set by show and hide; computeScroll reads it to make the frame GONE after a hide finishes.
	 */
	private boolean isHidden;

	/**
	 * Width in pixels left uncovered at the left when the frame is fully shown; it also lowers the
	 * scroll limit.
	 */
	int rightMargin;

	private VelocityTracker velocityTracker;

	/**
	 * STATE_HIDDEN here marks a gesture the frame intercepts, and STATE_SHOWN marks one it leaves
	 * alone.
	 */
	private int dragState = STATE_SHOWN;

	private int touchSlop = 0;

	private Scroller scroller;

	private float lastTouchX = 0;

	private float lastTouchY = 0;

	/**
	 * 手指触摸滑动事件速度阀值，当手指在屏幕上操作滑动动作时，其速度大于这个值时，<br/>
	 * 则直接隐藏或者直接显示当前界面
	 */
	public static int VELOCITY_THRESHOLD = 888;

	/**
	 * Set on every move; true when the finger moves left, which raises scrollX.
	 */
	boolean isScrollingRight;

	public SelectCarModelSlidingFrame(Context context) {
		super(context);
		initScroller();
	}

	public SelectCarModelSlidingFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller();
	}

	private void initScroller() {
		scroller = new Scroller(getContext());
		final ViewConfiguration conf = ViewConfiguration.get(getContext());
		// A move must exceed the system touch slop before the frame intercepts it.
		touchSlop = conf.getScaledTouchSlop();
	}

	public void setContent(View content) {
		// Only one child is kept, since onLayout places child 0 alone.
		if (getChildCount() > 0) {
			removeAllViews();
		}
		addView(content);
	}

	public void setContentLayout(int layoutId) {
		if (getChildCount() > 0) {
			removeAllViews();
		}
		View.inflate(getContext(), layoutId, this);
	}

	public void show() {

		setVisibility(View.VISIBLE);

		if (!isAtEndEdge()) {
			// Example: screen 1080, rightMargin 100 and scrollX 0 give dx 980, so the scroll ends
			// at 980 and the child covers x 100 to 1080.
			int rightWidth = AppInitializer.getScreenWidth(getContext()) - getScrollX();
			int dx = rightWidth - rightMargin;
			scroller.startScroll(getScrollX(), 0, dx, 0, 500);
			invalidate();
			isHidden = false;
		}
	}

	public void hide() {

		if (!isAtStartEdge()) {
			// The target is -5, which the overridden scrollTo clamps to 0.
			scroller.startScroll(getScrollX(), 0, -getScrollX() - 5, 0, 500);
			invalidate();
			isHidden = true;
		}
	}

	public void cancelAnimation() {
		if (scroller != null && !scroller.isFinished()) {
			scroller.abortAnimation();
		}
	}

	@Override
	public void computeScroll() {
		// Each step goes through the clamped scrollTo, and another frame is requested until the
		// scroller finishes.
		if (scroller.computeScrollOffset()) {
			int curScrollX = scroller.getCurrX();
			int curScrollY = scroller.getCurrY();
			LogUtil.info(TAG, "curScrollX: " + curScrollX + ",   curScrollY: " + curScrollY);
			scrollTo(curScrollX, curScrollY);
			postInvalidate();
		} else {
			// A hidden frame becomes GONE only after the animation ends.
			if (isHidden) {
				setVisibility(View.GONE);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// Once a drag is claimed, moves go straight to onTouchEvent.
		if ((action == MotionEvent.ACTION_MOVE) && (dragState != STATE_SHOWN)) {
			return true;
		}
		final float x = ev.getX();
		final float y = ev.getY();

		switch (action) {
		case MotionEvent.ACTION_MOVE:
			final int xDiff = (int) Math.abs(lastTouchX - x);
			// Only horizontal distance counts; the recorded Y plays no part here.
			if (xDiff > touchSlop) {
				dragState = STATE_HIDDEN;
			}
			break;

		case MotionEvent.ACTION_DOWN:
			lastTouchX = x;
			lastTouchY = y;
			// A touch down while an animation runs is intercepted at once, so the sliding frame
			// can be caught.
			dragState = scroller.isFinished() ? STATE_SHOWN : STATE_HIDDEN;
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			dragState = STATE_SHOWN;
			break;
		}

		return dragState != STATE_SHOWN;

	}

	@Override
	public void scrollTo(int x, int y) {
		int tmpX = x;
		// Clamps scrollX to [0, screenWidth - rightMargin]; with screen 1080 and margin 100, 1200
		// becomes 980 and -5 becomes 0.
		if (tmpX > (AppInitializer.getScreenWidth(getContext()) - rightMargin)) {
			tmpX = AppInitializer.getScreenWidth(getContext()) - rightMargin;
		} else if (tmpX < 0) {
			tmpX = 0;
		}
		super.scrollTo(tmpX, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		@SuppressWarnings("unused")
		float y = ev.getY();

		// Touches left of the child's current left edge, screenWidth - scrollX, return false; with
		// scrollX 980 on a 1080 screen, any x below 100 is ignored.
		if (x < (AppInitializer.getScreenWidth(getContext()) - getScrollX())) {
			return false;
		}

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);

		super.onTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = x;
			// Catching the frame mid-animation stops it where it is.
			if (scroller != null && !scroller.isFinished()) {
				scroller.abortAnimation();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive difference and scrolls the child further in.
			int xDiff = (int) (lastTouchX - x);
			isScrollingRight = (xDiff > 0) ? true : false;
			scrollBy(xDiff, 0);
			lastTouchX = x;
			break;
		case MotionEvent.ACTION_CANCEL:
			dragState = STATE_SHOWN;
			break;
		case MotionEvent.ACTION_UP:
			final VelocityTracker track = velocityTracker;
			// Velocity is in pixels per second: above 888 (a rightward fling) the frame hides, and
			// below -888 it shows.
			track.computeCurrentVelocity(1000);
			int initVelocity = (int) track.getXVelocity();
			if (initVelocity > VELOCITY_THRESHOLD) {
				hide();
			} else if (initVelocity < -VELOCITY_THRESHOLD) {
				show();
			} else {
				// A slow release hides the frame when it has scrolled under a third of the screen.
				// Otherwise it shows. With screen 1080, scrollX 300 hides.
				if (getScrollX() < AppInitializer.getScreenWidth(getContext()) / 3) {
					hide();
				} else {
					show();
				}
			}
			// The tracker is recycled on release and obtained again on the next touch.
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			dragState = STATE_SHOWN;
			break;
		}
		return true;
	}

	private boolean isAtStartEdge() {
		if (getScrollX() <= 0) {
			return true;
		}
		return false;
	}

	private boolean isAtEndEdge() {
		// True when fully shown, that is, when scrollX is at least screenWidth - rightMargin.
		if ((AppInitializer.getScreenWidth(getContext()) - getScrollX()) <= rightMargin) {
			return true;
		}
		return false;
	}

	public void setRightMargin(int value) {
		this.rightMargin = value;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// A child is required; it is placed one screen width to the right, screenWidth -
		// rightMargin wide and screen-height tall, and scrolling brings it on screen.
		View contentView = getChildAt(0);
		if (contentView.getVisibility() != View.GONE) {
			contentView.layout(AppInitializer.getScreenWidth(getContext()), 0, AppInitializer.getScreenWidth(getContext()) + AppInitializer.getScreenWidth(getContext()) - rightMargin, AppInitializer.getScreenHeight(getContext()));
		}
	}
}
