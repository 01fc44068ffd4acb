/*
 * Settings screen whose content is the inner SettingView, a frame built from a layout whose rows
 * all share one click listener and whose push checkbox has its own change listener. On creation
 * the view fills the login or switch-account label and the cache size, then asks the server for
 * the current message push mode; toggling the checkbox sends the new mode back. Sharing, about,
 * update check, login and exit are started by the view's helper methods. Activity results are
 * passed to a handler that the share service looks up by request code.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.UpgradeHandler;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.update.UpdateManager;
import com.quameren.emaintain.utils.CacheUtils;
import com.umeng.socialize.sso.v;

public class SettingActivity extends BaseBackTitleActivity {

	@Override
	protected void setContentView() {
		SettingView view = new SettingView(this);
		setContentView(view);
	}

	@Override
	protected void setTitleViews() {
		title = "设置";
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// The share service returns a handler for this request code, or null when it has none;
    	// only a non-null handler receives the result.
    	v umengSsoHandler = ShareHelper.getSocialService().a().a(requestCode);
		if (umengSsoHandler != null) {
			umengSsoHandler.a(requestCode, resultCode, data);
		}
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public static void launch(Context ctx) {
		Intent intent = new Intent(ctx, SettingActivity.class);
		ctx.startActivity(intent);
	}
	
	class SettingView extends FrameLayout {
		final SettingActivity activity = SettingActivity.this;
		/**
		 * Row label whose text depends on whether a user is logged in.
		 */
		private TextView accountChangeText;
		private TextView exitButton;
		TextView cacheSizeView;
		
        private View clearCacheItem;

		private View accountChangedItem;
		private View tellFriendsItem;
		private View checkNewItem;
		private View aboutOurItem;
		private View unbindTelephoneItem;
		
		CheckBox msgPushCheckBox;
		
		private CompoundButton.OnCheckedChangeListener pushCheckListener = new MessagePushCheckListener(this);
		
		/**
		 * Defaults to false until something sets it.
		 */
		boolean pushEnabled = false;
		
		private View.OnClickListener clickListener = new SettingClickListener(this);
		
		public SettingView(Context context) {
			super(context);
			initViews();
			populateViews();
		}

		private void initViews() {
			View view = View.inflate(getContext(), R.layout.pop_mycenter_more,
					this);
			// Each cast fixes the layout type expected for that row; a different widget type in
			// the layout throws ClassCastException at inflation time.
			tellFriendsItem = (LinearLayout) view
					.findViewById(R.id.tell_friends);
			checkNewItem = (LinearLayout) view.findViewById(R.id.check_new);
			aboutOurItem = (LinearLayout) view.findViewById(R.id.about_our);
			accountChangedItem = (LinearLayout) view
					.findViewById(R.id.account_changed);
			clearCacheItem = (RelativeLayout) view.findViewById(R.id.clearCache);
			accountChangeText = (TextView) view
					.findViewById(R.id.account_change_tv);
			unbindTelephoneItem = view.findViewById(R.id.unbind_telephone);
			msgPushCheckBox = (CheckBox) view.findViewById(R.id.mycenter_menu_setMsgPushMode_cb);
			exitButton = (TextView) view.findViewById(R.id.exit_app);
			cacheSizeView = (TextView) view.findViewById(R.id.cacheSize);
			
			tellFriendsItem.setOnClickListener(clickListener);
			checkNewItem.setOnClickListener(clickListener);
			aboutOurItem.setOnClickListener(clickListener);
			accountChangedItem.setOnClickListener(clickListener);
			clearCacheItem.setOnClickListener(clickListener);
			exitButton.setOnClickListener(clickListener);
			unbindTelephoneItem.setOnClickListener(clickListener);
			msgPushCheckBox.setOnCheckedChangeListener(pushCheckListener);
		}
		
		private void populateViews() {
			// The label is chosen once, when the view is built, from the login state at that
			// moment.
			accountChangeText.setText(UserSessionManager.isLoggedIn() ? "账户切换" : "用户登录");
			// The cache size is computed from the application context and shown as returned.
			cacheSizeView.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
			
			fetchSettings();
		}
		
		/**
		 * Sends "1" to turn push on and "0" to turn it off for the current user, with a callback
		 * that gets this view, the activity and a message string.
		 */
		final void updatePushMode(boolean pushEnabled) {
			ApiClient.SINGLETON.setMsgPushMode(UserSessionManager.getUserInfoId(), pushEnabled ? "1" : "0", 
					new MessagePushModeCallback(this, SettingActivity.this, "处理中..."));
		}
		
		private void fetchSettings() {
			// The push mode is only requested here; the callback applies the result to the view.
			ApiClient.SINGLETON.getMsgPushMode(UserSessionManager.getUserInfoId(), new MessageLevelCallback(this));
		}
		
		protected void openLogin() {
			Intent intent = new Intent(getContext(), LoginActivity.class);
			startActivity(intent);
		}

		final void shareApp() {
			ShareHelper.shareText(null, "我的养车宝，我的爱车保养专家！",
					"http://d.carapp.example?sourceid=" + DeviceInfo.getDeviceId(), null);
			ShareHelper.share(SettingActivity.this);
		}
		
		protected void exitApp() {
			EmaintainApp.getInstance().quitApp(true);
		}
		
		protected void openAboutUs() {
			Intent intent = new Intent(getContext(), AboutUsActivity.class);
			startActivity(intent);
		}
		
		protected void checkUpdate() {
			// The cast gives the null argument a fixed parameter type for the call.
			UpdateManager.checkUpgrade(getContext(), (UpgradeHandler) null);
		}

		
	}
	
}
