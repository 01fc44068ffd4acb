/*
 * Lets the user edit and submit a free-text "other" request that arrives as a UserWants extra.
 * setTitleViews shows a submit button, and setContentView installs an OtherWantView. That view
 * prefills the text from the request title, shows any rejection remark and opens the keyboard
 * after a delay. Tapping submit checks the text, then gathers the located city, the contact flag,
 * the model id and the request's ids, and sends them through ApiClient with the view's
 * SaveResponseHandler.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.UserWants;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.InputUtils;

import java.util.Timer;

// 其他需求里面的内容输入框
public class IWantOtherActivity extends BaseBackTitleActivity {

	private UserWants userWants;

	private OtherWantView wantView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so userWants is already set when the view's constructor
		// reads its remark and title.
		userWants = (UserWants) getIntent().getSerializableExtra("UserWants");

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setTitleViews() {
		title = "其他需求";
		titleRightBtn.setText("提交");
		titleRightBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setContentView() {
		wantView = new OtherWantView(getBaseContext());
		setContentView(wantView);
	}

	@Override
	protected void onTitleRightBtnClick() {
		String text = wantView.content.getText().toString();
		// TextUtils.isEmpty does not trim, so an entry of only spaces passes this check and is
		// submitted.
		if (TextUtils.isEmpty(text)) {
			ToastUtil.showToastDefault("内容不能为空");
		} else {
			// 提交请求
			String location = LocationManager2.getInstance().getLocatedCity();
			// The contact permission is sent as a string flag: checked gives "1", unchecked gives
			// "0".
			String allowContactStr = wantView.allowContact.isChecked() ? "1" : "0";
			String modelId = UserSessionManager.getModelId();
			String wantTypeId = userWants.getUserWantnessTypeId();
			// Both ids come from the UserWants passed in, and the response goes to the
			// SaveResponseHandler created in initListener.
			ApiClient.SINGLETON.submitUserWants(UserSessionManager.getCustomerId(), wantTypeId, text, allowContactStr, location,
					modelId, userWants.getUserWantnessId(), wantView.listener);
			// The keyboard is hidden only after a request is sent; on empty input it stays open
			// under the toast.
			InputUtils.hideSoftInput(getBaseContext(), wantView.content);
		}
	}

	class OtherWantView extends FrameLayout {
		final IWantOtherActivity activity = IWantOtherActivity.this;

		private CheckBox allowContact;
		private TextView rejectReason; // 被拒绝的时候才有
		EditText content; // 需求内容
		private BaseHttpHandler listener;

		public OtherWantView(Context context) {
			super(context);
			// Order matters: bindData uses the views found by initViews, and the listener is
			// created before any submit can read it.
			initViews();
			bindData();
			initListener();
		}

		private void initViews() {
			inflate(getBaseContext(), R.layout.activity_want_other, this);
			allowContact = (CheckBox) this.findViewById(R.id.allow_contact);
			rejectReason = (TextView) this.findViewById(R.id.reject_reason_tv);
			content = (EditText) this.findViewById(R.id.want_content_et);
		}

		private void bindData() {
			// 设置被拒绝的话
			if (!TextUtils.isEmpty(userWants.getRemark())) {
				// Shown only for a non-empty remark; otherwise the view keeps the visibility set
				// in its layout.
				rejectReason.setText("未通过原因：" + userWants.getRemark());
				rejectReason.setVisibility(View.VISIBLE);
			}
			// 设置内容
			content.setText(userWants.getTitle());
			InputUtils.requestInputFocus(content);

			showKeyboardDelayed();
		}

		private void initListener() {
			listener = new SaveResponseHandler(this);

		}

		public void showKeyboardDelayed() {
			// Runs IWantOtherRefreshTask once after 300 ms on the Timer's own thread, and each
			// call creates a new Timer.
			new Timer().schedule(new IWantOtherRefreshTask(this), 300);
		}

	}

}
