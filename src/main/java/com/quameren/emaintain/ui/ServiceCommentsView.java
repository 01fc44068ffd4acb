/*
 * Shows one full-width text view holding the service_comments_none string; it keeps the activity
 * reference, but nothing is loaded or requested.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;

/**
 * ServiceCommentsActivity's content under its title "抱歉": the screen names no service, so it
 * tells that there are no comments to show.
 */
class ServiceCommentsView extends FrameLayout {

	final Activity activity;

	ServiceCommentsView(Context context, Activity activity) {
		super(context);
		this.activity = activity;
		TextView tipText = new TextView(context);
		tipText.setText(R.string.service_comments_none);
		addView(tipText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
