/*
 * Stacks its first two children vertically and moves both by offsetY, so a drag shows either the
 * top view or the bottom view. dispatchTouchEvent turns drags into a clamped offsetY, cancels the
 * children's gesture once the drag passes 8 px, and on release picks STATE_EXPANDED or
 * STATE_COLLAPSED and starts ScrollTimer, whose ticks become messages to the ScrollHandler.
 * onLayout places the children from offsetY on every pass. offsetY, scrollState, state and the
 * enable flags are package-visible so the helpers built with this container can reach them.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 上下两个子View通过拖动切换显示的容器
 * 
 * 
 */
public class ScrollViewContainer extends RelativeLayout {

	// 状态-展开
	public static final int STATE_EXPANDED = 0;

	// 状态-收缩
	public static final int STATE_COLLAPSED = 1;

	// 状态-闲置
	public static final int STATE_IDLE = 2;

	// 最小拖动距离
	public static final float MIN_DRAG_DISTANCE = 10.0f;

	private View topView;
	private View bottomView;

	int containerHeight;
	private int containerWidth;

	private boolean initialized = false;

	/**
	 * Target picked on release; starts idle.
	 */
	int state = STATE_IDLE;

	// 滑动速度追踪器
	private VelocityTracker velocityTracker;

	/**
	 * Vertical shift of both children in pixels: 0 shows the top view, and -containerHeight shows
	 * the bottom one.
	 */
	float offsetY;

	boolean downEnabled;
	boolean upEnabled;

	// 0 表示当前显示顶部的View
	// 1 表示当前显示底部的View
	int scrollState = 0;

	private float lastY;

	private Handler handler = new ScrollHandler(this);

	ScrollTimer scrollTimer;

	/**
	 * Counts moves that did not drag; a second finger going down or up sets it to -1.
	 */
	private int moveCount;
	private Context context;

