package com.quameren.emaintain.ui;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * 点评表单：评分和点评内容；修改点评时填入原评分和原内容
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
			levelBar.setRating(activity.oldLevel);
			remarkInput.setText(activity.oldRemark);
		}
	}
}
