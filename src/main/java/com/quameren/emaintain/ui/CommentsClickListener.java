/*
 * Forwards every click, whatever the view, to the activity's onCommentClick.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class CommentsClickListener implements View.OnClickListener {
		final BussinessCommentsActivity activity;
		
		CommentsClickListener(BussinessCommentsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.onCommentClick();
		}

	}
