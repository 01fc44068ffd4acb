package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.ClockDetail;
import com.quameren.emaintain.data.model.ClockInfos;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.quameren.emaintain.utils.PackageUtil;

/**
 * Shows the service car's annual-inspection and score-deduction reminder countdowns, with on/off
 * switches and links to a detail or date-entry screen. ClockContentView builds the UI. It starts
 * with an empty, non-clickable state and loads ClockInfos through ApiClient when a session exists.
 * render draws from its argument, while showCarInfo, buildCarDetail, submitSetting, openDetail and
 * buildClockDetail read the clockInfos field, so that field must be filled before they run.
 * carInfoId remembers which car was loaded, so onResume can reload after the service car changes
 * in the garage. A launch from the widget without login shows a login dialog first, and onRestart
 * loads the data once the user returns.
 */
public class MaintainClockActivity extends BaseBackTitleActivity {

    public static final String EXTRA_CLOCK_TYPE = "EXTRA_KEY_CLOCK_TYPE";

    public static final String EXTRA_CLOCK_DETAIL = "EXTRA_KEY_CLOCK_DETAIL";

    public static final int REQUEST_CLOCK_DETAIL = 16;

    public static final int TYPE_ANNUAL_CHECK = 1;

    public static final int TYPE_REDUCE_SCORE = 2;

    public static final String EXTRA_FROM = "EXTRA_KEY_FROM";

    private ClockContentView contentView;

    private String carInfoId;

    /**
     * Static, so it outlives this activity: the first-start tip dialog is shown at most once per
     * process, even if the screen is reopened.
     */
    private static boolean showTip = true;

