/*
 * Sends clicks on the annual survey detail screen's no-longer-remind button to the owning layout,
 * which submits the reminder setting. Clicks on any other view id are ignored.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.AnnualSurveyDetailActivity.DetailLayout;

class AnnualSurveyRemindClickListener implements View.OnClickListener {
	final DetailLayout owner;

	AnnualSurveyRemindClickListener(DetailLayout detailLayout) {
		this.owner=detailLayout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.annualsurvey_detail_nolonger_remind:
			owner.submitReminderSetting();
			break;

		default:
			break;
		}

	}
}
