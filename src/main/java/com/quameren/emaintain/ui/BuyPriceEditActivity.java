/*
 * Screen for editing a car's purchase price. It shows the CarDetail price from the intent in an
 * editable field with the cursor at the end. The title button and the keyboard action, through
 * PriceEditorActionListener, both lead to savePrice. That method strips leading zeros, rejects an
 * empty result, and then either sends the update to the server for a logged-in user or recomputes
 * completeness, validates and returns RESULT_OK.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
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

public class BuyPriceEditActivity extends BaseBackTitleActivity {

    /**
     * Request code for launching this screen for a purchase-price result.
     */
    public static final int REQUEST_BUY_PRICE = 13;
    public final static int REQUEST_CODE_SAVE = 1000;

    EditText priceEditText;
    private ImageButton clearButton;

    private String carPrice;
    private CarDetail carDetail;
    private PriceEditContentView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate builds the content view, and that is what assigns priceEditText before
        // it is used below.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        carDetail = (CarDetail) intent.getSerializableExtra("carDetail");
        carPrice = carDetail.getCarPrice();
        priceEditText.setText(carPrice);
        // Puts the cursor after the existing text. carPrice must not be null.
        priceEditText.setSelection(carPrice.length());
    }

    @Override
    protected void setContentView() {
        contentView = new PriceEditContentView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("完成");
        title = "购买价格";
    }

    /**
     * The "完成" title button saves through the same path as the keyboard action.
     */
    @Override
    protected void onTitleRightBtnClick() {
        savePrice();
    }

    final void savePrice() {
        // Strips leading zeros: "0500" becomes "500", "000" becomes "", and "0.5" becomes ".5".
        String price = priceEditText.getText().toString().replaceAll("^(0+)", ""); // 去除所有前导0
        // An empty result, whether from blank input or all zeros, is rejected with a toast.
        if (price.equals("")) {
            ToastUtil.postToast("购车价格不能为空或0", Toast.LENGTH_SHORT);
        } else {
            carDetail.setCarPrice(price);
            // Logged-in users save through the server, and the response handler gets the activity
            // and the context.
            if (UserSessionManager.isLoggedIn()) {
                BuyPriceEditResponseHandler handler = new BuyPriceEditResponseHandler(
                        BuyPriceEditActivity.this, BuyPriceEditActivity.this);
                ApiClient.SINGLETON.updateCarDetail(carDetail, handler);
            } else {
                // Offline path: completeness is recomputed so the stored level reflects the new
                // price before validation.
                carDetail.setInfolevel(CarDetailValidator.calcCompleteness(carDetail));
                if (CarDetailValidator.validate(carDetail)) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    /**
     * Inflates the layout and binds the clear button.
     */
    class PriceEditContentView extends FrameLayout {
        final BuyPriceEditActivity activity = BuyPriceEditActivity.this;

        public PriceEditContentView(Context context) {
            super(context);
            initViews();
            bindListeners();
        }

        private void bindListeners() {
            clearButton.setOnClickListener(clearClickListener);
        }

        View.OnClickListener clearClickListener = new ClearPriceClickListener(this);

        private void initViews() {
            inflate(BuyPriceEditActivity.this, R.layout.activity_buy_price_edit, this);
            priceEditText = (EditText) findViewById(R.id.edit_buyPrice_et);
            clearButton = (ImageButton) findViewById(R.id.clear_content_ib);
            // The keyboard's editor action is handled by PriceEditorActionListener, which gets
            // this view.
            priceEditText.setOnEditorActionListener(new PriceEditorActionListener(this));
        }
    }
}