	public ScrollViewContainer(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public ScrollViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		scrollTimer = new ScrollTimer(handler);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The tracker is obtained once and cleared on each new gesture, so its velocity covers
			// only this gesture.
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
			} else {
				velocityTracker.clear();
			}
			lastY = event.getY();
			velocityTracker.addMovement(event);
			moveCount = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			velocityTracker.addMovement(event);
			// The upward drag applies from the second move of a gesture on, since the first move
			// only raises moveCount in the else branch.
			if (upEnabled && scrollState == 0 && moveCount > 0) {
				offsetY += event.getY() - lastY;
				// offsetY is held within [-containerHeight/5, 0]; with height 1000, reaching -200
				// sets scrollState to 1 and reports STATE_OPEN.
				if (offsetY > 0) {
					offsetY = 0;
					scrollState = 0;
				} else if (offsetY < -containerHeight / 5) {
					offsetY = -containerHeight / 5;
					scrollState = 1;
					if (stateListener != null) {
						stateListener.onStateChanged(OnStateChangeListener.STATE_OPEN);
					}
				}
				// Past 8 px of drag, the event becomes ACTION_CANCEL before it reaches the
				// children, so they drop their own gesture while the container drags.
				if (offsetY < -8) {
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
			} else if (downEnabled && scrollState == 1 && moveCount == 0) {
				// The downward drag applies only while moveCount is 0; offsetY is held within
				// [-containerHeight, 0], and reaching 0 sets scrollState back to 0.
				offsetY += event.getY() - lastY;
				if (offsetY < -containerHeight) {
					offsetY = -containerHeight;
					scrollState = 1;
				} else if (offsetY > 0) {
					offsetY = 0;
					scrollState = 0;
				}
				// With height 1000, any offset above -992 sends the children ACTION_CANCEL.
				if (offsetY > 8 - containerHeight) {
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
			} else {
				// After a second finger sets moveCount to -1, one move brings it back to 0.
				moveCount++;
			}
			lastY = event.getY();
			// A relayout after each move lets onLayout apply the new offsetY.
			requestLayout();
			break;

		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_POINTER_DOWN:
			moveCount = -1;
			break;

		case MotionEvent.ACTION_UP:
			lastY = event.getY();
			velocityTracker.addMovement(event);

			// Velocity is measured in pixels per 700 ms.
			velocityTracker.computeCurrentVelocity(700);
			float velocityY = velocityTracker.getYVelocity();
			// When already resting at either end, no animation is started.
			if (offsetY == 0 || offsetY == -containerHeight) {
				break;
			}
			// With height 1000, a slow release at -600 picks STATE_EXPANDED and one at -400 picks
			// STATE_COLLAPSED; a fast upward fling, with negative velocity, expands.
			if (Math.abs(velocityY) < 500) {
				if (offsetY <= -containerHeight / 2) {
					state = STATE_EXPANDED;
				} else if (offsetY > -containerHeight / 2) {
					state = STATE_COLLAPSED;
				}
			} else if (velocityY < 0) {
				state = STATE_EXPANDED;
			} else {
				state = STATE_COLLAPSED;
			}
			// Ticks every 2 ms, and each tick reaches the handler.
			scrollTimer.start(2);
			break;
		}
		// Exceptions from the children are printed and dropped, and true is returned for every
		// event, so the container keeps receiving the whole gesture.
		try {
			super.dispatchTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The bottom view starts right under the top view's measured height; both are shifted by
		// offsetY and use the width stored on the first measure.
		topView.layout(0, (int) offsetY, containerWidth, topView.getMeasuredHeight() + (int) offsetY);
		bottomView.layout(0, topView.getMeasuredHeight() + (int) offsetY, containerWidth, topView.getMeasuredHeight()
				+ (int) offsetY + bottomView.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Sizes and children are captured only on the first measure, so at least two children must
		// exist by then, since the bottom child's listener is set straight away.
		if (!initialized) {
			initialized = true;
			containerHeight = getMeasuredHeight();
			containerWidth = getMeasuredWidth();
			topView = getChildAt(0);
			bottomView = getChildAt(1);
			bottomView.setOnTouchListener(bottomTouchListener);
			topView.setOnTouchListener(topTouchListener);
		}
	}

	private OnTouchListener topTouchListener = new ScrollTopTouchListener(this);

	private OnTouchListener bottomTouchListener = new ScrollBottomTouchListener(this);

	public interface OnScrollEndListener {
		public void onScrollEnd();
	}

	OnScrollEndListener scrollEndListener;

	public void setOnScrollEndListener(OnScrollEndListener listener) {
		this.scrollEndListener = listener;
	}

	public interface OnStateChangeListener {
		public static final int STATE_OPEN = 1;

		public static final int STATE_CLOSED = 2;

		public void onStateChanged(int state);
	}

	OnStateChangeListener stateListener;

	public void setOnStateChangeListener(OnStateChangeListener listener) {
		this.stateListener = listener;
	}

	class ScrollTimer {

		private TickTask tickTask;
		private Handler handler;
		private Timer timer;

		public ScrollTimer(Handler handler) {
			this.handler = handler;
			this.timer = new Timer();
		}

		/**
		 * Any running task is cancelled first, so only one tick stream runs at a time; the first
		 * tick fires at once.
		 */
		public void start(long interval) {
			if (tickTask != null) {
				tickTask.cancel();
				tickTask = null;
			}
			tickTask = new TickTask(handler);
			timer.schedule(tickTask, 0, interval);
		}

		public void cancel() {
			if (tickTask != null) {
				tickTask.cancel();
				tickTask = null;
			}
		}

		class TickTask extends TimerTask {
			private Handler handler;

			public TickTask(Handler handler) {
				this.handler = handler;
			}

			@Override
			public void run() {
				// Sends an empty message, so the work runs on the handler's thread rather than the
				// Timer thread.
				handler.obtainMessage().sendToTarget();
			}
		}
	}

}
