/*
 * A ListView that measures tall enough for all its rows, so it can sit inside a ScrollView without
 * scrolling on its own.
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
public class ScrollViewItemLv extends ListView {

	public ScrollViewItemLv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewItemLv(Context context) {
		super(context);
	}

	public ScrollViewItemLv(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        // AT_MOST with Integer.MAX_VALUE >> 2, the largest size a MeasureSpec's 30 size bits hold,
        // lets the list measure every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
	
}
