/*
 * Deletes one conversation once the confirm dialog closes with OK, using the position captured
 * when the delete button was clicked.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class ConversationDeleteCallback extends CommonDialog.ClickCallbackAdapter {

	final ConversationDeleteClickListener parent;
	final int position;

	ConversationDeleteCallback(ConversationDeleteClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onResult(int which) {
		// RESULT_OK: confirm button
		if (which == CommonDialog.RESULT_OK) {
			// Exceptions from the delete are printed and not passed on to the dialog.
			try {
				parent.adapter.deleteConversation2(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
