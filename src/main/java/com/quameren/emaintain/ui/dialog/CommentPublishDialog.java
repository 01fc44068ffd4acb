/*
 * Comment entry popup: a text box plus submit and cancel views, handled by
 * CommentPublishClickListener. The soft keyboard is requested at construction, and again 300 ms
 * after each window focus gain through a Timer running KeyboardShowTask. The setters choose where
 * submit sends the text. submitCallback shows a progress dialog and is handed to ApiClient for the
 * response.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.utils.InputUtils;

import java.util.Timer;

public class CommentPublishDialog extends DialogHolderView {

	public CommentPublishDialog(Context context) {
		super(context);
		initViews();
		bindListeners();
	}

	EditText remarkInput;
	private ImageView submitButton,cancelButton;
	private View.OnClickListener clickListener = new CommentPublishClickListener(this);
	
	private void initViews(){
		View.inflate(getContext(), R.layout.dialoglay_comment_publish, this);
		remarkInput = (EditText) findViewById(R.id.comment_publish_remark);
		submitButton = (ImageView) findViewById(R.id.comment_publish_submit);
		cancelButton = (ImageView) findViewById(R.id.comment_publish_cancel);
	}
	
	private void bindListeners(){
		InputUtils.showSoftInput(getContext(), remarkInput);
		cancelButton.setOnClickListener(clickListener);		
		submitButton.setOnClickListener(clickListener);
	}
	
	 @Override
	 public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if(hasWindowFocus){
			showKeyboardDelayed();
		}
	 }
	 
	 public void showKeyboardDelayed(){
		 // Each call creates a new Timer whose task runs off the UI thread; KeyboardShowTask hands
		 // the work on through MainThreadHelper.
		 new Timer().schedule(new KeyboardShowTask(this), 300);
	 }
	
	private String primaryTargetId;
	private String replyTargetId;
	private String secondaryTargetId;
	boolean anonymous = false;
	
	
	private BaseHttpHandler submitCallback = new CommentPostHandler(this);

	/**
	 * The primary target wins: if set, the text goes out as a customer comment. Otherwise it goes
	 * out as a user comment aimed at the reply target, or at the secondary target when no reply
	 * target is set. E.g. primary empty, reply "r1" and secondary "s1" send to "r1". The context
	 * must be an Activity for the cast.
	 */
	final void submit(String content){
		submitCallback.showProgressDialog((Activity)getContext());
		if(hasPrimaryTarget()){
			ApiClient.SINGLETON.submitCustomerComment(
					UserSessionManager.getCustomerId(),primaryTargetId,content,submitCallback);
		}
		else{
			ApiClient.SINGLETON.submitUserComment(
					UserSessionManager.getUserInfoId(), hasReplyTarget()?replyTargetId:secondaryTargetId, content, submitCallback);
		}
	}
	
	final boolean hasReplyTarget(){
		return !TextUtils.isEmpty(replyTargetId);
	}

	final boolean hasSecondaryTarget(){
		return !TextUtils.isEmpty(secondaryTargetId);
	}
	
	final boolean hasPrimaryTarget(){
		return !TextUtils.isEmpty(primaryTargetId);
	}
	
	public void setPrimaryTargetId(String commentId){
		primaryTargetId = commentId;
	}
	
	public void setReplyTargetId(String commentId){
		replyTargetId = commentId;
		remarkInput.setHint("我来说两句~");
	}
	
	
	public void setAnonymous(boolean value){
		anonymous = value;
	}

	public void setSecondaryTargetId(String commentId){
		secondaryTargetId = commentId;
		remarkInput.setHint("我来说两句~");
	}
}
