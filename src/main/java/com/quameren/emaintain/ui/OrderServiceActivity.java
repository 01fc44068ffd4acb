/*
 * Shows a confirmation screen for a booked service and, through showOrderDialog, the dialog that
 * follows a successful booking. launch copies its arguments into a Serializable OrderInfo and
 * passes it as an intent extra, and onCreate reads that extra back before calling super.onCreate.
 * OrderServiceView reads orderInfo in its constructor, filling the text fields from it and the
 * account from UserSessionManager, and marks the order free when its price parses to zero.
 * showOrderDialog then chooses the dialog text and OK label from that free flag and the order
 * status, and the activity finishes when OK is pressed.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.UserSessionManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.OrderServiceItem;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 确认预约信息
 */
public class OrderServiceActivity extends BaseBackTitleActivity {

    public static final String TAG = OrderServiceActivity.class.getSimpleName();

    public static final String EXTRA_ORDER_INFOS = "EXTR_KEY_ORDERINFOS";

    OrderInfo orderInfo;

    private OrderServiceView serviceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because the view built in setContentView reads orderInfo
        // while it is constructed. The activity must therefore be started through launch, or with
        // an OrderInfo stored under EXTRA_ORDER_INFOS.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFOS);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        serviceView = new OrderServiceView(this);
        setContentView(serviceView);
    }

    @Override
    protected void setTitleViews() {
        title = "确认预约信息";
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so every finish, including the one from the dialog's OK
        // button, uses no enter animation and slides this page out with page_anima_down_out.
        overridePendingTransition(0, R.anim.page_anima_down_out);
    }

    /**
     * 预约信息的简单封装
     */
    public static class OrderInfo implements Serializable {
        /**
         * A fixed serialVersionUID lets the OrderInfo that travels through the intent be
         * deserialized against this same class.
         */
        private static final long serialVersionUID = 1L;

        private String orderId;
        private String orderNo;
        private String shopName;
        private String shopAddress;
        /**
         * This list goes through Java serialization with the rest of OrderInfo, so the list and
         * its elements must be serializable.
         */
        private List<OrderServiceItem> serviceItems;

        private String serverName;
        private String secondaryName;
        /**
         * Kept as text. bindData parses it with Float.valueOf, so it must hold a decimal number.
         */
        private String price;
        /**
         * showOrderDialog treats "0" as the booking with no online payment. Any other value, when
         * the order is not free, leads to the pay button.
         */
        private String status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public List<OrderServiceItem> getServiceItems() {
            return serviceItems;
        }

        public void setServiceItems(List<OrderServiceItem> serviceItems) {
            this.serviceItems = serviceItems;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getSecondaryName() {
            return secondaryName;
        }

        public void setSecondaryName(String secondaryName) {
            this.secondaryName = secondaryName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * An inner class, not static, because it reads the activity's orderInfo field and inflates its
     * layout with OrderServiceActivity.this.
     */
    class OrderServiceView extends FrameLayout {
        private TextView serverNameTv;
        private TextView secondaryNameTv;
        private TextView priceTv;
        private TextView shopNameTv;
        private TextView shopAddressTv;
        private TextView buyerNameTv;
        private TextView buyerPhoneTv;

        private Button confirmButton;
        CheckBox allowCallCheckBox;

        /**
         * Set by bindData and read later by showOrderDialog, so the price only has to be parsed
         * once.
         */
        private boolean isFree;
        private OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        };
        boolean needsPayment = false;

        /**
         * initViews has to run before bindData, because bindData writes into the views that
         * initViews looks up.
         */
        public OrderServiceView(Context context) {
            super(context);

            initViews();
            bindData();
        }

        private void initViews() {
            // Passing this as the root attaches the inflated layout to the FrameLayout, which is
            // why the findViewById calls below can find its children.
            inflate(OrderServiceActivity.this, R.layout.activity_order_service, this);

            serverNameTv = (TextView) findViewById(R.id.order_service_server_name);
            secondaryNameTv = (TextView) findViewById(R.id.order_service_2ndservername);
            priceTv = (TextView) findViewById(R.id.order_service_server_price);

            shopNameTv = (TextView) findViewById(R.id.order_service_shop_name);
            shopAddressTv = (TextView) findViewById(R.id.order_service_shop_adress);

            buyerNameTv = (TextView) findViewById(R.id.order_service_buyer_name);
            buyerPhoneTv = (TextView) findViewById(R.id.order_service_buyer_phone);

            allowCallCheckBox = (CheckBox) findViewById(R.id.order_service_allowcallme_cb);

            confirmButton = (Button) findViewById(R.id.order_service_confirm);
        }

        private void bindData() {
            confirmButton.setOnClickListener(clickListener);

            priceTv.setText("￥" + orderInfo.getPrice());
            serverNameTv.setText(orderInfo.getServerName());

            String secondaryName = orderInfo.getSecondaryName();
            // A null or empty secondary name hides the row completely, rather than showing only
            // the prefix.
            if (TextUtils.isEmpty(secondaryName)) {
                secondaryNameTv.setVisibility(View.GONE);
            } else {
                secondaryNameTv.setText("已选：" + secondaryName);
            }
            shopNameTv.setText(orderInfo.getShopName());
            shopAddressTv.setText(orderInfo.getShopAddress());

            String buyerName = UserSessionManager.getAccount();
            if (TextUtils.isEmpty(buyerName)) {
                // 没有用户名时显示手机号
                buyerName = UserSessionManager.getAccount();
            }

            buyerNameTv.setText(buyerName);
            buyerPhoneTv.setText(UserSessionManager.getAccount());

            // Any text that parses to zero counts as free: "0" and "0.00" both give 0f, while "25"
            // does not. A null price throws NullPointerException and non-numeric text throws
            // NumberFormatException.
            isFree = 0f == Float.valueOf(orderInfo.getPrice());
            if (isFree) {
                confirmButton.setText("免费预约");
            }
        }

        /**
         * 提交订单或预约成功之后弹出窗口
         * @param orderId 订单id
         * @param hint 提示信息
         */
        final void showOrderDialog(final String orderId, String hint) {
            // The branches are checked in order: free first, then status "0", then payment. A
            // price of "0" with status "1" therefore still gets the free message. The hint
            // argument is shown only in the payment branch; the other two replace it.
            CommonDialog dialog = DialogUtils.showDialog(getContext(), false);
            if (isFree) {
                hint = "预约免费服务成功，请查收短信，凭服务验证码到商家领取服务。";
                dialog.setOkButton("确定");
            } else if ("0".equals(orderInfo.getStatus())) {
                hint = "预约成功，请查收短信，凭服务验证码到商家领取服务。商家暂时不支持在线支付，请与商家当面结算。";
                dialog.setOkButton("确定");
            } else {
                needsPayment = true;
                dialog.setOkButton("立即支付");
            }
            // The callback finishes the activity only on RESULT_OK. Any other result, such as the
            // view-order button, leaves this screen open.
            dialog.setMessage(hint).setCancelButton("查看订单").setCallback(new CommonDialog.ClickCallbackAdapter() {

                @Override
                public void onResult(int resultCode) {
                    if (resultCode == CommonDialog.RESULT_OK) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 简单封装时外部调用的方法
     */
    public static void launch(Context ctx, String serverName, String secondaryName, String shopName, String shopAddress, String price,
            String orderNo, String orderId, String status, List<OrderServiceItem> serviceItems) {

        // Builds a new OrderInfo for each launch, so each started screen receives its own copy
        // through the intent extra.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setServiceItems(serviceItems);
        orderInfo.setOrderId(orderId);
        orderInfo.setOrderNo(orderNo);
        orderInfo.setServerName(serverName);
        orderInfo.setSecondaryName(secondaryName);
        orderInfo.setPrice(price);
        orderInfo.setShopName(shopName);
        orderInfo.setShopAddress(shopAddress);
        orderInfo.setStatus(status);

        Intent intent = new Intent(ctx, OrderServiceActivity.class);
        intent.putExtra(EXTRA_ORDER_INFOS, orderInfo);
        ctx.startActivity(intent);
    }
}
