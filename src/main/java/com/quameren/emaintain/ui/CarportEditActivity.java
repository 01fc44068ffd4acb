/*
 * Shows and edits one car's details, starting from the car id and model name and id passed in the
 * launching intent. The inner view inflates the form, wires each row to one click listener, then
 * loads the detail: from the server through a response handler when a user is logged in, otherwise
 * from the locally stored main car, after which fillData copies it into the text views. A model
 * picked on another screen comes back as RESULT_SELECT_MODEL and is merged into the held
 * CarDetail. A picked licence date updates that detail, and saveCarDetail then sends it to the
 * server or stores it locally, depending on login state.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.googlecode.android.widgets.DateSlider.AlternativeDateSlider;
import com.googlecode.android.widgets.DateSlider.DateSlider;

import java.util.Calendar;

/**
 * 爱车信息修改
 */
public class CarportEditActivity extends BaseBackTitleActivity {

    public static final String RESET_MAINCAR_EXTRA = "IS_RESET_MAINCAR";
    public static final int REQUEST_SELECT_CAR = 100;

    // Result Code：选择车型
    public static final int RESULT_SELECT_MODEL = 0x11;
    /**
     * Both ids build the same date slider in onCreateDialog, so the recorded dialogId is what
     * tells the two licence dates apart.
     */
    private static final int DIALOG_DRIVING_DATE = 666;
    private static final int DIALOG_DRIVER_DATE = 888;

    /**
     * Id of the last dialog built in onCreateDialog; the date listener is constructed with this
     * activity, so it can read this to choose which date field to update.
     */
    int dialogId;

    CarportEditView editView;

    /**
     * Start from the intent extras, are replaced by the stored detail when loading while logged
     * out and by the picker's extras on RESULT_SELECT_MODEL; fillData shows modelName in the brand
     * row.
     */
    String modelName;
    String modelId;
    String carInfoId;

