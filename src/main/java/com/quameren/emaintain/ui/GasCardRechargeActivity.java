/*
 * Hosts the gas card recharge screen: it loads a title-less layout, binds its views through
 * ButterKnife and places a GasCardJiShiFragment in the R.id.jishi_fragment container. The back
 * view finishes the activity and the record view opens GasCardRechargeRecordActivity. The fragment
 * field is set in onCreate on both the new and the restored path, and onRestart depends on it to
 * call onUserVisible.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.fragment.GasCardJiShiFragment;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.PackageUtil;

public class GasCardRechargeActivity extends BaseActivityManager {

	private static final String className = GasCardRechargeActivity.class.getName();
	@BindView(R.id.gas_card_back)
	ImageView gasCardBack;
	@BindView(R.id.gas_card_go_record)
	TextView gasCardGoRecord;
	@BindView(R.id.view1)
	View view1;
	@BindView(R.id.lay_title)
	RelativeLayout layTitle;
	
	GasCardJiShiFragment fragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gas_card_recharge);
		ButterKnife.bind(this);
		// On a fresh start the fragment is added; after recreation the fragment manager restores
		// it, so it is only looked up again, which avoids adding a second copy.
		if (savedInstanceState == null) {
			addFragment();
		} else {
			fragment = (GasCardJiShiFragment) getSupportFragmentManager().findFragmentById(R.id.jishi_fragment);
		}
	}
	
	private void addFragment() {
		FragmentManager fManager = getSupportFragmentManager();
		FragmentTransaction transaction = fManager.beginTransaction();
		fragment = new GasCardJiShiFragment();
		transaction.add(R.id.jishi_fragment, fragment);
		transaction.commit();
	}
	
	@Override
	public void finish() {
		// Counts the activities in the task for this package; with fewer than two, restartApp runs
		// before the normal finish.
		if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
			EmaintainApp.restartApp();
		}
        
		super.finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onPageStart(getBaseContext(), "RefuelingPrepaidPublicityPage");
	}

	@OnClick({ R.id.gas_card_back, R.id.gas_card_go_record })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gas_card_go_record:
                startActivity(new Intent(this, GasCardRechargeRecordActivity.class));
                break;
            case R.id.gas_card_back:
                finish();
                break;
        }
    }
    
	@Override
	protected void onRestart() {
		super.onRestart();
		fragment.onUserVisible();
	}
}
