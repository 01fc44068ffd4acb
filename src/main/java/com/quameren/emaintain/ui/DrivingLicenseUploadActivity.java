/*
 * Collects driving-licence details for the main car: a plate number split into a province prefix
 * and the rest, an engine number, and a cropped photo. On open, the view fills its fields from
 * UserSessionManager.getMainCarDetail and restores the last photo path from PreferenceHelper.
 * openPhotoCrop starts PhotoCropActivity, and onActivityResult stores the returned path in the
 * shared photoPath field, shows it and saves it. Submitting needs an existing, non-empty photo
 * file and non-empty plate and engine fields, then uploads the image through ApiClient. saveInfo
 * writes a URL, the joined plate and the engine number onto the car detail and sends
 * updateCarDetail.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DCV_ProvincePadView;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.BitmapUtils;
import com.quameren.emaintain.utils.InputUtils;
import com.quameren.emaintain.utils.PreferenceHelper;

import java.io.File;

public class DrivingLicenseUploadActivity extends BaseBackTitleActivity {

    private DrivingLicenseUploadView uploadView;
    /**
     * Owned by the activity and read by the view, so a crop result and the view's checks see the
     * same path; it is null until restored or chosen.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        uploadView = new DrivingLicenseUploadView(this);
        setContentView(uploadView);
    }

    @Override
    protected void setTitleViews() {
        title = "上传行驶证信息";
    }

    class DrivingLicenseUploadView extends FrameLayout {

        private EditText plateEdit;
        private EditText engineEdit;
        private ImageView photoView;
        private TextView submitView;
        TextView cityView;
        private DCV_ProvincePadView provincePadView;
        private CommonDialog provinceDialog;
        /**
         * One listener handles taps on the photo, the province label and the submit view.
         */
        private OnClickListener clickListener = new DrivingLicenseUploadClickListener(this);
        /**
         * Handed to the province pad when the pad is first built.
         */
        private DCV_ProvincePadView.ProvinceSelectListener provinceListener = new DrivingLicenseProvinceListener(this);
        /**
         * Plate as stored on the car, with the province prefix; read in setupViews.
         */
        String plateNumber;
        /**
         * Current one-character province prefix; it is preselected each time the picker opens.
         */
        String province;

        public DrivingLicenseUploadView(Context context) {
            super(context);
            initViews();
            setupViews();
        }

        private void initViews() {
            inflate(getContext(), R.layout.activity_drivinglicense_upload, this);
            cityView = (TextView) findViewById(R.id.drivelicense_city);
            submitView = (TextView) findViewById(R.id.drivelicense_submit);
            plateEdit = (EditText) findViewById(R.id.drivelicense_chepaihao_et);
            engineEdit = (EditText) findViewById(R.id.drivelicense_fadonji_et);
            photoView = (ImageView) findViewById(R.id.drivelicense_photo);
        }

        private void setupViews() {
            photoView.setOnClickListener(clickListener);
            cityView.setOnClickListener(clickListener);
            submitView.setOnClickListener(clickListener);

            // Limits the plate field to 7 characters and the engine number to 15; the province
            // prefix lives in cityView, not in this field.
            InputUtils.setMaxLength(plateEdit, 7);
            InputUtils.setMaxLength(engineEdit, 15);

            plateNumber = UserSessionManager.getMainCarDetail().getPlateNumber();
            UserSessionManager.getMainCarDetail().getVinNumber();
            String machineNumber = UserSessionManager.getMainCarDetail().getMachineNumber();

            engineEdit.setText(machineNumber);

            // Without a stored plate, the first entry of PROVINCE_NAMES becomes the default prefix
            // and the plate field only shows a hint.
            if (TextUtils.isEmpty(plateNumber)) {
                // 默认显示第一个省份简称
                province = DCV_ProvincePadView.PROVINCE_NAMES[0];
                cityView.setText(province);

                plateEdit.setHint("请输入车牌号");
            } else {
                // 显示车辆登记城市
                province = plateNumber.substring(0, 1);
                // The first character is the prefix and the rest goes into the field: a
                // 7-character stored plate leaves 6 characters in the field with the cursor at 6,
                // its end.
                cityView.setText(province);

                // 显示车辆登记号
                plateEdit.setText(plateNumber.substring(1, plateNumber.length()));
                plateEdit.setSelection(plateNumber.length() - 1);
            }
            // The cursor is moved to the end only when there is text.
            if (!TextUtils.isEmpty(machineNumber)) {
                engineEdit.setSelection(machineNumber.length());
            }
            // 载入本地保存的照片路径
            photoPath = PreferenceHelper.getInstance().getString("DrivingLicensePhoto", null);
            if (hasPhoto()) {
                showPhoto(photoPath);
            }
        }

        final void loadDrivingInfo() {
            ApiClient.SINGLETON
                    .getCarDetail(UserSessionManager.getCustomerId(), new DrivingLicenseCarDetailCallback(this));
        }

        private void showPhoto(String path) {
            // Decodes a bitmap downsampled toward the view's current width and height rather than
            // loading the file at full size.
            photoView.setImageBitmap(BitmapUtils.decodeSampledFile(path, photoView.getWidth(),
                    photoView.getHeight()));
        }

        final void openPhotoCrop() {
            Intent intent = new Intent(getContext(), PhotoCropActivity.class);
            // The crop result comes back to onActivityResult under REQUEST_CODE_CROP.
            DrivingLicenseUploadActivity.this.startActivityForResult(intent, REQUEST_CODE_CROP);
        }

        final void showProvincePicker() {
            // The pad and its dialog are built on first use and reused; the dialog is also
            // registered as the pad's dismiss listener.
            if (null == provinceDialog) {
                provincePadView = new DCV_ProvincePadView(getContext());
                provinceDialog = DialogUtils.createFullWidthDialog(getContext(), provincePadView);
                provinceDialog.setRootBackgroundColor(getContext().getResources().getColor(
                        R.color.colCD1E1E1E));
                provincePadView.setDismissListener(provinceDialog);
                provincePadView.setProvinceSelectListener(provinceListener);
            }
            // The current prefix is preselected every time, so the pad shows the latest choice.
            provincePadView.selectProvince(province);
            provinceDialog.show();
        }

        private boolean hasPhoto() {
            // A photo counts only if the path is set and names an existing file longer than 0
            // bytes.
            if (!TextUtils.isEmpty(photoPath)) {
                File photoFile = new File(photoPath);
                return photoFile.exists() && photoFile.length() > 0;
            }
            return false;
        }

        final void submit() {
            // The photo is checked before the text fields, so a missing photo is reported even
            // when the text fields are also empty.
            if (!hasPhoto()) {
                ToastUtil.showToastDefault("请选择行驶证照片");
            } else {
                String plateNumber = plateEdit.getText().toString();
                String vid = null;
                String machineNumber = engineEdit.getText().toString();
                // The upload starts only if the check passes; the car detail is not changed here.
                if (validateInput(plateNumber, vid, machineNumber)) {
                    // 车辆正确，上传图片
                    uploadPhoto();
                }
            }
        }

        /**
         * Uploads the file at photoPath; the response object is built with this view, the activity
         * and the progress text.
         */
        private void uploadPhoto() {
            // 上传车辆登记照片
            ApiClient.SINGLETON.uploadImage(photoPath, new DrivingLicenseLargeImageResponse(this,
                    DrivingLicenseUploadActivity.this, "正在上传行驶证照..."));
        }

        /**
         * Values are read from the form at call time; the plate is rebuilt as prefix plus field
         * text, so prefix A and field B12345 give AB12345.
         */
        final void saveInfo(String photoUrl) {
            String plateCity = cityView.getText().toString();
            String plateNo = plateEdit.getText().toString();
            String machineNo = engineEdit.getText().toString();
            // 修改车辆登记信息
            CarDetail carDetail = UserSessionManager.getMainCarDetail();
            carDetail.setDrivingUrl(photoUrl);
            carDetail.setPlateNumber(plateCity + plateNo);
            carDetail.setMachineNumber(machineNo);
            ApiClient.SINGLETON.updateCarDetail(carDetail, new DrivingLicenseUploadResponse(this,
                    DrivingLicenseUploadActivity.this, "正在提交资料..."));
        }

        /**
         * Checks the plate first, then the engine number, and toasts only the first failure; it
         * returns true only when both are non-empty.
         */
        private boolean validateInput(String plateNumber, String vid, String machineNumber) {
            boolean validate = false;
            if (TextUtils.isEmpty(plateNumber)) {
                // 车辆登记号不能为空
                ToastUtil.postToast("车牌号不能为空", Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(machineNumber)) {
                // 发动机号不能为空
                ToastUtil.postToast("发动机号不能为空", Toast.LENGTH_SHORT);
            } else {
                validate = true;
            }
            return validate;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CROP:
                // Only a successful crop is handled; the path comes from the crop_img_path extra,
                // is shown, and is saved so setupViews can restore it next time.
                if (RESULT_OK == resultCode) {
                    // 选择成功
                    this.photoPath = data.getStringExtra("crop_img_path");
                    uploadView.showPhoto(this.photoPath);
                    // 保存图片路径
                    PreferenceHelper.getInstance().putString("DrivingLicensePhoto", this.photoPath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code shared by openPhotoCrop and onActivityResult.
     */
    public static final int REQUEST_CODE_CROP = 0x1;
}