    /**
     * One listener instance serves both date dialogs.
     */
    private DateSlider.OnDateSetListener dateSetListener = new CarportEditDateSetListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so they are set before the view is built, whose constructor
        // loads the detail using carInfoId straight away.
        carInfoId = getIntent().getExtras().getString("carInfoId");
        modelName = getIntent().getExtras().getString("modleName");
        modelId = getIntent().getExtras().getString("modleId");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        editView = new CarportEditView(this);
        setContentView(editView);
    }

    @Override
    protected void setTitleViews() {
        title = "车辆信息";
    }

    @Override
    protected void onClickBackBtn() {
        // Both back paths report RESULT_OK whether or not anything was edited.
        setResult(RESULT_OK);
        super.onClickBackBtn();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode: any screen returning RESULT_OK triggers a
        // full reload, while RESULT_SELECT_MODEL carries the chosen model, style and brand in its
        // extras.
        switch (resultCode) {
            case Activity.RESULT_OK:
                editView.loadCarDetail();
                break;
            case RESULT_SELECT_MODEL:
                // 车型返回
                data.getStringExtra("mModleId");
                modelName = data.getStringExtra("mModleName");
                modelId = data.getStringExtra("mModleId");
                String styleName = data.getStringExtra("mStyleName");
                // The style id is blanked while the style name, model and brand are taken from the
                // picker, then fillData redraws the form from the updated detail.
                editView.carDetail.setStyleId("");
                editView.carDetail.setModelName(modelName);
                editView.carDetail.setStyleName(styleName);
                editView.carDetail.setModelId(modelId);
                String tvBrandId = data.getStringExtra("brandId");
                editView.carDetail.setBrandId(tvBrandId);
                String tvBrandName = data.getStringExtra("brandName");
                editView.carDetail.setBrandName(tvBrandName);
                editView.fillData();
                break;
            default:
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        dialogId = id;
        Dialog dialog = null;
        final Calendar c = Calendar.getInstance();
        // An unknown id yields a null dialog; both known ids get a slider seeded with the current
        // time.
        switch (id) {
            case DIALOG_DRIVING_DATE:
                dialog = new AlternativeDateSlider(this, dateSetListener, c, null, c);
                break;
            case DIALOG_DRIVER_DATE:
                dialog = new AlternativeDateSlider(this, dateSetListener, c, null, c);
                break;
            default:
                break;
        }
        return dialog;
    }

    /**
     * Form view for the activity; it holds the CarDetail being edited, which both this view and
     * the activity's onActivityResult modify.
     */
    class CarportEditView extends FrameLayout {
        final CarportEditActivity activity = CarportEditActivity.this;

        private Button chooseAgainButton;
        private TextView carStyleText, vinNumberText, machineNumberText, ownerNameText, plateNumberText, buyDateText, carPriceText;
        private TextView brandNameText, totalMileageText, drivingLicenseDateText, driverLicenseDateText;
        private LinearLayout carStyleLayout, vinNumberLayout, machineNumberLayout, ownerNameLayout, plateNumberLayout, buyDateLayout;
        private LinearLayout carPriceLayout, totalMileageLayout;

        private View.OnClickListener clickListener = new CarportEditClickListener(this);

        CarDetail carDetail;

        /**
         * Order matters: views must be found before listeners are attached, and loadCarDetail may
         * call fillData at once, which needs those views.
         */
        public CarportEditView(Context context) {
            super(context);
            initViews();
            bindClicks();
            loadCarDetail();
        }

        private void initViews() {
            inflate(CarportEditActivity.this, R.layout.activity_carportedit, this);
            chooseAgainButton = (Button) findViewById(R.id.choose_agin_btn);

            carStyleText = (TextView) findViewById(R.id.car_style_tv);
            vinNumberText = (TextView) findViewById(R.id.vinNumber_tv);
            machineNumberText = (TextView) findViewById(R.id.machineNumber_tv);
            ownerNameText = (TextView) findViewById(R.id.ownerName_tv);
            plateNumberText = (TextView) findViewById(R.id.plateNumber_tv);
            buyDateText = (TextView) findViewById(R.id.buyDate_tv);
            carPriceText = (TextView) findViewById(R.id.carPrice_tv);
            brandNameText = (TextView) findViewById(R.id.brand_name_tv);
            totalMileageText = (TextView) findViewById(R.id.totalMileage_tv);
            drivingLicenseDateText = (TextView) findViewById(R.id.carportedit_sel_xsz_date);
            driverLicenseDateText = (TextView) findViewById(R.id.carportedit_sel_jsz_date);

            carStyleLayout = (LinearLayout) findViewById(R.id.car_style_rl);
            vinNumberLayout = (LinearLayout) findViewById(R.id.vinNumber_rl);
            machineNumberLayout = (LinearLayout) findViewById(R.id.machineNumber_rl);
            ownerNameLayout = (LinearLayout) findViewById(R.id.ownerName_rl);
            plateNumberLayout = (LinearLayout) findViewById(R.id.plateNumber_rl);
            buyDateLayout = (LinearLayout) findViewById(R.id.buyDate_rl);
            carPriceLayout = (LinearLayout) findViewById(R.id.carPrice_rl);
            totalMileageLayout = (LinearLayout) findViewById(R.id.totalMileage_rl);
        }

        private void bindClicks() {
            carStyleLayout.setOnClickListener(clickListener);
            vinNumberLayout.setOnClickListener(clickListener);
            machineNumberLayout.setOnClickListener(clickListener);
            ownerNameLayout.setOnClickListener(clickListener);
            plateNumberLayout.setOnClickListener(clickListener);
            buyDateLayout.setOnClickListener(clickListener);
            carPriceLayout.setOnClickListener(clickListener);
            chooseAgainButton.setOnClickListener(clickListener);
            totalMileageLayout.setOnClickListener(clickListener);
            // The two date rows take clicks on their text views directly, unlike the other rows,
            // which use their layouts.
            drivingLicenseDateText.setOnClickListener(clickListener);
            driverLicenseDateText.setOnClickListener(clickListener);
        }

        /**
         * Expects carDetail to be set. Price and mileage get a unit suffix only when non-empty, so
         * price "12.5" shows as "12.5万" and mileage "30000" as "30000公里"; empty ones go through
         * setTextOrDefault as "" and the row is blanked. The brand row shows the activity's
         * modelName, and the two dates are set without the default handling.
         */
        final void fillData() {
            setTextOrDefault(carStyleText, carDetail.getStyleName());
            setTextOrDefault(vinNumberText, carDetail.getVinNumber());
            setTextOrDefault(machineNumberText, carDetail.getMachineNumber());
            setTextOrDefault(ownerNameText, carDetail.getOwnerName());
            setTextOrDefault(plateNumberText, CarDetailValidator.formatName(carDetail.getPlateNumber()));
            setTextOrDefault(buyDateText, carDetail.getBuyDate());

            String carPrice = carDetail.getCarPrice();
            if (TextUtils.isEmpty(carPrice)) {
                setTextOrDefault(carPriceText, "");
            } else {
                setTextOrDefault(carPriceText, carPrice + "万");
            }

            brandNameText.setText(modelName);

            String mileage = carDetail.getTotalMileage();
            if (TextUtils.isEmpty(mileage)) {
                setTextOrDefault(totalMileageText, "");
            } else {
                setTextOrDefault(totalMileageText, mileage + "公里");
            }

            drivingLicenseDateText.setText(carDetail.getDrivingLicenseDate());
            driverLicenseDateText.setText(carDetail.getDriverLicenseDate());
        }

        /**
         * Logged in, the detail arrives later through the response handler; otherwise the stored
         * main car is used at once and also overwrites modelName and modelId taken from the
         * intent.
         */
        private void loadCarDetail() {
            if (UserSessionManager.isLoggedIn()) {
                requestCarDetail();
            } else {
                carDetail = UserSessionManager.getMainCarDetail();
                modelName = carDetail.getModelName();
                modelId = carDetail.getModelId();
                fillData();
            }
        }

        private void requestCarDetail() {
            ApiClient.SINGLETON.getCarDetail(carInfoId, new CarportEditCarDetailHandler(this, CarportEditActivity.this));
        }

        /**
         * Opens a picker screen with the current detail serialized under "carDetail"; its result
         * comes back to the activity's onActivityResult, which keys on resultCode.
         */
        void openSelectActivity(Class clazz, CarDetail carDetail) {
            Intent intent = new Intent(CarportEditActivity.this, clazz);
            Bundle msg = new Bundle();
            msg.putSerializable("carDetail", carDetail);
            intent.putExtras(msg);
            CarportEditActivity.this.startActivityForResult(intent, REQUEST_SELECT_CAR);
        }

        /**
         * Blank text shows the placeholder "未选择" only in the car style row and an empty string
         * elsewhere; equals is called on text, so it must be non-null.
         */
        private void setTextOrDefault(TextView tv, String text) {
            if (text.equals("")) {
                if (tv.equals(carStyleText)) {
                    tv.setText("未选择");
                } else {
                    tv.setText("");
                }
            } else {
                tv.setText(text);
            }
        }

        /**
         * Updates the row and the detail, then saves at once, so each date pick is persisted on
         * its own.
         */
        final void updateDrivingLicenseDate(String date) {
            drivingLicenseDateText.setText(date);
            carDetail.setDrivingLicenseDate(date);
            saveCarDetail();
        }

        final void updateDriverLicenseDate(String date) {
            driverLicenseDateText.setText(date);
            carDetail.setDriverLicenseDate(date);
            saveCarDetail();
        }

        /**
         * Logged in, the whole detail is sent to the server and the reply goes to a save handler.
         * Otherwise the completeness level is recomputed from the current fields before the detail
         * is stored locally, and RESULT_OK is set for the caller.
         */
        private void saveCarDetail() {
            if (UserSessionManager.isLoggedIn()) {
                ApiClient.SINGLETON.updateCarDetail(carDetail, new CarportEditSaveHandler(this, CarportEditActivity.this));
            } else {
                String infolevel = CarDetailValidator.calcCompleteness(carDetail);
                carDetail.setInfolevel(infolevel);
                UserSessionManager.saveCarDetail(carDetail);
                setResult(Activity.RESULT_OK);
            }
        }

    }

}