    /**
     * True only while a widget launch is waiting on the login dialog; onRestart consumes it.
     */
    private boolean needsLoginRedirect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Later compared with the session's model id by isCarChanged to detect a switch of service
        // car.
        carInfoId = UserSessionManager.getModelId();
        super.onCreate(savedInstanceState);
        // EXTRA_FROM is checked first; a normal in-app launch never triggers this login prompt
        // here.
        if (isFromWidget() && !UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialogFinishable(MaintainClockActivity.this, true);
            needsLoginRedirect = true;
        }
    }

    private boolean isFromWidget() {
        // A missing extra yields null, which does not equal the literal, so it counts as not from
        // the widget.
        return "from_widget".equals(getIntent().getStringExtra(EXTRA_FROM));
    }

    @Override
    protected void setContentView() {
        contentView = new ClockContentView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "养车闹钟";
        titleRightBtn.setText("车库");
        titleRightBtn.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onTitleRightBtnClick() {
        startActivity(new Intent(this, CarportActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Whatever the login outcome, the flag ends false, so this branch runs once per widget
        // launch. Only a logged-in session refreshes carInfoId and reloads the clocks.
        if (needsLoginRedirect) {
            boolean isLoggedIn = UserSessionManager.isLoggedIn();
            if (!isLoggedIn) {
                UserSessionManager.showLoginDialogFinishable(MaintainClockActivity.this, true);
                needsLoginRedirect = true;
            }
            needsLoginRedirect = false;
            if (isLoggedIn) {
                carInfoId = UserSessionManager.getModelId();
                contentView.loadClockInfo();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isCarChanged()) {
            carInfoId = UserSessionManager.getModelId();
            contentView.loadClockInfo();
        }
    }

    private boolean isCarChanged() {
        // An empty carInfoId means nothing has loaded yet, so no reload happens. For example, a
        // stored "12" against a session value of "15" returns true and triggers a reload in
        // onResume.
        return !TextUtils.isEmpty(carInfoId) && !carInfoId.equals(UserSessionManager.getModelId());
    }

    @Override
    public void finish() {
        // When PackageUtil counts fewer than two activities for this package in the task, as after
        // a widget launch, the app is restarted before this screen closes.
        if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
            EmaintainApp.restartApp();
        }
        super.finish();
    }

    class ClockContentView extends FrameLayout {

        private TextView carModelText;

        private TextView plateNumberText;

        private TextView annualCountdownText;

        private TextView scoreCountdownText;

        CheckBox annualSwitch;

        CheckBox scoreSwitch;

        ClockInfos clockInfos;

        private View annualLayout;

        private View scoreLayout;

        /**
         * Assigned only by createCallback; submitSetting calls into it, so createCallback must run
         * first.
         */
        private BaseHttpHandler submitCallback;

        private final String tipText = "显示当前服务车辆的闹钟，如需为其他车辆设置闹钟，请到车库中切换服务车辆，所有车辆的闹钟均有效，到期都会收到提醒。";

        private OnClickListener clickListener = new MaintainClockClickListener(this);

        public ClockContentView(Context context) {
            super(context);
            bindViews();
            bindListeners();
        }

        private void bindViews() {
            View.inflate(MaintainClockActivity.this, R.layout.activity_maintain_clock, ClockContentView.this);
            carModelText = (TextView) findViewById(R.id.maintainclock_carmodel);
            plateNumberText = (TextView) findViewById(R.id.maintainclock_platenumber);
            annualCountdownText = (TextView) findViewById(R.id.maintainclock_as_countdown);
            scoreCountdownText = (TextView) findViewById(R.id.maintainclock_score_countdown);
            annualSwitch = (CheckBox) findViewById(R.id.maintainclock_as_countdown_onoff);
            scoreSwitch = (CheckBox) findViewById(R.id.maintainclock_score_countdown_onoff);
            annualLayout = findViewById(R.id.maintainclock_as_countdown_lay);
            scoreLayout = findViewById(R.id.maintainclock_score_countdown_lay);
        }

        private void bindListeners() {
            annualSwitch.setOnClickListener(clickListener);
            scoreSwitch.setOnClickListener(clickListener);
            annualLayout.setOnClickListener(clickListener);
            scoreLayout.setOnClickListener(clickListener);
            // The switches are made unclickable until render receives data, so no setting can be
            // submitted without a loaded clockInfos.
            showEmptyState();
            // Requires both a first app start and the static flag, so the tip appears once per
            // process on first start.
            if (AppInitializer.isFirstStart() && showTip) {
                DialogUtils.showDialog(getContext(), false).setOkButton("确定")
                        .setMessage(tipText);
                showTip = false;
            }
            // Without a session the view stays in the empty state; the onRestart path loads the
            // data after a widget login.
            if (UserSessionManager.isLoggedIn()) {
                loadClockInfo();
            }

        }

        /**
         * A null result falls back to the empty state. For each reminder, an empty license date
         * forces the switch off and shows "?" days. Otherwise the switch is on only when the
         * status equals "1", and the day count comes from the response. Annual inspection uses the
         * driving-license date, and score deduction uses the driver-license date.
         */
        void render(ClockInfos clockInfos) {
            if (clockInfos != null) {
                showCarInfo();
                annualSwitch.setClickable(true);
                scoreSwitch.setClickable(true);
                if (isDrivingLicenseDateEmpty(clockInfos.getDrivingLicenseDate())) {
                    annualSwitch.setChecked(false);
                    annualCountdownText.setText(String.format("倒计时%s天", "?"));
                } else {
                    boolean yearCheckStatus = isAnnualStatusOn(clockInfos.getNextYearCheckStatus());
                    annualSwitch.setChecked(yearCheckStatus);
                    annualCountdownText.setText(String.format("倒计时%s天", clockInfos.getNextYearCheckDays()));
                }

                if (isDriverLicenseDateEmpty(clockInfos.getDriverLicenseDate())) {
                    scoreSwitch.setChecked(false);
                    scoreCountdownText.setText(String.format("倒计时%s天", "?"));
                } else {
                    boolean scoreCheckStatus = isScoreStatusOn(clockInfos.getNextReduceScoreStatus());
                    scoreSwitch.setChecked(scoreCheckStatus);
                    scoreCountdownText.setText(String.format("倒计时%s天", clockInfos.getNextReduceScoreDays()));
                }
            } else {
                showEmptyState();
            }
        }

        private void showEmptyState() {
            annualSwitch.setClickable(false);
            scoreSwitch.setClickable(false);
            annualSwitch.setChecked(false);
            scoreSwitch.setChecked(false);
            annualCountdownText.setText("年检倒计时");
            scoreCountdownText.setText("消分倒计时");
        }

        private void showCarInfo() {
            // carInfoId receives a model id here, the same kind of id isCarChanged compares
            // against UserSessionManager.getModelId().
            carInfoId = clockInfos.getModelId();
            carModelText.setText(clockInfos.getModelName());
            String plate = clockInfos.getPlateNumber();
            plateNumberText.setText(CarDetailValidator.formatName(plate));
        }

        /**
         * 加载年检消分提醒列表
         */
        private void loadClockInfo() {
            // The handler receives both this view and the activity; the request is keyed by the
            // session's user info id.
            BaseHttpHandler httpHandler = new MaintainClockResponseHandler(this, MaintainClockActivity.this);
            ApiClient.SINGLETON.getClockStatus(UserSessionManager.getUserInfoId(), httpHandler);
        }

        /**
         * Builds a CarDetail from the loaded clock info.
         */
        final CarDetail buildCarDetail() {
            // Copies the brand, model, plate and car id from clockInfos and fixes the main status
            // to "1".
            CarDetail carDetail = new CarDetail();
            carDetail.setBrandId(clockInfos.getBrandId());
            carDetail.setModelId(clockInfos.getModelId());
            carDetail.setBrandName(clockInfos.getBrandName());
            carDetail.setModelName(clockInfos.getModelName());
            carDetail.setPlateNumber(clockInfos.getPlateNumber());
            carDetail.setMainStatus("1");
            carDetail.setCarInfoId(clockInfos.getCarInfoId());
            return carDetail;
        }

        private boolean isScoreStatusOn(String scoreStatus) {
            return "1".equals(scoreStatus);
        }

        private boolean isAnnualStatusOn(String yearCheckStatus) {
            return "1".equals(yearCheckStatus);
        }

        private boolean isDriverLicenseDateEmpty(String driverLicenseDate) {
            return TextUtils.isEmpty(driverLicenseDate);
        }

        private boolean isDrivingLicenseDateEmpty(String drivingLicenseDate) {
            return TextUtils.isEmpty(drivingLicenseDate);
        }

        final void submitSetting(String annualStatus, String scoreStatus) {
            // Both statuses are sent together for the car id in clockInfos, with a progress dialog
            // shown through the same callback.
            submitCallback.showProgressDialog(MaintainClockActivity.this, "正在提交设置...");
            ApiClient.SINGLETON.updateClockSetting(clockInfos.getCarInfoId(), annualStatus, scoreStatus, submitCallback);
        }

        void createCallback(boolean clickedCheckBox) {
            // A new handler is created for each submission, carrying whether the click came from a
            // CheckBox rather than its row.
            submitCallback = new ClockStatusResponseHandler(ClockContentView.this, clickedCheckBox);
        }

        /**
         * Any type other than TYPE_ANNUAL_CHECK is treated as score deduction. When the matching
         * license date is empty, DrivingLicenseDateActivity opens without a detail extra.
         * Otherwise AnnualSurveyDetailActivity receives a ClockDetail. For example, type 2 with an
         * empty driver-license date opens the date screen. Both screens use REQUEST_CLOCK_DETAIL,
         * and RESULT_OK reloads the clocks.
         */
        void openDetail(int type) {
            boolean isAnnualCheck = isAnnualCheckType(type);
            boolean noDateSet = isAnnualCheck ? isDrivingLicenseDateEmpty(clockInfos.getDrivingLicenseDate())
                    : isDriverLicenseDateEmpty(clockInfos.getDriverLicenseDate());

            Class clazz = noDateSet ? DrivingLicenseDateActivity.class : AnnualSurveyDetailActivity.class;
            Intent intent = new Intent(getContext(), clazz);
            intent.putExtra(EXTRA_CLOCK_TYPE, type);
            if (!noDateSet) {
                intent.putExtra(EXTRA_CLOCK_DETAIL, buildClockDetail(isAnnualCheck));
            }
            MaintainClockActivity.this.startActivityForResult(intent, REQUEST_CLOCK_DETAIL);
        }

        /**
         * Picks the annual-inspection or the score-deduction set of fields from clockInfos into
         * one ClockDetail, so the detail screen reads the same setters for either type.
         */
        private ClockDetail buildClockDetail(boolean isAnnualCheck) {
            ClockDetail clockDetail = new ClockDetail();
            clockDetail.setCarInfoId(clockInfos.getCarInfoId());
            if (isAnnualCheck) {
                clockDetail.setNextDays(clockInfos.getNextYearCheckDays());
                clockDetail.setNextTime(clockInfos.getNextYearCheckTime());
                clockDetail.setRegisterDate(clockInfos.getDrivingLicenseDate());
                clockDetail.setRemindStatus(clockInfos.getRemindYearCheckStatus());
                clockDetail.setLastTime(clockInfos.getLastYearCheckTime());
            } else {
                clockDetail.setNextDays(clockInfos.getNextReduceScoreDays());
                clockDetail.setNextTime(clockInfos.getNextReduceScoreTime());
                clockDetail.setRegisterDate(clockInfos.getDriverLicenseDate());
                clockDetail.setRemindStatus(clockInfos.getRemindReduceScoreStatus());
                clockDetail.setLastTime(clockInfos.getLastReduceScoreTime());
            }
            return clockDetail;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case REQUEST_CLOCK_DETAIL:
            if (resultCode == Activity.RESULT_OK) {
                // A detail or date change returns RESULT_OK, and the countdowns are then fetched
                // again from the server.
                contentView.loadClockInfo();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Compares against the constants, so any other int, including 0, is neither type.
     */
    public static final boolean isAnnualCheckType(int type) {
        return TYPE_ANNUAL_CHECK == type;
    }

    public static final boolean isReduceScoreType(int type) {
        return TYPE_REDUCE_SCORE == type;
    }

}
