/*
 * Service comments screen whose content is ServiceCommentsView; the title is always 抱歉, and
 * onCreate adds nothing beyond the base class.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;

public class ServiceCommentsActivity extends BaseBackTitleActivity {

	@Override
	protected void setTitleViews() {
		title = "抱歉";
	}

	private ServiceCommentsView commentsView;

	@Override
	protected void setContentView() {
		commentsView = new ServiceCommentsView(this, this);
		setContentView(commentsView);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
