/*
 * Personal center tab inside HomeActivityGroup. It builds MyCenterView and listens for the group's
 * refresh broadcast from onCreate until onDestroy. On each window attach it resets the view, loads
 * car and service status only for a logged-in user, then redraws, and it passes Back to the parent
 * group.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.UserSessionManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.quameren.emaintain.data.model.CarDetail;

import java.util.LinkedList;

public class MyCenterActivity extends Activity {
    public static final String TAG = MyCenterActivity.class.getSimpleName();

    MyCenterView myCenterView;
    PopupWindow loadingPopup;

    private BroadcastReceiver receiver = new MyCenterReceiver(this);

	/**
	 * Returns the index of the last car whose mainStatus is "1", or 0 when no car has it or the
	 * list is empty; for example, statuses 0, 1, 1 give 2. Each car needs a non-null status.
	 */
	final int findMainCarIndex(LinkedList<CarDetail> carList) {
		int index = 0;
		for (int i = 0; i < carList.size(); i++) {
			if (carList.get(i).getMainStatus().equals("1")) {
				index = i;
			}
		}
		return index;
	}

	final void dismissPopup() {
		if (loadingPopup != null) {
			loadingPopup.dismiss();
		}
	}
	
	protected void gotoLogin() {
		dismissPopup();
		Intent loginIntent = new Intent(MyCenterActivity.this, LoginActivity.class);
		// The popup is dismissed first so it does not stay over the login screen; request code
		// 0x100 is 256.
		startActivityForResult(loginIntent, 0x100);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myCenterView = new MyCenterView(this, this);
		setContentView(myCenterView);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.quameren.emaintain.ui.mycenteractivity");
		registerReceiver(receiver, filter);//注册此广播接收者
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		myCenterView.reset();
		if (UserSessionManager.isLoggedIn()) {
			myCenterView.loadCarInfo();
			myCenterView.loadServiceStatus();
        }
		myCenterView.refreshView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return getParent().onKeyDown(keyCode, event); // 要调用父控件的onKeyDown，否则HomeActivityGroup的onKeyDown不会被调用
		} else {
			return super.onKeyDown(keyCode, event);	
		}
    }

}
