package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;

import cz.msebera.android.httpclient.Header;

/**
 * 点评表单：评分和点评内容；修改点评时填入原评分和原内容；标题右侧按钮提交
 */
class CommentPublishView extends LinearLayout {

	final CommentPublishActivity activity;
	RatingBar levelBar;
	EditText remarkInput;

	CommentPublishView(Context context, CommentPublishActivity activity) {
		super(context);
		this.activity = activity;
		setOrientation(VERTICAL);
		levelBar = new RatingBar(context);
		remarkInput = new EditText(context);
		addView(levelBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(remarkInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (!activity.isAddComment) {
			levelBar.setRating(activity.oldLevel / 2);
			remarkInput.setText(activity.oldRemark);
		}
	}

	/**
	 * 提交点评：发表时给商家，修改时给原点评，如商家点评的CommentPublishDialog；成功后关闭本页
	 */
	void submit() {
		ApiClient.SINGLETON.submitCustomerComment(UserSessionManager.getCustomerId(),
				activity.isAddComment ? activity.bussinessId : activity.commentId, remarkInput.getText().toString(), (levelBar.getRating() * 2) + "",
				new BaseHttpHandler(activity, "正在提交...") {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						super.onSuccess(statusCode, headers, responseBody);
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					}
				});
	}
}
