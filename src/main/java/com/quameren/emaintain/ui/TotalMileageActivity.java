/*
 * Edits a car's total mileage: the car arrives as a serialized CarDetail extra, its mileage fills
 * the input with the cursor at the end, and the title's Done button submits. Submission strips
 * leading zeros and cuts the value to two decimals. When logged in it sends the updated car to the
 * server; when logged out it recomputes completeness, validates, and returns RESULT_OK locally.
 * onStop sets RESULT_MILEAGE_CHANGED as the result code each time the screen stops.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;

public class TotalMileageActivity extends BaseBackTitleActivity {
	private TotalMileageView contentView;
    EditText mileageEdit;
    private ImageButton clearButton;
    private CarDetail carDetail;
    private String totalMileage;
    public static final int MAX_DIGITS = 14;
    public static final int RESULT_MILEAGE_CHANGED = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires a carDetail extra whose total mileage is non-null, because the next lines use
        // its text and length.
        carDetail = (CarDetail) getIntent().getSerializableExtra("carDetail");

        totalMileage = carDetail.getTotalMileage();
        mileageEdit.setText(totalMileage);

        // Puts the cursor after the existing text.
        mileageEdit.setSelection(totalMileage.length());
    }

    @Override
    protected void setContentView() {
        contentView = new TotalMileageView(this);
        setContentView(contentView);
    }

    class TotalMileageView extends FrameLayout {
        final TotalMileageActivity activity = TotalMileageActivity.this;

        View.OnClickListener clearListener;

        public TotalMileageView(Context context) {
            super(context);
            clearListener = new TotalMileageClearListener(this);

            initViews();
            bindClick();
        }

        private void bindClick() {
            clearButton.setOnClickListener(clearListener);
        }

        private void initViews() {
            View.inflate(TotalMileageActivity.this,
                    R.layout.activity_total_mileage, this);
            mileageEdit = (EditText) findViewById(R.id.edit_totalMileage_et);
            clearButton = (ImageButton) findViewById(R.id.clear_content_ib);

            mileageEdit.setOnEditorActionListener(new TotalMileageEditorActionListener(this));
        }

    }

    @Override
    protected void setTitleViews() {
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("完成");
        title = "总里程数";
    }

    @Override
    protected void onTitleRightBtnClick() {
        submitMileage();
    }

    /** 点击确认按钮 */
    final void submitMileage() {
        String mileage = mileageEdit.getText().toString();
        // Leading zeros are removed first: "00150" becomes "150", and "000" becomes empty, which
        // the next check rejects with a toast.
        mileage = mileage.replaceAll("^(0+)", "");
        if (mileage.equals("")) {
            ToastUtil.postToast("总里程数不能为空或0", Toast.LENGTH_SHORT);
        } else {
            // The trimmed value is stored on the car before branching, so both the logged-in and
            // the logged-out path use it.
            carDetail.setTotalMileage(trimDecimals(mileage));
            if (UserSessionManager.isLoggedIn()) {
                // 如果已登录
                TotalMileageResponseHandler handler = new TotalMileageResponseHandler(this,
                        this);
                ApiClient.SINGLETON.updateCarDetail(carDetail, handler);
            } else {
                // 没有登录
                carDetail.setInfolevel(CarDetailValidator.calcCompleteness(carDetail));
                // If validation fails, the screen stays open and no result is set here.
                if (CarDetailValidator.validate(carDetail)) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    /** 只能保留两位小数 */
    private String trimDecimals(String mileage) {
        if (mileage.contains(".")) {
            int indext = mileage.indexOf(".");
            // Keeps at most two digits after the point. "123.4567" has the point at index 3 and
            // length 8 >= 6, so it becomes "123.45"; "12.3" has length 4 < 5 and is returned
            // unchanged.
            if (mileage.length() >= indext + 3) {
            	mileage = mileage.substring(0, indext + 3);
            }
        }
        return mileage;
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so RESULT_MILEAGE_CHANGED is set whether or not a submit happened.
        setResult(RESULT_MILEAGE_CHANGED);
    }
}
