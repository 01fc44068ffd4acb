/*
 * When its height is not fixed, the drawer is sized to the handle plus the content, then
 * SlidingDrawer measures and places them at that size. During touch interception, the views listed
 * by setClickableViewIds are hit-tested first, so a touch on one of them reaches that view instead
 * of moving the drawer.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * 高度随内容变化的抽屉：未给定高度时取把手加内容的高度；setClickableViewIds给出的子View在抽屉里仍可点击。
 */
public class WrapSlidingDrawer extends SlidingDrawer {

	private int[] clickableViewIds;

	private final Rect hitRect = new Rect();

	public WrapSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setClickableViewIds(int[] ids) {
		this.clickableViewIds = ids;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// An exact height is kept as given, and the content fits inside it as usual.
		if (heightMode == MeasureSpec.EXACTLY) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		View handle = getHandle();
		View content = getContent();
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);
		// The content takes the full width and at most the height left after the handle. For
		// example, AT_MOST 1000 with an 80 px handle allows 920, and content wanting 400 makes the
		// drawer 480 tall.
		content.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - handle.getMeasuredHeight()), MeasureSpec.AT_MOST));
		int height = handle.getMeasuredHeight() + content.getMeasuredHeight();
		// 再按算出的高度正常测量一次，SlidingDrawer按此摆放把手和内容
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (clickableViewIds != null) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			for (int id : clickableViewIds) {
				View view = findViewById(id);
				// Hidden views are skipped, and the first shown view under the touch wins.
				if (view != null && view.isShown() && hitInDrawer(view, x, y)) {
					// 交给这个子View自己处理点击
					return false;
				}
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	private boolean hitInDrawer(View view, int x, int y) {
		// The drawing rect is in the view's own coordinates and is mapped into this drawer's
		// coordinates, the same ones the event's x and y use.
		view.getDrawingRect(hitRect);
		offsetDescendantRectToMyCoords(view, hitRect);
		return hitRect.contains(x, y);
	}
}
