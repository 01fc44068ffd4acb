/*
 * Shows the current service car's maintenance inputs and submits them for a maintenance plan.
 * onResume fetches the car's info when the network is up, and ExclusiveCarHandler is handed this
 * activity to fill the fields through showCarDetail. The inner ContentView inflates the layout,
 * binds every button to one shared click listener, and builds the submit request from the
 * on-screen values. The purchase date comes from a month/year slider dialog and the style from a
 * list dialog. Touches outside the mileage field drop its focus and hide the keyboard.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.CarInfoHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ModelStyleDialog;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.quameren.emaintain.utils.LogUtil;
import com.googlecode.android.widgets.DateSlider.DateSlider;
import com.googlecode.android.widgets.DateSlider.MonthYearDateSlider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class ExclusiveMaintenanceActivity extends BaseBackTitleActivity {

    public static final String TAG = ExclusiveMaintenanceActivity.class.getSimpleName();

    /**
     * Shown by the title's neighbour button as the help text for this screen.
     */
    public static final String MAINTENANCE_NOTICE = "1. 根据您的车型和地域制定最合适的保养方案，绝非复制官方保养模型；\n"
            + "2. 为当前服务车辆制定保养方案，如需为其他车辆制定保养方案，请到车库中切换服务车辆。";

    TextView buyDateText;

    private View carStyleButton;

    TextView carStyleText;
    private TextView plateNumberText, carBrandText;
    EditText totalMileageEdit;

    private View buyDateButton;

    private Button adviceButton, historyButton;

    private CarInfoHandler requestCallback;

    /**
     * Id that onCreateDialog answers with the month/year slider; any other id gets null.
     */
    static final int DATE_DIALOG_ID = 3;

    CarDetail carDetail;

    private Context activityContext;

    String modelId, styleId;
    String styleName;
    private String buyDate, totalMileage, userId, brandId, carInfoId;

    /**
     * Static, so it lives as long as the process: the carport warning appears at most once per
     * process, and only when AppInitializer reports a first start.
     */
    private static boolean shouldShowCarportWarning = true;

    String[] choices, pickerItems;

    private ContentView contentView;
    private DateSlider.OnDateSetListener dateSetListener = new ExclusiveMaintenanceDateListener(this);
    /**
     * Row that the style list opens on in showStylePicker.
     */
    int pickerSelectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        activityContext = this;

        if(AppInitializer.isFirstStart() && shouldShowCarportWarning) {
            showCarportWarning();
            shouldShowCarportWarning = false;
        }

        // Starts with an empty CarDetail, so the date dialog reads its buy date from this object
        // unless another step replaces it.
        carDetail = new CarDetail();
        totalMileage = carDetail.getTotalMileage();

		// The handler gets this activity twice, as its context and as its target.
		requestCallback = new ExclusiveCarHandler(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Without a network, no request is made and the fields keep whatever they last showed.
		if(NetworkUtils.isNetworkAvailable(activityContext)) {
            ApiClient.SINGLETON.getCarInfo(UserSessionManager.getUserInfoId(), requestCallback);
		}
	}

	/**
	 * Fills the fields from the session's main car rather than a fetched CarDetail, and leaves the
	 * plate number untouched, unlike showCarDetail.
	 */
	final void showCurrentCar() {
		carStyleText.setText(UserSessionManager.getMainCarDetail().getStyleName());
		buyDateText.setText(UserSessionManager.getMainCarDetail().getBuyDate());
		totalMileageEdit.setText(UserSessionManager.getMainCarDetail().getTotalMileage());
		carBrandText.setText(UserSessionManager.getMainCarDetail().getModelName());
		modelId = UserSessionManager.getModelId();
	}

    /**
     * Copies a fetched car into the fields and takes its model id for later requests; the plate
     * goes through CarDetailValidator.formatName first.
     */
    void showCarDetail(final CarDetail info) {
        modelId = info.getModelId();
        carBrandText.setText(info.getModelName());
        buyDateText.setText(info.getBuyDate());
        carStyleText.setText(info.getStyleName());
        plateNumberText.setText(CarDetailValidator.formatName(info.getPlateNumber()));
        final String TotalMileage = info.getTotalMileage();
        totalMileageEdit.setText(TotalMileage);
        // Hides the cursor so the filled-in mileage reads as a value until the field is tapped.
        totalMileageEdit.setCursorVisible(false);
    }

    @Override
    protected void setContentView() {
        contentView = new ContentView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "专属保养";

        titleRightBtn.setText("车库");
        titleRightBtn.setVisibility(View.VISIBLE);

        titleNeighborBtn.setText("说明");
        titleNeighborBtn.setTextSize(14f);
        titleNeighborBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleRightBtnClick() {
        startActivity(new Intent(this, CarportActivity.class));
    }

    @Override
    protected void onTitleNeighborClick() {
        DialogUtils.showDialog(this, false).setOkButton("确定").setMessage(MAINTENANCE_NOTICE);
    }

	/**
	 * Builds the month/year slider, opening on carDetail's buy date, which is read as "yyyy-MM".
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

		switch (id) {

            case DATE_DIALOG_ID:
                Calendar initialDate, minDate, maxDate;
                initialDate = null;
                maxDate = null;
                minDate = Calendar.getInstance();
                // An empty buy date opens the slider on the current month.
                if ("".equals(carDetail.getBuyDate())) {
                    initialDate = Calendar.getInstance();
                } else {
                    final String str = carDetail.getBuyDate();
                    final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                    Date date;
                    try {
                        date = formatter.parse(str);
                        initialDate = Calendar.getInstance();
                        initialDate.setTime(date);
                    } catch (final ParseException e) {
                        LogUtil.error(TAG, e);
                    }
                }
                // The constructor takes null for maxDate and the current time for minDate.
                dialog = new MonthYearDateSlider(this, dateSetListener, initialDate, maxDate, minDate);
                break;
		}

		return dialog;
	}

    /**
     * The dialog's callback goes to ExclusiveMaintenanceDialogListener with this activity.
     */
    private void showCarportWarning() {
        DialogUtils.showDialog(this)
                .setMessage("只能为当前服务车辆制定保养方案，如需查看其它车辆的保养方案，请到车库中切换服务车辆！")
                .setCallback(new ExclusiveMaintenanceDialogListener(this)).setOkButton("确定").showTitle("温馨提示");
    }

    /**
     * pickerItems must be filled before this is called, because Arrays.asList throws on a null
     * array; pickerSelectedIndex picks the opening row.
     */
    final void showStylePicker() {
        final ModelStyleDialog dialog = new ModelStyleDialog(this);
        dialog.setStyles(Arrays.asList(pickerItems), pickerSelectedIndex, new StyleItemClickListener(this));

        CommonDialog styleDialog = DialogUtils
                .createDialog(this, dialog);
        styleDialog.setCancelable(false);
        // The dialog takes 7/8 of each screen side, for example 945 by 1680 on a 1080 by 1920
        // screen.
        styleDialog.setSize(AppInitializer.getScreenWidth(this) * 7 / 8,AppInitializer.getScreenHeight(this) * 7 / 8)
                .show();
    }

	/**
	 * Returns the last index whose item equals text, or 0 when nothing matches. For ["A","B","A"]
	 * and "A" it returns 2, and for "C" it returns 0.
	 */
	int findIndex(final String[] items, final String text) {
		int index = 0;
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(text)) {
				index = i;
			}
        }
		return index;
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			final View v = getCurrentFocus();
			// isOutsideEditText is false for a null focus, so v is non-null inside this branch.
			if (isOutsideEditText(v, ev)) {
				totalMileageEdit.setCursorVisible(false);
				totalMileageEdit.clearFocus();
				hideKeyboard(v.getWindowToken());
			}
		}
		// The event is always passed on, so the tap still reaches its target after the keyboard
		// closes.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 判断当前焦点为EditText且触摸点落在其范围之外
	 */
	private boolean isOutsideEditText(final View v, final MotionEvent event) {
		if ((v != null) && (v instanceof EditText)) {
			final int[] leftTop = { 0, 0 };
			//  取得EditText当前的位置
			v.getLocationInWindow(leftTop);
			final int left = leftTop[0];
			final int top = leftTop[1];
			final int bottom = top + v.getHeight();
			final int right = left + v.getWidth();
			// The bounds are strict, so a touch exactly on an edge counts as outside: with left
			// 100 and width 200, x = 300 is outside.
			if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom)) {
				//   点击在EditText输入框范围内
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	private void hideKeyboard(final IBinder token) {
		// A null token means there is no window to hide the keyboard from, so nothing is done.
		if (token != null) {
			final InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

    class ContentView extends FrameLayout {
        final ExclusiveMaintenanceActivity activity = ExclusiveMaintenanceActivity.this;

        /**
         * Instance field initializers run before this body, so clickListener already exists when
         * bindListeners attaches it; findViews must run first so the view fields are set.
         */
        public ContentView(final Context context) {
            super(context);

            findViews();
            bindListeners();
        }

        private void bindListeners() {
            buyDateButton.setOnClickListener(clickListener);
            adviceButton.setOnClickListener(clickListener);
            historyButton.setOnClickListener(clickListener);
            totalMileageEdit.setOnClickListener(clickListener);
            carStyleButton.setOnClickListener(clickListener);
            // Editor actions on the mileage field go to ExclusiveMaintenanceEditorListener rather
            // than the shared click listener.
            totalMileageEdit.setOnEditorActionListener(new ExclusiveMaintenanceEditorListener(this));
        }

        private void findViews() {
            inflate(ExclusiveMaintenanceActivity.this, R.layout.activity_exclusive_maintenance, this);

            carBrandText = (TextView) findViewById(R.id.car_brand_tv);
            plateNumberText = (TextView) findViewById(R.id.plate_number_tv);
            carStyleButton = findViewById(R.id.car_style_btn);
            carStyleText = (TextView) findViewById(R.id.car_style_btn_text);
            buyDateButton = findViewById(R.id.buy_date_tv);
            buyDateText = (TextView) findViewById(R.id.buy_date_text);
            totalMileageEdit = (EditText) findViewById(R.id.totalmileage_et);
            adviceButton = (Button) findViewById(R.id.look_advice_price_btn);
            historyButton = (Button) findViewById(R.id.look_history_btn);
        }

        final void openHistory() {
            final Intent intent = new Intent();
            // HistoryActivity is keyed by the car info id of carDetail, not by what the fields
            // show.
            intent.putExtra("carInfoId", carDetail.getCarInfoId());
            intent.setClass(ExclusiveMaintenanceActivity.this, HistoryActivity.class);
            startActivity(intent);
        }

        OnClickListener clickListener = new ExclusiveMaintenanceClickListener(this);

        /**
         * Reads the current field text into the activity's fields, then checks date, style and
         * mileage in that order, showing a toast for the first one that is empty.
         */
        final void submit() {

            // userId is filled from the selected city returned by LocationManager2.
            userId = LocationManager2.getInstance().getSelectedCity();

            carInfoId = carDetail.getCarInfoId();
            styleName = carStyleText.getText().toString();
            buyDate = buyDateText.getText().toString();
            styleId = carDetail.getStyleId();
            // Leading zeros are stripped, so "0120" becomes "120" and "000" becomes empty, which
            // triggers the empty-or-zero toast.
            totalMileage = totalMileageEdit.getText().toString().replaceAll("^(0+)", "");

            if ("".equals(buyDate)) {
                ToastUtil.postToast("请选择日期", Toast.LENGTH_SHORT);
            } else if ("".equals(styleName)) {
                ToastUtil.postToast("请选择车型", Toast.LENGTH_SHORT);
            } else if ("".equals(totalMileage)) {
                ToastUtil.postToast("总里程数不能为空或0", Toast.LENGTH_SHORT);
            } else {
                // The response goes to AdviceHandler, which gets this view and the activity.
                ApiClient.SINGLETON.submitExclusiveMaintenance(carInfoId, brandId, userId, styleId, buyDate,
                        totalMileage, new AdviceHandler(this, (Activity) activityContext));
            }
        }
    }
}
