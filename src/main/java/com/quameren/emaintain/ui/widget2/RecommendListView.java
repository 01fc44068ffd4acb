/*
 * A ListView that always measures tall enough for all its rows, so it can sit inside a ScrollView
 * without scrolling on its own.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 
 * 在ScrollView中完整展开全部条目的列表
 * 
 * 
 */
public class RecommendListView extends ListView {

	public RecommendListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RecommendListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecommendListView(Context context) {
		super(context);
	}

	/**
	 * The size is shifted by 2 so it fits the 30 size bits a MeasureSpec leaves beside its two
	 * mode bits.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 以最大高度的AT_MOST模式测量，使列表高度包含全部条目
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

}
