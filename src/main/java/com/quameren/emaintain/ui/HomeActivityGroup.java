/*
 * Home tab host with three tabs (main, collection and personal center), each run as an embedded
 * activity. Radio button events lead to showMain, showMainSpare, showMyCollect or showMyCenter,
 * which record currentTab and swap the content. updateTab runs on create and on restart: it either
 * notifies the personal center or re-checks the message badge, and on the main tab it picks the
 * spare screen when no user id is stored. Back opens an exit dialog, and a volume-key sequence
 * opens crash info when logging is enabled.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.UserSessionManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.data.MsgTipStore;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.widget2.BadgeView;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;

public class HomeActivityGroup extends AbstractMyActivityGroup{

	public static final String TAG = HomeActivityGroup.class.getSimpleName();
	
	private BadgeView msgBadge;
	
	protected boolean spareMode;
	
	protected int currentTab;
	
	private RadioButton mainTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before super.onCreate, because that call runs setupTabs, which
		// looks up the radio buttons with findViewById.
		setContentView(R.layout.activity_group_home);
		super.onCreate(savedInstanceState);
		// global
		EmaintainApp.getInstance().addActivity(this);
		
		// 主页按钮
		mainTab = (RadioButton)findViewById(R.id.main_activitygroup_btm_main_rb);
		// If the button was unchecked, this fires onCheckedChanged through the listener set in
		// setupTabs; spareMode is still false, so showMain starts MainActivity and sets currentTab
		// before updateTab reads it.
		checkMainTab();
		
		// 消息小红点
		showMessageBadge();
		
		// If the main tab is current, this either switches to the spare screen or calls refreshUI
		// on MainActivity.instance, which needs MainActivity to have been created first.
		updateTab();
	}
	
	/**
	 * 选上主页
	 */
	private void checkMainTab(){
		mainTab.setChecked(true);
	}
	
	/**
	 * 显示消息小红点
	 */
	private void showMessageBadge(){
		// The tip is cleared right after the badge is shown, so one stored tip shows the badge
		// once, and later calls create no new badge until another tip is stored.
		if(MsgTipStore.hasTip()){
			msgBadge = new BadgeView(HomeActivityGroup.this, (View) findViewById(R.id.main_activitygroup_btm_mycenter_msgtip));
			msgBadge.setBackgroundResource(R.drawable.ic_main_msg_mark);
			msgBadge.setPosition(2);
			msgBadge.setMargins(DeviceUtils.dpToPx(HomeActivityGroup.this, 35.0F),DeviceUtils.dpToPx(HomeActivityGroup.this, 10.0F));
			msgBadge.setWidth(DeviceUtils.dpToPx(HomeActivityGroup.this, 10.0F));
			msgBadge.setHeight(DeviceUtils.dpToPx(HomeActivityGroup.this, 10.0F));
			msgBadge.show();
			MsgTipStore.clearTip();
		}
	}
	
	/**
	 * Checks only the stored user id: true when it is empty, which sends the main tab
	 * to the spare screen. The city is not consulted.
	 */
	private boolean hasCityChanged(){
		return TextUtils.isEmpty(UserSessionManager.getCustomerId());
	}
	
	private void sendMyCenterBroadcast(){
		Intent pushIntent = new Intent();
		// This action string matches the filter that MyCenterActivity registers, so that
		// activity's receiver handles the broadcast.
		pushIntent.setAction("com.quameren.emaintain.ui.mycenteractivity");	
		sendBroadcast(pushIntent);
	}
	
	@Override
	protected void setupTabs() {
		// 主页
		listenToRadioButton(R.id.main_activitygroup_btm_main_rb);
		// 我的收藏
		listenToRadioButton(R.id.main_activitygroup_btm_mycollect_rb);
		// 个人中心
		listenToRadioButton(R.id.main_activitygroup_btm_mycenter_rb);
	}
	
	public void updateTab(){
		// When the personal center is showing, it is told to refresh by broadcast; on any other
		// tab the message badge is re-checked instead.
		if(isMyCenterTabSelected()){
			sendMyCenterBroadcast();
		} else {
			showMessageBadge();
		}
		if(isMainTabSelected()){
			if(hasCityChanged()){
				showMainSpare();
			} else {
				// When a user id exists, MainActivity reloads only if the city or user changed,
				// and a group that was in spare mode then swaps back to the main screen.
				MainActivity.instance.refreshUI(false);
				if(spareMode){
					showMain();
				}
			}
		}
	}
	
	protected void showMainSpare(){
		spareMode = true;
		currentTab = R.id.main_activitygroup_btm_main_rb;
		showTab("content_mainspare", MainSpareActivity.class);
	}
	
	@Override
	protected ViewGroup getContainer() {
		return (ViewGroup) findViewById(R.id.main_activitygroup_container);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		// Back is always consumed here and never finishes the group directly; the exit choice is
		// left to ExitDialogListener. Child tabs forward their back key here through getParent.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
				// 处理主页，我的收藏, 个人中心
				DialogUtils
						.showDialog(this)
						.showTitle("退出程序")
						.setMessage("确定要退出应用吗？")
						.setOkButton("确定")
						.setCancelButton("取消")
						.setCallback(new ExitDialogListener(this));
				ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	// 音量键按 上、下、上、下 的顺序打开崩溃信息页（仅调试模式）
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		boolean ret;
		// Trace: up sets the first flag, down the second, up the third and down the fourth; with
		// all four set, the flags reset and the crash screen opens. An up before any down, or a
		// down with no earlier up, resets the sequence. Every volume event still reaches super.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
			LogUtil.d(TAG, "KEYCODE_VOLUME_UP");
			if (volumeUpFirst == false) {
				volumeUpFirst = true;
				ret = super.dispatchKeyEvent(event);
			} else if (volumeUpFirst == true && volumeDownFirst == true) {
				if (volumeUpSecond == true) {
					resetVolumeKeys();
					ret = super.dispatchKeyEvent(event);
				} else {
					volumeUpSecond = true;
					ret = super.dispatchKeyEvent(event);
				}
			} else {
				resetVolumeKeys();
				ret = super.dispatchKeyEvent(event);
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
			LogUtil.d(TAG, "KEYCODE_VOLUME_DOWN");
			if (volumeDownFirst == false && volumeUpFirst == true) {
				volumeDownFirst = true;
			} else if (volumeUpFirst == true && volumeDownFirst == true && volumeUpSecond == true) {
				volumeDownSecond = true;
			} else {
				resetVolumeKeys();
			}
			if (volumeUpFirst == true && volumeUpSecond == true && volumeDownFirst == true && volumeDownSecond == true) {
				resetVolumeKeys();
				if (LogUtil.isLoggable()) {
					Intent intent = new Intent(HomeActivityGroup.this, SeeCrashInfoActivity.class);
					startActivity(intent);
				}
			}
			ret = super.dispatchKeyEvent(event);
		} else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

	private boolean volumeUpFirst = false;
	private boolean volumeUpSecond = false;
	private boolean volumeDownFirst = false;
	private boolean volumeDownSecond = false;

	public void resetVolumeKeys() {
		volumeUpFirst = volumeUpSecond = volumeDownFirst = volumeDownSecond = false;
	}

	protected void showMain(){
		spareMode = false;
		currentTab = R.id.main_activitygroup_btm_main_rb;
		// Each tab uses its own id, so the main and spare screens are kept as separate activities,
		// and switching between them recreates neither.
		showTab("content_index", MainActivity.class);
	}
	
	protected void showMyCenter(){
		currentTab = R.id.main_activitygroup_btm_mycenter_rb;
		showTab("content_mycenter", MyCenterActivity.class);
		if (msgBadge != null) {
			msgBadge.hide();
		}
	}
	
	protected void showMyCollect(){
		currentTab = R.id.main_activitygroup_btm_mycollect_rb;
		showTab("content_collect", MyCollectionActivity.class);
	}
	
	public boolean isMainTabSelected(){
		return currentTab == R.id.main_activitygroup_btm_main_rb;
	}
	
	public boolean isMyCenterTabSelected(){
		return currentTab == R.id.main_activitygroup_btm_mycenter_rb;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the newly checked button acts; the button being unchecked also calls back, with
		// false, and is ignored.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.main_activitygroup_btm_main_rb:
				if(spareMode){
					showMainSpare();
				}else{
					showMain();
				}
				break;
			case R.id.main_activitygroup_btm_mycollect_rb:
				showMyCollect();
				break;
			case R.id.main_activitygroup_btm_mycenter_rb:
				showMyCenter();
				break;
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning to the group re-runs updateTab, so a login change made elsewhere reaches the
		// visible tab.
		updateTab();
	}
}
