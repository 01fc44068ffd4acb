/*
 * Overrides none of SimpleImageLoadingListener's empty callbacks, so loading events do nothing
 * here; it only holds the FeedbackView it was made for.
 */
package com.quameren.emaintain.ui;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loading listener of the shop logo on IWantFeedbackActivity's feedback view.
 */
class FeedbackImageLoadingListener extends SimpleImageLoadingListener {
	final IWantFeedbackActivity.FeedbackView owner;

	FeedbackImageLoadingListener(IWantFeedbackActivity.FeedbackView owner) {
		this.owner = owner;
	}
}
