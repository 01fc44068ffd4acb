/*
 * Inflates the head-choosing layout into itself and stores its grid in
 * ChooseHeadActivity.gridView, so the activity must build this view before it uses that field.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.quameren.emaintain.R;

/**
 * Content of ChooseHeadActivity: the grid of head images, handed to the activity.
 */
class ChooseHeadView extends FrameLayout {

	ChooseHeadView(Context context, ChooseHeadActivity activity) {
		super(context);
		inflate(context, R.layout.activity_choose_head, this);
		activity.gridView = (GridView) findViewById(R.id.choose_head_gridview);
	}
}
