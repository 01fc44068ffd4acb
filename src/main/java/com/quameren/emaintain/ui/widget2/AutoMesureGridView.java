package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Grid that reports its full content height, for use inside a scrolling parent, where a plain
 * GridView would measure too short.
 */
public class AutoMesureGridView extends GridView {
	public AutoMesureGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoMesureGridView(Context context) {
		super(context);
	}

	/**
	 * Integer.MAX_VALUE >> 2 is the largest size that fits in the 30 bits a MeasureSpec leaves
	 * after its two mode bits.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure with an effectively unbounded height so that every row is laid out
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
