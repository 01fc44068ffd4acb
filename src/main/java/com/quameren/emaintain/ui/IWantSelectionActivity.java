/*
 * Shows the list of request types fetched from the server and sends the user on to the detail
 * screen for a chosen type. WantSelectionView builds the list and hands item clicks and "other"
 * clicks to separate listener classes. It requests the types through ApiClient with a
 * UserWantsTypesHandler. openTypeDetail starts IWantTypeDetailActivity for a result.
 * onActivityResult closes this screen when either request code comes back with RESULT_OK.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.UserWantsType;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.WantsTypeAdapter;

// 需求类型列表界面
public class IWantSelectionActivity extends BaseBackTitleActivity {

	public static final int REQUEST_CODE_FIRST = 11;
	public static final int REQUEST_CODE_SECOND = 12;

	private WantSelectionView contentView;

	@Override
	protected void setTitleViews() {
		title = "要什么";
	}

	@Override
	protected void setContentView() {
		contentView = new WantSelectionView(getBaseContext());
		setContentView(contentView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For example, requestCode 12 with RESULT_OK also finishes this activity, while a
		// cancelled result leaves the list open.
		if ((requestCode == REQUEST_CODE_SECOND || requestCode == REQUEST_CODE_FIRST) && resultCode == RESULT_OK) {
			finish();
		}
	}

	class WantSelectionView extends FrameLayout {
		final IWantSelectionActivity activity = IWantSelectionActivity.this;

		WantsTypeAdapter wantsTypeAdapter;
		private ListView typeList;

		TextView otherWants; // 其他

		private BaseHttpHandler listener;
		/**
		 * Field initializers run before the constructor body, so this listener already exists when
		 * initAdapter attaches it.
		 */
		private AdapterView.OnItemClickListener itemClickListener = new WantTypeItemClickListener(this);

		public WantSelectionView(Context context) {
			super(context);
			initViews();
			initAdapter();
			initCallback();
			// The request is sent last because initCallback must first create the handler passed
			// to it.
			loadWantsTypes();
		}

		private void initViews() {
			inflate(getBaseContext(), R.layout.activity_wants_type, this);
			typeList = (ListView) findViewById(R.id.wants_type_lv);
			otherWants = (TextView) findViewById(R.id.other_wants);
		}

		private void initAdapter() {
			wantsTypeAdapter = new WantsTypeAdapter(getBaseContext());
			typeList.setOnItemClickListener(itemClickListener);
			typeList.setAdapter(wantsTypeAdapter);
			otherWants.setOnClickListener(new WantSelectionClickListener(this));
		}

		private void initCallback() {
			listener = new UserWantsTypesHandler(this);
		}

		private void loadWantsTypes() {
			ApiClient.SINGLETON.getUserWantsTypes(listener);
		}

		final void openTypeDetail(UserWantsType wantsType) {
			// 显示需求类型的详情
			Intent intent = new Intent(IWantSelectionActivity.this, IWantTypeDetailActivity.class);
			Bundle b = new Bundle();
			// The key "wantsType" must match the one IWantTypeDetailActivity reads in its
			// onCreate.
			b.putSerializable("wantsType", wantsType);
			intent.putExtras(b);
			IWantSelectionActivity.this.startActivityForResult(intent, REQUEST_CODE_SECOND);
		}
	}

}
