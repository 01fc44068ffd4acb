/*
 * Lets the user enter or change the registration date behind one of two reminders, chosen by the
 * clock type extra: type 1 updates the annual-inspection reminder, and any other type updates the
 * points-clearing reminder. The activity reads its intent extras, uses DrivingLicenseDateView as
 * content, and its title button shows rule text for the current type. The view's submit sends the
 * date through ApiClient.saveMaintainClock with a response handler it creates on first use. It
 * sends nothing if the page was opened from AnnualSurveyDetailActivity and the date is unchanged.
 * A date-slider dialog under DATE_PICKER_DIALOG_ID is built in onCreateDialog and reports picks to
 * DrivingLicenseDateSetListener.
 */
package com.quameren.emaintain.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.ClockDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.googlecode.android.widgets.DateSlider.AlternativeDateSlider;
import com.googlecode.android.widgets.DateSlider.DateSlider;

import java.util.Calendar;

/**
 * 录入行驶证/驾驶证登记日期
 */
public class DrivingLicenseDateActivity extends BaseBackTitleActivity {

    /**
     * Intent extra with the previously saved date; when present it fills the field and is the
     * baseline for the unchanged-date check.
     */
    public static final String OLD_DRIVE_DATE_KEY = "old_drive_date";
    /**
     * Intent extra naming the calling page; only AnnualSurveyDetailActivity.TAG changes the button
     * label and turns on the unchanged-date check.
     */
    public static final String FROM_WHICH_PAGE_KEY = "from_which_page";
    private int clockType;
    private String oldDriveDate;
    DrivingLicenseDateView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so clockType and oldDriveDate are already set for
        // any view or title setup reached from there. A missing clock type becomes -1, which
        // isDriveLicense treats like every other value except 1.
        clockType = getIntent().getIntExtra(
                "EXTRA_KEY_CLOCK_TYPE", -1);
        oldDriveDate = getIntent().getStringExtra(OLD_DRIVE_DATE_KEY);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        contentView = new DrivingLicenseDateView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        // The title is chosen by MaintainClockActivity.isAnnualCheckType, while the help text,
        // hint and request type are chosen by isDriveLicense.
        title = MaintainClockActivity.isAnnualCheckType(clockType) ? "年检提醒"
                : "消分提醒";
        titleNeighborBtn.setText("说明");
        titleNeighborBtn.setTextSize(14);
        titleNeighborBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleNeighborClick() {
        // 提醒说明
        DialogUtils.showDialog(this).setTitleVisible(false).setOkButton("确定")
                .setMessage(contentView.isDriveLicense() ?
                        "1. 该提醒针对小型、微型、非营运载客汽车，6 年以内每2 年检验一次；超过6 年的，每年检验一次；超过15 年的，每6个月检验一次；\n2. 年检前请确保已经处理所有违章，并且保险已经续约；\n3. 为当前服务车辆设置闹钟，如需为其他车辆设置闹钟，请到车库中切换服务车辆。"
                        : "1. 违章消分的周期为1 年，自“驾驶证起始日期”开始计算，建议在1 周期内将违章处理完毕。否则本周期内的扣分将在下周期处理，容易导致下周期无分可扣的情况；\n2. 为当前服务车辆设置闹钟，如需为其他车辆设置闹钟，请到车库中切换服务车辆。");
    }

