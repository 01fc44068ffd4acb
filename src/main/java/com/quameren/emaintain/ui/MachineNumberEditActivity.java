/*
 * Lets the user edit a car's engine number, received as a serialized CarDetail extra. When a
 * session is logged in, the number is saved through the API. Otherwise the car's completeness is
 * recomputed and validated, and the screen returns RESULT_OK. The inner view inflates the layout
 * and assigns the activity's machineNumberEdit and clearButton fields, so it must be built by
 * setContentView() before onCreate touches the edit text. Submission starts from the title's right
 * button through submit().
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.quameren.emaintain.utils.InputUtils;

public class MachineNumberEditActivity extends BaseBackTitleActivity {

    public static final String TAG = "MachineNumberEditActivity";

    public static final int MAX_LENGTH = 9;

    EditText machineNumberEdit;

    public static final int RESULT_CODE_STOPPED = 1000;

    CarDetail carDetail;

    private MachineNumberEditView contentView;

    private ImageButton clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a CarDetail under the "carDetail" key whose machine number is
        // non-null; otherwise the length() call below throws.
        carDetail = (CarDetail) getIntent().getSerializableExtra("carDetail");
        machineNumberEdit.setText(carDetail.getMachineNumber());
        // Places the cursor after the existing text so typing appends to it.
        machineNumberEdit.setSelection(carDetail.getMachineNumber().length());
        InputUtils.setMaxLength(machineNumberEdit, 15);
    }

    @Override
    protected void setContentView() {
        contentView = new MachineNumberEditView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("完成");
        title = "发动机编号";
    }

    @Override
    protected void onTitleRightBtnClick() {
        submit();
    }

    /**
     * Empty input only shows a toast and returns, leaving carDetail untouched. Otherwise the new
     * number is written into carDetail before branching, so both the API save and the local path
     * see it. On the local path the activity finishes with RESULT_OK only when
     * CarDetailValidator.validate passes; if it fails, the screen simply stays open.
     */
    final void submit() {
        String machineNumber = machineNumberEdit.getText().toString();
        if (TextUtils.isEmpty(machineNumber)) {
            ToastUtil.postToast("发动机编号不能为空", Toast.LENGTH_SHORT);
            return;
        } else {
            carDetail.setMachineNumber(machineNumber);
            if (UserSessionManager.isLoggedIn()) {
                MachineNumberSaveHandler httpHandler = new MachineNumberSaveHandler(this, this);
                ApiClient.SINGLETON.saveMachineNumber(carDetail, httpHandler);
            } else {
                // 补全程度
                String infolevel = CarDetailValidator.calcCompleteness(carDetail);
                carDetail.setInfolevel(infolevel);
                // Runs before validation, so the stored violation rows for this car id are removed
                // even when validation fails and the activity stays open.
                ViolationCarDao.deleteByCarInfoId(carDetail.getCarInfoId());
                if (CarDetailValidator.validate(carDetail)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        setResult(RESULT_CODE_STOPPED);
    }

    class MachineNumberEditView extends FrameLayout {
        final MachineNumberEditActivity activity = MachineNumberEditActivity.this;

        /**
         * Field initializers run after super(context) but before the constructor body, so this
         * listener exists by the time bindClearButton attaches it.
         */
        View.OnClickListener clearClickListener = new ClearTextClickListener(MachineNumberEditView.this);

        public MachineNumberEditView(Context context) {
            super(context);
            initViews();
            bindClearButton();
        }

        private void bindClearButton() {
            clearButton.setOnClickListener(clearClickListener);
        }

        private void initViews() {
            // The layout is inflated into this FrameLayout itself, so the findViewById calls below
            // search the new children.
            View.inflate(MachineNumberEditActivity.this, R.layout.activity_machine_number_edit,
                    MachineNumberEditView.this);
            machineNumberEdit = (EditText) findViewById(R.id.edit_machineNumber_et);
            clearButton = (ImageButton) findViewById(R.id.clear_content_ib);
            machineNumberEdit.setOnEditorActionListener(new MachineNumberSubmitListener(MachineNumberEditView.this));
        }

    }

}
