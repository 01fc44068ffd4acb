/*
 * Shows one reminder clock, either an annual inspection or a point-clearing one, passed in by the
 * launching intent as a type code and a ClockDetail. The clock extras are read before
 * super.onCreate, so clockType and clockDetail are already filled when the base setup runs.
 * DetailLayout builds the views and fills them from clockDetail. The edit button opens
 * DrivingLicenseDateActivity for a result. On RESULT_OK the returned intent's detail replaces the
 * current one, the layout is refreshed, and RESULT_OK is passed on to this activity's caller.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ClockDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;

public class AnnualSurveyDetailActivity extends BaseBackTitleActivity {

	/**
	 * Request code that onActivityResult matches to recognise the date-edit result.
	 */
	public static final int REQUEST_CODE_DRIVING_LICENSE = 2;
	/**
	 * Rule text for the point-clearing kind, shown in the explanation dialog from
	 * onTitleNeighborClick.
	 */
	public static final String FINE_RULE_TEXT = "1. 违章消分的周期为1 年，自“驾驶证起始日期”开始计算，建议在1 周期内将违章处理完毕。否则本周期内的扣分将在下周期处理，容易导致下周期无分可扣的情况；\n" + "2. 为当前服务车辆设置闹钟，如需为其他车辆设置闹钟，请到车库中切换服务车辆。";
	public static final String ANNUAL_RULE_TEXT = "1. 该提醒针对小型、微型、非营运载客汽车，6 年以内每2 年检验一次；超过6 年的，每年检验一次；超过15 年的，每6个月检验一次；\n" + "2. 年检前请确保已经处理所有违章，并且保险已经续约；\n" + "3. 为当前服务车辆设置闹钟，如需为其他车辆设置闹钟，请到车库中切换服务车辆。";
	public static final String TAG = AnnualSurveyDetailActivity.class.getSimpleName();
	private int clockType;
	ClockDetail clockDetail;
	final String annualNoticeText="1.从领取驾驶证日期算起，每12个月，您有12分的扣分限额，12个月到期清零，当年扣分超过12分，可分两年消分，否则第二年年检过不去;\n"+
			"2.将会在下次%s最后日期的60天、30天、10天上午10点提醒您及时验车";

	final String fineNoticeText="1.从领取驾驶证日期算起，每12个月，您有12分的扣分限额，12个月到期清零，当年扣分超过12分，可分两年消分，否则第二年年检过不去;\n"+
			"2.将会在下次%s最后日期的60天、30天、10天上午10点通过免费短信和系统消息的方式提醒您及时消分";

	private DetailLayout detailLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// A missing extra gives -1, which is not 1, so the layout then treats the clock as
		// point-clearing.
		clockType = intent.getIntExtra("EXTRA_KEY_CLOCK_TYPE", -1);
		loadClockDetail(intent);
		super.onCreate(savedInstanceState);
	}

	private void loadClockDetail(Intent intent) {
		clockDetail = (ClockDetail) intent.getSerializableExtra("EXTRA_KEY_CLOCK_DETAIL");
	}

	@Override
	protected void setContentView() {
		detailLayout = new DetailLayout(this);
		setContentView(detailLayout);
	}

	@Override
	protected void setTitleViews() {
		// The title uses MaintainClockActivity.isAnnualCheckType, while DetailLayout decides the
		// kind by comparing clockType with 1.
		title = MaintainClockActivity.isAnnualCheckType(clockType) ? "年检提醒" : "消分提醒";
		titleRightBtn.setText("修改");
		titleRightBtn.setVisibility(View.VISIBLE);
		titleNeighborBtn.setText("说明");
		titleNeighborBtn.setTextSize(14);
		titleNeighborBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onTitleNeighborClick() {
		DialogUtils.showDialog(this, false).setOkButton("确定").setMessage(detailLayout.isAnnualSurvey() ? ANNUAL_RULE_TEXT : FINE_RULE_TEXT);
	}

	@Override
	protected void onTitleRightBtnClick() {
		// 新旧驾驶证日期修改
		if (clockDetail != null) {
			Intent intent = new Intent(this, DrivingLicenseDateActivity.class);
			intent.putExtra("EXTRA_KEY_CLOCK_TYPE", clockType);
			intent.putExtra("from_which_page", TAG);
			// Passes the current register date so the edit screen receives the existing value.
			intent.putExtra("old_drive_date", clockDetail.getRegisterDate());
			startActivityForResult(intent, REQUEST_CODE_DRIVING_LICENSE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CODE_DRIVING_LICENSE:
			if (resultCode == RESULT_OK) {
				// Replaces clockDetail with whatever the result intent carries under the same key.
				// If that extra is absent, clockDetail becomes null and refresh leaves the views
				// as they were.
				loadClockDetail(data);
				detailLayout.refresh();
				// Propagates success so the screen that opened this one also receives RESULT_OK.
				setResult(RESULT_OK);
			}
			break;
		}
	}

	class DetailLayout extends FrameLayout {
		final AnnualSurveyDetailActivity activity = AnnualSurveyDetailActivity.this;

		private TextView drivingLicenseDateText;
		private TextView nextTitleText;
		private TextView nextDateText;
		private TextView lastTitleText;
		private TextView lastDateText;
		private TextView ruleExplainText;
		private TextView dateNum1Text;
		private TextView dateNum2Text;
		private TextView dateNum3Text;
		private Button remindButton;
		private View lastDateLayout;

		/**
		 * Field initializers run before the constructor body, so the listener already exists when
		 * bindViews attaches it.
		 */
		private View.OnClickListener clickListener = new AnnualSurveyRemindClickListener(this);

		public DetailLayout(Context context) {
			super(context);
			bindViews();
			// Fills the views right after binding; refresh does nothing while clockDetail is null.
			refresh();
		}

		private void bindViews() {
			inflate(AnnualSurveyDetailActivity.this, R.layout.activity_annualsurvey_detail, this);
			drivingLicenseDateText = (TextView) findViewById(R.id.annualsurvey_detail_drivinglicense_date);
			nextTitleText = (TextView) findViewById(R.id.annualsurvey_detail_next_as_title);
			nextDateText = (TextView) findViewById(R.id.annualsurvey_detail_next_as_date);
			lastTitleText = (TextView) findViewById(R.id.annualsurvey_detail_last_as_title);
			lastDateText = (TextView) findViewById(R.id.annualsurvey_detail_last_as_date);
			ruleExplainText = (TextView) findViewById(R.id.annualsurvey_detail_notify_rule_explain);
			dateNum1Text = (TextView) findViewById(R.id.annualsurvey_detail_date_num1);
			dateNum2Text = (TextView) findViewById(R.id.annualsurvey_detail_date_num2);
			dateNum3Text = (TextView) findViewById(R.id.annualsurvey_detail_date_num3);
			remindButton = (Button) findViewById(R.id.annualsurvey_detail_nolonger_remind);
			lastDateLayout = findViewById(R.id.annualsurvey_detail_last_date_lay);

			remindButton.setOnClickListener(clickListener);
		}

		final void refresh() {
			if (clockDetail != null) {
				String str=null;
				boolean isAnnual=isAnnualSurvey();
				String tp;
				if (isAnnual) {
					nextTitleText.setText("下次年检时间");
					lastTitleText.setText("上次年检时间");
					str="年检";
					tp="年检";
					ruleExplainText.setText(String.format(annualNoticeText, str));
				} else {
					nextTitleText.setText("下次消分时间");
					lastTitleText.setText("上次消分时间");
					str="消分";
					tp="消分";
					ruleExplainText.setText(String.format(fineNoticeText, str));
				}

				String text = isAnnual ? "行驶证" : "驾驶证";
				// Prefixes the register date with one of two licence labels, chosen by the clock
				// kind.
				String drivingLicenseDateTextStr = text+"登记日期：" + clockDetail.getRegisterDate();
				drivingLicenseDateText.setText(drivingLicenseDateTextStr);

				nextDateText.setText(clockDetail.getNextTime());
				// With no last time recorded, the whole last-date row is hidden instead of showing
				// an empty value.
				if (TextUtils.isEmpty(clockDetail.getLastTime())) {
					lastDateLayout.setVisibility(View.GONE);
				} else {
					lastDateText.setText(clockDetail.getLastTime());
					lastDateLayout.setVisibility(View.VISIBLE);
				}
				// 显示剩余天数数据
				showDayDigits(clockDetail.getNextDays());
				// 是否开启提醒
				if (isRemindEnabled()) {
					// Labels the button with the kind name; it is shown only while isRemindEnabled
					// is true.
					remindButton.setText(String.format("%s完成，不再提醒",tp));
					remindButton.setVisibility(View.VISIBLE);
				} else {
					remindButton.setVisibility(View.GONE);
				}
			}
		}

		private boolean isAnnualSurvey() {
			return clockType == 1;
		}

		private boolean isRemindEnabled() {
			// Only the exact string "1" counts as enabled, so null or any other status hides the
			// button.
			return "1".equals(clockDetail.getRemindStatus());
		}

		/**
		 * Spreads the first three characters of nextDays over three digit views and hides the
		 * views with no character. For example, "45" shows 4 and 5 and hides the third view, while
		 * "1234" shows only 1, 2 and 3. A null or empty value returns at once and keeps any digits
		 * shown before.
		 */
		private void showDayDigits(String nextDays) {
			if (TextUtils.isEmpty(nextDays)) {
				return;
			}
			if (nextDays.length() > 0) {
				dateNum1Text.setText(nextDays.charAt(0) + "");
				dateNum1Text.setVisibility(View.VISIBLE);
			} else {
				dateNum1Text.setVisibility(View.GONE);
			}
			if (nextDays.length() > 1) {
				dateNum2Text.setText(nextDays.charAt(1) + "");
				dateNum2Text.setVisibility(View.VISIBLE);
			} else {
				dateNum2Text.setVisibility(View.GONE);
			}
			if (nextDays.length() > 2) {
				dateNum3Text.setText(nextDays.charAt(2) + "");
				dateNum3Text.setVisibility(View.VISIBLE);
			} else {
				dateNum3Text.setVisibility(View.GONE);
			}
		}

		protected void submitReminderSetting() {
			// Sends status "2" with the car id and the clock type as a string. The handler gets
			// this layout, the activity and a progress message.
			ApiClient.SINGLETON.updateRemindStatus(clockDetail.getCarInfoId(), clockType + "", "2", new ClockDetailHandler(this, AnnualSurveyDetailActivity.this, "正在提交设置..."));
		}

	}

}
