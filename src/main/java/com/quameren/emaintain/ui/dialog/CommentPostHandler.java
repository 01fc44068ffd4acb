/*
 * Handles a successful comment post by showing a success toast and then updating whichever screen
 * hosts the comment dialog. The dialog's target checks choose the branch. Each branch casts the
 * dialog's context to the activity it expects, so the hosting activity must match the target the
 * dialog was set up with.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Intent;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.BussinessCommentsActivity;
import com.quameren.emaintain.ui.EditPersonalInfoActivity;
import com.quameren.emaintain.ui.NewsCommentsActivity;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.NewsPicActivity;

import cz.msebera.android.httpclient.Header;
import org.greenrobot.eventbus.EventBus;

class CommentPostHandler extends BaseHttpHandler {
	final CommentPublishDialog owner;

	CommentPostHandler(CommentPublishDialog commentPublishDialog) {
		this.owner = commentPublishDialog;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		ToastUtil.showToastDefault("评论成功");
		// The checks run in order, so only the first true target is acted on; if none holds, only
		// the toast is shown.
		if (owner.hasPrimaryTarget()) {
			BussinessCommentsActivity c = (BussinessCommentsActivity) owner
					.getContext();
			c.onCommentAdded();
			c.showEditButton(false);
			// When no nickname is set, the user is sent to the personal-info editor after
			// commenting, with an empty niceName extra.
			if (!UserSessionManager.hasNicName()) {
				Intent intent = new Intent(owner.getContext(),
						EditPersonalInfoActivity.class);
				intent.putExtra("niceName", "");
				owner.getContext().startActivity(intent);
			}
		} else if (owner.hasSecondaryTarget()) {
			NewsCommentsActivity c = (NewsCommentsActivity) owner.getContext();
			c.onCommentPosted();
			EventBus.getDefault().post(true);
		} else if (owner.hasReplyTarget()) {
			// For a reply target, the anonymous flag chooses the screen. The picture screen bumps
			// its comment count and posts true on the event bus; the detail screen reloads its
			// page.
			if (owner.anonymous) {
				NewsPicActivity c = (NewsPicActivity) owner.getContext();
				c.increaseCommentNum();
				EventBus.getDefault().post(true);
			} else {
				NewsDetailActivity c = (NewsDetailActivity) owner.getContext();
				c.reloadPage();
			}
		}
	}

	@Override
	protected void showToast(String msg, int code) {
		super.showToast(msg, code);
	}
}
