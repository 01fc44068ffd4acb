/*
 * Removes the photo belonging to the clicked view from the publish form, by passing that view to
 * removePhoto.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class ServiceCommentPublishClickListener implements
			View.OnClickListener {
		final ServiceCommentPublishActivity.PublishView controller;
		
		ServiceCommentPublishClickListener(ServiceCommentPublishActivity.PublishView controller) {
			this.controller = controller;
		}

		@Override
		public void onClick(View v) {
			controller.removePhoto(v);
		}
	}
