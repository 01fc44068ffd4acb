/*
 * Edits a car's plate number as a province prefix chosen from a province pad plus a free-text
 * remainder, and writes it into the CarDetail passed in the intent. onCreate splits an existing
 * plate into its first character and the rest. The title's right button rebuilds the full plate
 * and either sends it to the server when a user is logged in, or updates local data and finishes
 * with RESULT_OK when the detail validates. Clicks and editor actions go to
 * PlateNumberClickListener and PlateNumberEditorActionListener, which reach the activity through
 * the view's owner field.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DCV_ProvincePadView;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.quameren.emaintain.utils.InputUtils;

public class PlateNumberEditActivity extends BaseBackTitleActivity {
    
    private String plateNumber;
    
    private ImageButton clearBtn;
    EditText plateNumberEdit;
    Button provinceBtn;
    
    CarDetail carDetail;
    DCV_ProvincePadView provincePadView;
    CommonDialog provinceDialog;
    String province;
    private PlateNumberEditView editView;
    
    /**
     * Total plate length; the text field is limited to MAX_PLATE_LENGTH - 4 = 7 characters because
     * the province is kept apart from it.
     */
    public static final int MAX_PLATE_LENGTH = 11;
    /**
     * Result code set each time the activity stops.
     */
    public static final int RESULT_CODE_STOPPED = 1000;
    public static String TAG = "PlateNumberEditActivity";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Expects a serializable CarDetail under "carDetail"; its plate number may be empty.
        carDetail = (CarDetail)getIntent().getSerializableExtra("carDetail");
        plateNumber = carDetail.getPlateNumber();
        
        provincePadView = new DCV_ProvincePadView(this);
        provincePadView.setProvinceSelectListener(provinceSelectListener);
        
        // With no plate, the first province name is preselected. Otherwise the first character
        // becomes the province: "AB12345" gives province "A", field text "B12345" and the cursor
        // at 6, after the last character.
        if(TextUtils.isEmpty(plateNumber)) {
            province = DCV_ProvincePadView.PROVINCE_NAMES[0];
            provinceBtn.setText(province);
            plateNumberEdit.setHint("请输入车牌号");
        } else {
            province = plateNumber.substring(0, 1);
            provinceBtn.setText(province);
            plateNumberEdit.setText(plateNumber.substring(1, plateNumber.length()));
            plateNumberEdit.setSelection(plateNumber.substring(1, plateNumber.length()).length());
        }
        InputUtils.setMaxLength(plateNumberEdit, MAX_PLATE_LENGTH - 4);
    }
    
    private DCV_ProvincePadView.ProvinceSelectListener provinceSelectListener = new DCV_ProvincePadView.ProvinceSelectListener() {

        @Override
        public void onProvinceSelected(String province) {
            String provinceText = province;
            PlateNumberEditActivity.this.provinceBtn.setText(provinceText);
            PlateNumberEditActivity.this.province = provinceText;
            provinceDialog.cancel();
        }
    };
    
    @Override
    protected void setContentView() {
        editView = new PlateNumberEditView(this);
        setContentView(editView);
    }
    /**
     * Built in setContentView(); inflates the layout into itself and assigns the activity's view
     * fields, which onCreate reads afterwards.
     */
    class PlateNumberEditView extends FrameLayout {
        final PlateNumberEditActivity owner = PlateNumberEditActivity.this;
        OnClickListener clickListener = new PlateNumberClickListener(this);

        public PlateNumberEditView(Context context) {
            super(context);
            initViews();
            bindListeners();
        }

        private void bindListeners() {
            clearBtn.setOnClickListener(clickListener);
        }

        private void initViews() {
            View.inflate(PlateNumberEditActivity.this, R.layout.activity_plate_number_edit, PlateNumberEditView.this);
            plateNumberEdit = (EditText) findViewById(R.id.edit_plateNumber_et);
            clearBtn = (ImageButton) findViewById(R.id.clear_content_ib);
            provinceBtn = (Button)findViewById(R.id.city_sp);
            provinceBtn.setOnClickListener(clickListener);
            plateNumberEdit.setOnEditorActionListener(new PlateNumberEditorActionListener(this));
        }
    }

    @Override
    protected void setTitleViews() {
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("完成");
        title = "车牌号";
    }

    @Override
    protected void onTitleRightBtnClick() {
        submitPlateNumber();
    }

    final void submitPlateNumber() {
        // Empty input clears the plate on carDetail and leaves the screen open after a toast.
        String plateNumber = plateNumberEdit.getText().toString();
        if(TextUtils.isEmpty(plateNumber)) {
            ToastUtil.postToast("车牌号不能为空", Toast.LENGTH_SHORT);
            carDetail.setPlateNumber("");
            return;
        } 
        carDetail.setPlateNumber(province+plateNumber);
        // Logged-in users save through the API with PlateNumberSaveHandler receiving the outcome;
        // otherwise completeness is recomputed, violation records for this car id are deleted, and
        // the activity finishes with RESULT_OK only when validation passes, staying open if it
        // fails.
        if(UserSessionManager.isLoggedIn()) {
            PlateNumberSaveHandler handler = new PlateNumberSaveHandler(PlateNumberEditActivity.this, PlateNumberEditActivity.this);
            ApiClient.SINGLETON.updateCarDetail(carDetail, handler);
        } else {
            carDetail.setInfolevel(CarDetailValidator.calcCompleteness(carDetail));
            ViolationCarDao.deleteByCarInfoId(carDetail.getCarInfoId());
            if(CarDetailValidator.validate(carDetail)) {
                setResult(RESULT_OK);
                finish();
                return;
            }
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        setResult(RESULT_CODE_STOPPED);
    }
}
