/*
 * Shows one request type's fee and description and lets the user write and submit a request for
 * it. The UserWantsType arrives under the "wantsType" extra and is read before super.onCreate. The
 * title falls back to an empty string when the type is null. WantTypeDetailView prefills the text
 * from the type title and focuses the field with the cursor at the end. It opens the keyboard
 * after 300 ms and hands submission to WantTypeSaveClickListener.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.UserWantsType;
import com.quameren.emaintain.utils.InputUtils;

import java.util.Timer;

// 需求类型的详情
public class IWantTypeDetailActivity extends BaseBackTitleActivity {

	private WantTypeDetailView contentView;

	UserWantsType wantsType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		wantsType = (UserWantsType) getIntent().getExtras().get("wantsType");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setTitleViews() {
		title = wantsType == null ? "" : wantsType.getTitle();
	}

	@Override
	protected void setContentView() {
		contentView = new WantTypeDetailView(getBaseContext());
		setContentView(contentView);
	}

	class WantTypeDetailView extends FrameLayout {
		final IWantTypeDetailActivity activity = IWantTypeDetailActivity.this;

		private TextView priceView;
		private TextView introView;
		CheckBox allowContactBox;
		private Button submitButton;

		EditText contentEdit;

		public WantTypeDetailView(Context context) {
			super(context);
			initViews();
			initListeners();
			fillData();
		}

		private void initViews() {
			inflate(getBaseContext(), R.layout.activity_wants_type_detail, this);
			priceView = (TextView) findViewById(R.id.price);
			introView = (TextView) findViewById(R.id.intro);
			allowContactBox = (CheckBox) findViewById(R.id.allow_contact);
			submitButton = (Button) findViewById(R.id.submit);
			contentEdit = (EditText) this.findViewById(R.id.want_content_et);
			// For a type titled X, the field starts as "我要X！".
			contentEdit.setText("我要" + wantsType.getTitle() + "！");// 设置需求内容
		}

		private void initListeners() {
			submitButton.setOnClickListener(new WantTypeSaveClickListener(this));
			InputUtils.requestInputFocus(contentEdit);
			String str = contentEdit.getText().toString().trim();
			// The cursor goes after the trimmed prefilled text, so typing continues the sentence.
			contentEdit.setSelection(str.length());
			showKeyboardDelayed();
		}

		private void fillData() {
			// Price and description keep their layout text when no type was passed.
			if (wantsType != null) {
				priceView.setText(wantsType.getFee());
				introView.setText(wantsType.getTypeDetail());
			}
		}

		public void showKeyboardDelayed() {
			new Timer().schedule(new WantTypeDetailRefreshTask(this), 300);
		}

	}

}
