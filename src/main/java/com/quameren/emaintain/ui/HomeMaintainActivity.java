/*
 * Runs a three-step home maintenance flow in one container. Step 1 is shown on creation,
 * openWithInfos moves to step 2 with the given infos, and showStep3 follows. Each step replaces
 * the container's fragment and is recorded in currentFragment. The step-2 fragment is also kept so
 * it can hand its order info to step 3. A bottom description dialog, built once and reused, opens
 * from the title's neighbor button and on the first window focus of a first start. The payment
 * amount is kept in a text view through setPaymoney and getPaymoney.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.model.HomeMaitainInfos;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.HomeMaintainInfoDialog;
import com.quameren.emaintain.ui.fragment.HomeMaitainStep1Fragment;
import com.quameren.emaintain.ui.fragment.HomeMaitainStep2Fragment;
import com.quameren.emaintain.ui.fragment.HomeMaitainStep3Fragment;

public class HomeMaintainActivity extends BaseBackTitleActivity {

	public static final String FROM_PAGE_KEY = "FROM_PAGE";
	RadioGroup tabGroup;
	Button nextButton;
	/**
	 * The fragment now in homemaitain_container, reassigned by each showStep method.
	 */
	Fragment currentFragment;
	private View paymoneyLayout;
	private TextView paymoneyText;
	/**
	 * Set only by showStep2 and read by showStep3.
	 */
	private HomeMaitainStep2Fragment step2Fragment;
	private CommonDialog descriptionDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showStep1();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_home_maintain);
		tabGroup = (RadioGroup) findViewById(R.id.homemaitain_tab_group);
		paymoneyLayout = findViewById(R.id.homemaitain_paymoney_lay);
		paymoneyText = (TextView) findViewById(R.id.homemaitain_paymoney);
		nextButton = (Button) findViewById(R.id.homemaitain_next);
		nextButton.setOnClickListener(nextClickListener);
	}

	@Override
	protected void setTitleViews() {
		title = "上门保养";
		titleNeighborBtn.setVisibility(View.VISIBLE);
		titleNeighborBtn.setText("说明");
		titleNeighborBtn.setTextSize(14.0f);
	}

	@Override
	protected void onTitleNeighborClick() {
		showDescriptionDialog();
	}

	/**
	 * Field initializers run when the activity object is constructed, so the listener exists by
	 * the time setContentView attaches it to nextButton.
	 */
	private View.OnClickListener nextClickListener = new HomeMaintainNextClick(this);

	/**
	 * Static, so it lasts for the whole process: the first-start dialog opens at most once per
	 * process, even when the activity is opened again.
	 */
	private static boolean dialogShown = false;

	@Override
	public void onWindowFocusChanged(
			boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus
				&& AppInitializer.isFirstStart()
				&& !dialogShown) {
			showDescriptionDialog();
			dialogShown = true;
		}
	}

	protected void showDescriptionDialog() {
		// The first call builds the dialog and sets its animation, hidden title and bottom
		// gravity. Later calls only show the same instance again.
		if (descriptionDialog == null) {
			descriptionDialog = DialogUtils
					.createFullWidthDialog(
							this,
							new HomeMaintainInfoDialog(
									this));
			descriptionDialog
					.getWindow()
					.setWindowAnimations(
							R.style.ThemeUpDownWindowAnimation);
			descriptionDialog.setTitleVisible(
					false).setGravity(Gravity.BOTTOM)
					.show();
		} else {
			descriptionDialog.show();
		}
	}

	private void showStep1() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm
				.beginTransaction();
		transaction.replace(
				R.id.homemaitain_container,
				(currentFragment = new HomeMaitainStep1Fragment()));
		transaction.commit();
	}

	private void showStep2(HomeMaitainInfos infos) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm
				.beginTransaction();
		// Step 2 is built with the infos passed to openWithInfos.
		HomeMaitainStep2Fragment f2 = new HomeMaitainStep2Fragment(
				infos);
		step2Fragment = f2;
		transaction.replace(
				R.id.homemaitain_container,
				(currentFragment = f2));
		transaction.commit();
	}

	final void showStep3() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm
				.beginTransaction();
		HomeMaitainStep3Fragment f3 = new HomeMaitainStep3Fragment();
		transaction.replace(
				R.id.homemaitain_container,
				(currentFragment = f3));
		transaction.commit();
		// Requires step 2 to have been shown first, because only showStep2 sets step2Fragment.
		step2Fragment.fillOrderInfo(f3);
	}

	public void openWithInfos(HomeMaitainInfos infos) {
		paymoneyLayout.setVisibility(View.VISIBLE);
		((RadioButton)tabGroup.getChildAt(1)).setChecked(true);
		showStep2(infos);
	}

	public void setPaymoney(String paymoney) {
		paymoneyText.setText(paymoney);
	}

	public String getPaymoney() {
		// Only the ￥ sign is removed, so "￥128" returns "128" and any other text is kept.
		return paymoneyText.getText()
				.toString()
				.replace("￥", "");
	}
}
