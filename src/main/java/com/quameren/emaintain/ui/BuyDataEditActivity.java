/*
 * Screen for editing a car's purchase month. The CarDetail comes in through the intent, and the
 * current date is shown in a text view. Tapping that view opens a month-year picker whose result
 * comes back through DateSetListener. The title "完成" button saves the value. When a user is logged
 * in, the change is sent to the server. Otherwise the car's completeness level is recomputed
 * locally, and the screen returns RESULT_OK if validation passes.
 */
package com.quameren.emaintain.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.CarDetailValidator;
import com.googlecode.android.widgets.DateSlider.DateSlider;
import com.googlecode.android.widgets.DateSlider.MonthYearDateSlider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BuyDataEditActivity extends BaseBackTitleActivity {

    /**
     * Request code for launching this screen for a purchase-date result.
     */
    public static final int REQUEST_BUY_DATE = 12;
    public final static int REQUEST_CODE_SAVE = 1000;

    /**
     * Dialog id handled by onCreateDialog to show the month picker.
     */
    static final int DIALOG_DATE_PICKER = 3;

    TextView buyDateText;
    private ImageButton clearButton;

    private CarDetail carDetail;
    private DataEditContentView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // buyDateText is assigned only in the content view's initViews, so the base onCreate must
        // already have built the view through setContentView() before the text is set below.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        carDetail = (CarDetail) intent.getSerializableExtra("carDetail");
        // The intent must carry a CarDetail under "carDetail", or the next calls fail.
        buyDate = carDetail.getBuyDate();
        buyDateText.setText(buyDate);
    }

    @Override
    protected void setContentView() {
        contentView = new DataEditContentView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("完成");
        title = "购买日期";
    }

    /**
     * The variable named price holds the chosen date text. An empty value shows a toast and saves
     * nothing.
     */
    @Override
    protected void onTitleRightBtnClick() {
        String price = buyDateText.getText().toString();
        if (price.equals("")) {
            ToastUtil.postToast("购车日期不能为空", Toast.LENGTH_SHORT);
        } else {
            carDetail.setBuyDate(price);
            // Logged-in users save through the server, and the response handler gets both the
            // activity and the context.
            if (UserSessionManager.isLoggedIn()) {
                BuyDataEditResponseHandler handler = new BuyDataEditResponseHandler(
                        BuyDataEditActivity.this, BuyDataEditActivity.this);
                ApiClient.SINGLETON.updateCarDetail(carDetail, handler);
            } else {
                // Offline path: the completeness level is recomputed before validation, so the
                // stored level matches the new date.
                carDetail.setInfolevel(CarDetailValidator.calcCompleteness(carDetail));
                // The screen closes with RESULT_OK only when validation passes; otherwise it stays
                // open.
                if (CarDetailValidator.validate(carDetail)) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    /**
     * Receives the month picked in the slider.
     */
    private DateSlider.OnDateSetListener dateSetListener = new DateSetListener(this);

    private String buyDate;

    /**
     * Only DIALOG_DATE_PICKER builds a dialog; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DIALOG_DATE_PICKER:
                Calendar selected = null;
                // An empty stored date starts the picker at the current month.
                if ("".equals(carDetail.getBuyDate())) {
                    selected = Calendar.getInstance();
                } else {
                    String time = carDetail.getBuyDate();
                    // Dates use the "yyyy-MM" form, so "2015-06" parses to 1 June 2015. If parsing
                    // fails, selected stays null and is handed to the slider.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                    try {
                        Date date = formatter.parse(time);
                        selected = Calendar.getInstance();
                        selected.setTime(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // No lower limit is set, and the upper limit is the current moment.
                Calendar max = Calendar.getInstance();
                dialog = new MonthYearDateSlider(
                        BuyDataEditActivity.this,
                        dateSetListener,
                        selected, // 初始时间
                        null, // 最小时间
                        max); // 最大时间
                break;
        }

        return dialog;
    }

    /**
     * Inflates the layout and binds the clear and pick-date clicks.
     */
    class DataEditContentView extends FrameLayout {
        final BuyDataEditActivity activity = BuyDataEditActivity.this;

        public DataEditContentView(Context context) {
            super(context);
            initViews();
            bindListeners();
        }

        /**
         * Tapping the date text opens the picker, and the clear button is handled by
         * ClearDateClickListener.
         */
        private void bindListeners() {
            clearButton.setOnClickListener(clearClickListener);
            buyDateText.setOnClickListener(new ShowDatePickerClickListener(this));
        }

        View.OnClickListener clearClickListener = new ClearDateClickListener(this);

        /**
         * Inflating into this view fills the activity's buyDateText field that the rest of the
         * activity uses.
         */
        private void initViews() {
            inflate(BuyDataEditActivity.this, R.layout.activity_buy_data_edit, this);
            buyDateText = (TextView) findViewById(R.id.edit_buyData_tv);
            clearButton = (ImageButton) findViewById(R.id.clear_content_ib);
        }
    }
}
