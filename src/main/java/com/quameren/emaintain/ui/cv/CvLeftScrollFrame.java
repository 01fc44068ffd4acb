/*
 * Slides its single child in from the right edge by scrolling horizontally. The child is laid out
 * just past the screen's right edge, so scrollX 0 hides it and scrollX screenWidth - rightPadding
 * shows it with a rightPadding gap on the left; scrollTo clamps every scroll, including scrollBy
 * and Scroller steps, to that range. show and hide start a Scroller that computeScroll advances
 * each frame, and after hide the frame goes GONE when the animation ends. Dragging moves the panel
 * directly, and release settles it by fling speed or position.
 */
package com.quameren.emaintain.ui.cv;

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
 * 滑动的帧布局
 */
public class CvLeftScrollFrame extends RelativeLayout {
	private static String TAG = CvLeftScrollFrame.class.getSimpleName();

	/**
	 * Fling threshold in pixels per second, compared with the velocity computed on ACTION_UP.
	 */
	public static int FLING_VELOCITY = 888;
	/**
	 * 触摸状态
	 */
	private int dragState = 0;
	/**
	 * 按下事件的X坐标
	 */
	private float downX = 0;
	/**
	 * 按下事件的Y坐标
	 */
	private float downY = 0;
	/**
	 * 触屏事件监听滑动速度的对象
	 */
	private VelocityTracker velocityTracker;
	private Scroller scroller;
	private int touchSlop = 0;
	/**
	 * 标记是否向右部滑动
	 */
	boolean scrollingRight;
	/**
	 * 屏幕左侧剩余量
	 */
	int rightPadding;
	/**
	 * 标记视图滑到最左侧后应当隐藏
	 */
	private boolean hideWhenDone;

	public CvLeftScrollFrame(Context context) {
		super(context);
		init();
	}

	public CvLeftScrollFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		scroller = new Scroller(getContext());
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	private boolean isAtOrigin() {
		return getScrollX() <= 0;
	}

	/**
	 * True once the child's left edge is at or left of rightPadding, that is when the panel is
	 * already fully scrolled in.
	 */
	private boolean isFullyHidden() {
		return AppInitializer.getScreenWidth(getContext()) - getScrollX() <= rightPadding;
	}

	public void show() {
		setVisibility(View.VISIBLE);
		if (isFullyHidden()) {
			return;
		}
		int dx = AppInitializer.getScreenWidth(getContext()) - getScrollX();
		// Scrolls to screenWidth - rightPadding. Example: screen 720, rightPadding 120, scrollX
		// 200 give dx 520 and a 400 px scroll over 500 ms ending at 600.
		scroller.startScroll(getScrollX(), 0, dx - rightPadding, 0, 500);
		invalidate();
		hideWhenDone = false;
	}
	
	public void setRightPadding(int rightPadding) {
		this.rightPadding = rightPadding;
	}

	public void setContent(View content) {
		if (getChildCount() > 0) {
			removeAllViews();
		}
		addView(content);
	}

	public void hide() {
		if (isAtOrigin()) {
			return;
		}
		// The target lands 5 px below zero and scrollTo clamps it to 0; hideWhenDone lets
		// computeScroll set GONE once the Scroller finishes.
		scroller.startScroll(getScrollX(), 0, -getScrollX() - 5, 0, 500);
		invalidate();
		hideWhenDone = true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			LogUtil.debug(TAG, "curScrollX: " + scroller.getCurrX() + ",   curScrollY: " + scroller.getCurrY());
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (hideWhenDone) {
			setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		int action = ev.getAction();
		// Once dragging has begun, every later move goes straight to onTouchEvent.
		if (action == MotionEvent.ACTION_MOVE && dragState != 0) {
			return true;
		}

		float currentX = ev.getX();
		float currentY = ev.getY();

		switch (action) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			dragState = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			int xDiff = (int) Math.abs(downX - currentX);
			if (xDiff > touchSlop) {
				dragState = 1;
			}
			break;

		case MotionEvent.ACTION_DOWN:
			downX = currentX;
			downY = currentY;
			// A press during a running animation is intercepted at once so onTouchEvent can stop
			// the animation.
			dragState = scroller.isFinished() ? 0 : 1;
			break;

		default:
			break;
		}

		intercept = dragState != 0;
		return intercept;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 唯一的子视图布局在屏幕右侧之外，靠滚动移入
		View child = getChildAt(0);
		// Requires setContent to have run first; the child starts at x = screenWidth and spans one
		// screen width minus rightPadding.
		if (child.getVisibility() != View.GONE) {
			child.layout(AppInitializer.getScreenWidth(getContext()), 0, AppInitializer.getScreenWidth(getContext()) + AppInitializer.getScreenWidth(getContext()) - rightPadding, AppInitializer.getScreenHeight(getContext()));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float currentX = event.getX();
		float currentY = event.getY();

		// Touches left of the child's visible left edge are not consumed and pass to the views
		// underneath.
		if (currentX < AppInitializer.getScreenWidth(getContext()) - getScrollX()) {
			return false;
		}

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		super.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = currentX;
			if (scroller != null) {
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
					hideWhenDone = false;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive delta, scrolling the panel further in;
			// scrollTo keeps the result in range.
			int srollerX = (int) (downX - currentX);
			scrollingRight = srollerX > 0;
			scrollBy(srollerX, 0);
			downX = currentX;
			break;

		case MotionEvent.ACTION_UP:
			VelocityTracker velocityTracker = this.velocityTracker;
			velocityTracker.computeCurrentVelocity(1000);
			int xVelocity = (int) velocityTracker.getXVelocity();

			// Positive velocity means the finger moved right, which hides; a fast leftward fling
			// shows.
			if (xVelocity > FLING_VELOCITY) {
				hide();
			} else if (xVelocity < -FLING_VELOCITY) {
				show();
			} else {
				// Without a fling, the frame hides when it has scrolled under a third of the
				// screen width, and otherwise shows.
				if (getScrollX() < AppInitializer.getScreenWidth(getContext()) / 3) {
					hide();
				} else {
					show();
				}
			}

			if (this.velocityTracker != null) {
				this.velocityTracker.recycle();
				this.velocityTracker = null;
			}
		// ACTION_UP falls through to here, so both release and cancel reset dragState.
		case MotionEvent.ACTION_CANCEL:
			dragState = 0;
			break;

		default:
			break;
		}

		return true;
	}

	/**
	 * 限制视图的水平滑动范围在[0, 屏幕宽度 - rightPadding]间
	 */
	@Override
	public void scrollTo(int x, int y) {
		if (x > AppInitializer.getScreenWidth(getContext()) - rightPadding) {
			x = AppInitializer.getScreenWidth(getContext()) - rightPadding;
		} else if (x < 0) {
			x = 0;
		}
		super.scrollTo(x, y);
	}

}
