/*
 * Implements a sliding drawer that keeps one child laid out just past the frame's right edge and
 * brings it into view by scrolling the frame's content sideways. open and close animate the scroll
 * with a Scroller, computeScroll applies each step through the clamped scrollTo, and a finished
 * close hides the frame. Touch handling takes over horizontal drags past the touch slop, follows
 * the finger with scrollBy, and on release picks open or close from the fling speed or the
 * position. rightMargin sets how much of the screen's left side stays uncovered when fully open.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.utils.LogUtil;

public class SelectCarModelSlidingFrameNew extends FrameLayout {

	private static String TAG = SelectCarModelSlidingFrameNew.class.getSimpleName();
	private static final int DRAG_ACTIVE = 1;
	private static final int DRAG_IDLE = 0;
	/**
	 * Speed in pixels per second, matching computeCurrentVelocity(1000) on release; a faster
	 * release in either direction decides the end state whatever the position.
	 */
	public static int FLING_VELOCITY = 888;
	private int dragState = DRAG_IDLE;

	/**
	 * Threshold to begin dragging when touching the handle.
	 */
	private int touchSlop = 0;

	private float lastTouchX = 0;

	private float lastTouchY = 0;

	private Scroller scroller;

	private boolean closing;

	private VelocityTracker velocityTracker;

	public SelectCarModelSlidingFrameNew(Context context) {
		super(context);
		initScroller();
	}

	public SelectCarModelSlidingFrameNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller();

	}

	private void initScroller() {
		scroller = new Scroller(getContext());
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * Replaces the current content with the given view.
	 * 
	 * @param content
	 */
	public void setContentView(View content) {
		// Removing first keeps a single child, which onLayout expects at index 0.
		if (getChildCount() > 0) {
			removeAllViews();
		}
		addView(content);
	}

	/**
	 * Replaces the current content with the given layout.
	 * 
	 * @param resid
	 */
	public void setContentLayout(int resid) {
		if (getChildCount() > 0) {
			removeAllViews();
		}
		inflate(getContext(), resid, this);
	}

	public void open() {
		setVisibility(View.VISIBLE);

		if (!isAtClosedEdge()) {
			// Fully in means scrollX equals screenWidth minus rightMargin, so dx is the distance
			// left to go; e.g. screen 1080, rightMargin 200 and scrollX 0 give dx 880 over 500 ms.
			int remainingWidth = AppInitializer.getScreenWidth(getContext()) - getScrollX();

			int dx = remainingWidth - rightMargin;
			scroller.startScroll(getScrollX(), 0, dx, 0, 500);

			invalidate();
			closing = false;
		}
	}

	public void close() {
		if (!isAtOpenEdge()) {
			// Aims at -5, which scrollTo clamps to 0; closing makes computeScroll set the frame to
			// GONE once the animation ends.
			int dx = -getScrollX() - 5;
			scroller.startScroll(getScrollX(), 0, dx, 0, 500);
			invalidate();
			closing = true;
		}
	}

	public void stopScroll() {
		if (scroller != null && !scroller.isFinished()) {
			scroller.abortAnimation();
		}
	}

	@Override
	public void computeScroll() {
		// Runs on each redraw; while the scroller moves, each step is applied and another redraw
		// requested, and after it stops a pending close hides the frame.
		if (scroller.computeScrollOffset()) {
			LogUtil.info(TAG,
					"curScrollX: " + scroller.getCurrX() + ",   curScrollY: " + scroller.getCurrY());
			scrollTo(scroller.getCurrX(), scroller.getCurrY());

			postInvalidate();

		} else if (closing) {
			setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// 拖动模式
		if (action == MotionEvent.ACTION_MOVE && dragState != DRAG_IDLE) {
			return true;
		}
		boolean result = false;

		final float x = ev.getX();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:

			lastTouchX = x;
			lastTouchY = y;

			// keep intercepting while a scroll animation is still running
			dragState = scroller.isFinished() ? DRAG_IDLE : DRAG_ACTIVE;
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			dragState = DRAG_IDLE;
			break;

		case MotionEvent.ACTION_MOVE:
			// Measured from the DOWN position, since lastTouchX is only set on DOWN here; passing
			// the slop steals the gesture from the children.
			final int deltaX = (int) Math.abs(lastTouchX - x);
			if (deltaX > touchSlop) {
				dragState = DRAG_ACTIVE;
			}
			break;
		}

		result = dragState != DRAG_IDLE;
		return result;
	}

	@Override
	public void scrollTo(int x, int y) {
		// Keeps scrollX between 0 and screenWidth minus rightMargin, so neither drags nor scroller
		// steps move the panel past its two end positions.
		if (x > AppInitializer.getScreenWidth(getContext()) - rightMargin) {
			x = AppInitializer.getScreenWidth(getContext()) - rightMargin;
		} else if (x < 0) {
			x = 0;
		}
		super.scrollTo(x, y);
	}

	boolean draggingRight;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		boolean result = true;

		final float x = ev.getX();
		final float y = ev.getY();

		// touches left of the panel are not handled here
		if (x < AppInitializer.getScreenWidth(getContext()) - getScrollX()) {
			// Returning false lets the touch reach views beneath; with screen 1080 and scrollX 880
			// the panel starts at 200, so a touch at x 150 is refused.
			return false;
		}

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		super.onTouchEvent(ev);

		final int deltaX;
		int velocityX = 0;

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = x;
			if (scroller != null && !scroller.isFinished()) {
				scroller.abortAnimation();
			}
			break;

		case MotionEvent.ACTION_CANCEL:
			dragState = DRAG_IDLE;
			break;

		case MotionEvent.ACTION_UP: {
			final VelocityTracker vt = velocityTracker;
			vt.computeCurrentVelocity(1000);
			velocityX = (int) vt.getXVelocity();

			// Positive velocity means the finger moved right, which closes; a slow release falls
			// back to position, where on a 1080 screen scrollX below 360 closes and anything else
			// opens.
			if (velocityX > FLING_VELOCITY) {// flying right
				close();
			}

			else if (velocityX < -FLING_VELOCITY) {// flying left;
				open();
			}

			else if (getScrollX() < AppInitializer.getScreenWidth(getContext()) / 3) {
				close();
			}

			else {
				open();
			}

			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			dragState = DRAG_IDLE;
		}
			break;

		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive delta, raising scrollX and pulling the panel
			// further in; lastTouchX then advances so each MOVE adds only its own step.
			deltaX = (int) (lastTouchX - x);

			draggingRight = deltaX > 0;
			scrollBy(deltaX, 0);
			lastTouchX = x;
			break;
		}

		return result;
	}

	/**
	 * Whether the panel has already been scrolled fully into view.
	 * 
	 * @return True if the scroll position has reached its maximum.
	 */
	private boolean isAtClosedEdge() {
		return AppInitializer.getScreenWidth(getContext()) - getScrollX() <= rightMargin;

	}

	/**
	 * Whether the panel has been scrolled fully out of view.
	 * 
	 * @return True if the scroll position is at or below zero.
	 */
	private boolean isAtOpenEdge() {
		return getScrollX() <= 0;
	}

	int rightMargin;

	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Needs at least one child. It spans screenWidth to twice screenWidth minus rightMargin,
		// so at scrollX 0 it is just off-screen and at full scroll its left edge sits at
		// rightMargin.
		View view = this.getChildAt(0);
		if (view.getVisibility() == View.GONE) {
			return;
		}
		// 屏幕宽度的X移动，滑动抽屉
		int widthDrawer = AppInitializer.getScreenWidth(getContext());

		int widthTotal = AppInitializer.getScreenWidth(getContext()) +
				AppInitializer.getScreenWidth(getContext()) - rightMargin;
		view.layout(widthDrawer, 0, widthTotal, AppInitializer.getScreenHeight(getContext()));
	}

}
