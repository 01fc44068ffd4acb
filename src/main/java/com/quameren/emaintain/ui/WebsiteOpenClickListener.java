package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Listener implementation for open website operation
 * <P>
 * When the user clicked the link this listener opens the page in
 * {@link WebViewDownInActivity}.
 * 
 */
class WebsiteOpenClickListener implements OnClickListener {
	/** Host of this view */
	final AboutUsActivity.AboutUsView footer;

	/** Construct the instance */
	WebsiteOpenClickListener(AboutUsActivity.AboutUsView footer) {
		// The footer view only supplies the context for the new screen.
		this.footer = footer;
	}

	@Override
	public void onClick(View v) {
		// Opens a fixed page in the in-app web view, using the footer view's context.
		WebViewDownInActivity.start(footer.getContext(),
				"http://app.service.example/app-ws/ws/0.1/urlMapper/rot/05428191");

	}
}