    class DrivingLicenseDateView extends
            FrameLayout {
        /**
         * Outer activity, reachable by the listener and handler objects that are built with this
         * view.
         */
        final DrivingLicenseDateActivity activity = DrivingLicenseDateActivity.this;

        EditText dateEdit;
        private Button nextButton;
        protected BaseHttpHandler progressDialog;
        /**
         * One listener object serves both the date field and the next button.
         */
        private OnClickListener clickListener = new DrivingLicenseDateClickListener(this);

        public DrivingLicenseDateView(Context context) {
            super(context);
            initViews();
            setupViews();
        }

        private void initViews() {
            View.inflate(getContext(),
                    R.layout.activity_drivinglicense_registdate, this);
            dateEdit = (EditText) findViewById(R.id.drivinglicense_date_et);
            nextButton = (Button) findViewById(R.id.drivinglicense_date_next);
        }

        private void setupViews() {
            dateEdit.setOnClickListener(clickListener);
            nextButton.setOnClickListener(clickListener);
            String hintInfo = isDriveLicense() ? "行驶证登记日期" : "驾驶证登记日期";
            // An existing date is shown as text; otherwise the field only shows a hint naming the
            // licence type.
            if (TextUtils.isEmpty(oldDriveDate)){
                dateEdit.setHint(hintInfo);
            } else {
                dateEdit.setText(oldDriveDate);
            }
            // Opening from the annual survey detail page means editing an existing reminder, so
            // the button reads as a confirm-change action instead of a next step.
            if (isFromAnnualSurvey()) {
                nextButton.setText("确认修改");
            } else {
                nextButton.setText("下一步");
            }
        }

        private boolean isDriveLicense() {
            return clockType == 1;
        }

        final boolean isFromAnnualSurvey() {
            // Calling equals on the constant means a missing extra gives false instead of
            // throwing.
            return AnnualSurveyDetailActivity.TAG
                    .equals(getIntent().getStringExtra(FROM_WHICH_PAGE_KEY));
        }

        protected void submit() {
            String date = dateEdit.getText().toString();
            // Compares against the raw intent extra, so submitting the original text from the
            // detail page only shows a toast and sends nothing.
            if (isFromAnnualSurvey()
                    && date.equals(getIntent().getStringExtra(OLD_DRIVE_DATE_KEY))) {
                // 来自年检详情且日期没有改变
                ToastUtil.showToastDefault("时间没有改变");
            } else {
                // showProgress runs first because it creates progressDialog on the first submit,
                // and the request below is handed that handler.
                showProgress();
                String customerId = UserSessionManager.getUserInfoId();
                String carId = UserSessionManager.getMainCarDetail().getCarInfoId();
                // Type 1 puts the date in the third argument with type "1"; every other type puts
                // it in the fifth argument with type "2". For clockType 2 the call is (customerId,
                // carId, null, null, date, null, "2").
                if (isDriveLicense()) {
                    // 更新年检提醒
                    ApiClient.SINGLETON.saveMaintainClock(customerId, carId, date, null, null, null,"1", this.progressDialog);
                } else {
                    // 更新消分提醒
                    ApiClient.SINGLETON.saveMaintainClock(customerId, carId, null, null, date, null,"2", this.progressDialog);
                }
            }
        }

        protected void showProgress() {
            // The handler is built once and reused on later submits; it gets this view, the outer
            // activity and the progress text.
            if (progressDialog == null) {
                progressDialog = new DrivingLicenseDateResponse(this, DrivingLicenseDateActivity.this, "正在提交...");
            }
        }

        /**
         * Opens the annual survey detail page with the same clock type and the given ClockDetail,
         * using request code 16 for the result.
         */
        final void openAnnualSurveyDetail(ClockDetail clockDetail) {
            Intent intent = new Intent(getContext(), AnnualSurveyDetailActivity.class);
            intent.putExtra("EXTRA_KEY_CLOCK_TYPE",
                    clockType);
            intent.putExtra("EXTRA_KEY_CLOCK_DETAIL", clockDetail);
            DrivingLicenseDateActivity.this.startActivityForResult(intent, 16);
        }
    }

    /**
     * 日期选择对话框
     */
    static final int DATE_PICKER_DIALOG_ID = 0x100;

    @Override
    protected Dialog onCreateDialog(int dialogId) {
        AlternativeDateSlider dateSliderDialog = null;
        switch (dialogId) {
            // Only this id yields a dialog; any other id falls through and returns null.
            case DATE_PICKER_DIALOG_ID:
                Calendar calendar = Calendar.getInstance();
                // The same Calendar, set to the current moment, is passed as both the first and
                // the last calendar argument, with null between them.
                dateSliderDialog = new AlternativeDateSlider(this, dateSetListener,
                        calendar, null, calendar);
                break;
        }
        return dateSliderDialog;
    }

    /**
     * Built with the activity; dates picked in the dialog above are delivered to it.
     */
    private DateSlider.OnDateSetListener dateSetListener = new DrivingLicenseDateSetListener(this);
}
