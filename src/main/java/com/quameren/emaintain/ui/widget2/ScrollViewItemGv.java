/*
 * A GridView that measures tall enough for all its rows, so it can sit inside a ScrollView without
 * scrolling on its own.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 
 * 在ScrollView中完整展开全部条目的网格
 * 
 * 
 */
public class ScrollViewItemGv extends GridView {

	public ScrollViewItemGv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewItemGv(Context context) {
		super(context);
	}

	public ScrollViewItemGv(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Integer.MAX_VALUE >> 2 fits the 30 size bits a MeasureSpec keeps beside its two mode bits.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        /** 以最大高度的AT_MOST模式测量，使网格高度包含全部条目
         */
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
	
}
