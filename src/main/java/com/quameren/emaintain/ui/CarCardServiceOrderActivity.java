/*
 * Shows the confirmation screen for ordering a card service. onCreate looks up the views, attaches
 * CarCardOrderClickListener to the confirm button, reads the service and shop details from the
 * launching Intent, and then fills the rows, taking the buyer's name and account from
 * UserSessionManager. showResult is the later step: it reports a purchase outcome in a dialog.
 * mActivityFinished, set when the user backs out, lets showResult drop that dialog.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.LogUtil;

public class CarCardServiceOrderActivity extends BaseBackTitleActivity {

    private TextView                    mOrderDetailServerName;
    private TextView                    mOrderDetailShopName;
    private TextView                    mOrderDetailShopAdress;
    private TextView                    mOrderDetailBuyerName;
    private TextView                    mOrderDetailBuyerPhone;
    private Button                      mOrderConfirm;

    private String                      mServerName;
    String                              mServerId;
    private String                      mShopName;
    private String                      mShopAddr;
    String                              mCardId;

    /** 记录当前activity是否已经finish，避免finish后再弹框提示“购买失败/成功 */
    private boolean                     mActivityFinished = false;

    public static final String          SHOP_NAME_KEY     = "shop_name";
    public static final String          SHOP_ADDR_KEY     = "shop_addr";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before anything touches them, and extras are read before fillViews
        // shows them; swapping these calls would dereference null views or display unset values.
        initViews();
        bindListeners();
        readIntentExtras();
        fillViews();
    }

    private void initViews() {
        mOrderDetailServerName = (TextView) findViewById(R.id.order_detail_server_name);
        mOrderDetailShopName = (TextView) findViewById(R.id.order_detail_shop_name);
        mOrderDetailShopAdress = (TextView) findViewById(R.id.order_detail_shop_adress);
        mOrderDetailBuyerName = (TextView) findViewById(R.id.order_detail_buyer_name);
        mOrderDetailBuyerPhone = (TextView) findViewById(R.id.order_detail_buyer_phone);
        mOrderConfirm = (Button) findViewById(R.id.order_detail_confirm);
    }

    private void bindListeners() {
        mOrderConfirm.setOnClickListener(new CarCardOrderClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Setting the flag after the back press is what makes showResult skip its dialog if a
        // purchase result arrives after the user has left.
        mActivityFinished = true;
    }

    /** 弹框提示购买结果 */
    final void showResult(String orderNo, boolean isSuccess) {
        // The title comes from isSuccess alone, and orderNo becomes the dialog body. The same flag
        // is handed to CarCardFinishCallback along with this activity.
        String message = "购买成功";
        if (!isSuccess) {
            message = "购买失败";
        }

        if (mActivityFinished) {
            LogUtil.error("CarCardServiceOrderActivity", "activity is finished! ignore");
        } else {
            DialogUtils.showDialog(this).showTitle(message).setMessage(orderNo).setOkButton("确定")
                    .setCancelButton("取消").setCallback(new CarCardFinishCallback(this, isSuccess));
        }
    }

    private void readIntentExtras() {
        // A missing extra leaves its field null; for the service row, string concatenation then
        // shows "服务内容：null".
        mServerName = getIntent().getStringExtra("serviceName");
        mServerId = getIntent().getStringExtra("serviceId");
        mShopName = getIntent().getStringExtra(SHOP_NAME_KEY);
        mShopAddr = getIntent().getStringExtra(SHOP_ADDR_KEY);
        mCardId = getIntent().getStringExtra("cardId");
    }

    private void fillViews() {
        // 服务内容
        mOrderDetailServerName.setText("服务内容：" + mServerName);
        
        // 店家
        mOrderDetailShopName.setText(mShopName);
        mOrderDetailShopAdress.setText(mShopAddr);
        // 客户
        String nicName = UserSessionManager.getNicName();
        // TextUtils.isEmpty treats both null and "" as missing. A user without a nickname is then
        // shown as the car model name followed by 车友, so model "Model" gives "Model车友".
        if (TextUtils.isEmpty(nicName)) {
            nicName = UserSessionManager.getModelName() + "车友";
        }
        mOrderDetailBuyerName.setText(nicName);
        mOrderDetailBuyerPhone.setText(UserSessionManager.getAccount());
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_car_card_service_order);
    }

    @Override
    protected void setTitleViews() {
        title = "订单确认";
    }
}
