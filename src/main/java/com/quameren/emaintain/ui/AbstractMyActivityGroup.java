/*
 * Base for a tab host that runs each tab as an embedded activity and swaps that activity's window
 * into one container. Subclasses supply the container and wire tab radio buttons in setupTabs,
 * which onCreate calls right after super.onCreate. Checked-change events then come back to the
 * subclass, which calls showTab with a tab id and activity class.
 */
package com.quameren.emaintain.ui;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public abstract class AbstractMyActivityGroup extends ActivityGroup implements CompoundButton.OnCheckedChangeListener {
	
	private ViewGroup contentContainer;
	
	private LocalActivityManager localActivityManager;
	
	private Intent createIntent(Class<?> activityClass) {
		return new Intent(this, activityClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	}

	protected abstract ViewGroup getContainer();
	
	protected void listenToRadioButton(int resId) {
		RadioButton radioButton = (RadioButton) findViewById(resId);
		radioButton.setOnCheckedChangeListener(this);
	}

	protected void showTab(String id, Class<?> activityClass) {
		// The manager and the container are looked up on first use and then cached for later
		// calls.
		if(localActivityManager == null){
			localActivityManager = getLocalActivityManager();
		}
		if(contentContainer == null){
			contentContainer = getContainer();
		}
		contentContainer.removeAllViews();
		// An id that was already started is reused rather than restarted, so each tab's activity
		// and its state survive switching away and back.
		if (localActivityManager.getActivity(id) == null) {
			localActivityManager.startActivity(id, createIntent(activityClass));
		}
		contentContainer.addView(localActivityManager.getActivity(id).getWindow().getDecorView(), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	protected abstract void setupTabs();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTabs();
	}

}
