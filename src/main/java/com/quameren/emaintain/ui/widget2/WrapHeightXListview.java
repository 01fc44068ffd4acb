/*
 * An XListView measured with a huge AT_MOST height, so it takes its content's full height.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;

import me.maxwin.view.XListView;

public class WrapHeightXListview extends XListView {

	public WrapHeightXListview(Context context) {
		super(context);
	}

	public WrapHeightXListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WrapHeightXListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure with an unbounded height so that all items are shown
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 is the largest size the spec's 30 size bits can hold.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
