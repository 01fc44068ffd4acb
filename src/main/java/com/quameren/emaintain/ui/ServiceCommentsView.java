package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * ServiceCommentsActivity's content under its title; the screen names nothing for it to show.
 */
class ServiceCommentsView extends FrameLayout {

	final Activity activity;

	ServiceCommentsView(Context context, Activity activity) {
		super(context);
		this.activity = activity;
	}
}
