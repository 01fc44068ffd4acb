/*
 * Screen for adding or editing a merchant comment. readIntent picks the mode before
 * super.onCreate, the title follows that mode, and the title's right button submits through
 * CommentPublishView.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;

public class CommentPublishActivity extends BaseBackTitleActivity {

	public static final String TAG = CommentPublishActivity.class.getSimpleName();

	private CommentPublishView commentView;

	@Override
	protected void setTitleViews() {
		title = isAddComment ? "发表点评" : "修改点评";
		titleRightBtn.setText("提交");
	}

	@Override
	protected void onTitleRightBtnClick() {
		commentView.submit();
	}

	@Override
	protected void setContentView() {
		commentView = new CommentPublishView(this, this);
		setContentView(commentView);
	}

	boolean isAddComment;
	
	/**添加点评*/
	String bussinessId;

	/**修改点评*/
	String commentId;
	
	float oldLevel;
	
	String oldRemark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readIntent();
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * A missing isAddComment extra means edit mode. Add mode reads only bussinessId, while edit
	 * mode reads the comment id, old rating and old text, so the other mode's fields stay at their
	 * defaults.
	 */
	private void readIntent() {
		Intent intent = getIntent();
		isAddComment = intent.getBooleanExtra("isAddComment", false);
		if(isAddComment){
			bussinessId = intent.getStringExtra("bussinessId");
		} else {
			commentId = intent.getStringExtra("commentId");
			// The old rating defaults to 10.0 when the caller sends none.
			oldLevel = intent.getFloatExtra("oldLevel", 10.0f);
			oldRemark = intent.getStringExtra("oldRemark");
		}
	}
}
