/*
 * Shows one home-maintenance order. The order id and number are read from the intent and fetched
 * through ApiClient when the content view is built. MaintainOrderDetailResponseHandler is given
 * the view, and renderDetail fills in the products, price, dates, payment, address, status and
 * contact. Orders with status "1" or "2" get a cancel button, whose listener calls cancelOrder,
 * which sends the cancel request with a handler holding both the view and the activity.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.HomeMaitainProduct;
import com.quameren.emaintain.data.model.MaintainOrderDetail;
import com.quameren.emaintain.net.api.ApiClient;

import java.util.List;

public class MaintainOrderDetailActivity extends BaseBackTitleActivity {

    private OrderDetailView contentView;

    /**
     * Protected, so other screens in this package can pass the order id and number under these
     * keys.
     */
    protected static final String EXTRA_ORDER_NUM = "ORDER_NUM";

    protected static final String EXTRA_ORDER_ID = "ORDER_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        contentView = new OrderDetailView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "上门保养订单详情";
    }

    class OrderDetailView extends FrameLayout {
        final MaintainOrderDetailActivity activity = MaintainOrderDetailActivity.this;

        private TextView priceText;

        private TextView orderDateText;

        private TextView serviceDateText;

        private TextView payModeText;

        private TextView addressText;

        private TextView orderNumberText;

        private TextView statusText;

        private TextView cancelButton;

        private TextView providerText;

        private TextView telText;

        private LinearLayout productsLayout;

        public OrderDetailView(Context context) {
            super(context);
            bindViews();
            // The request starts as soon as setContentView() builds this view; nothing is fetched
            // again later in this class.
            loadDetail();
        }

        private void bindViews() {
            View.inflate(getContext(), R.layout.activity_maintain_order_detail, OrderDetailView.this);
            priceText = (TextView) findViewById(R.id.homemaitain_orderdetail_serv_price);
            orderDateText = (TextView) findViewById(R.id.homemaitain_orderdetail_orderdate);
            serviceDateText = (TextView) findViewById(R.id.homemaitain_orderdetail_servdate);
            payModeText = (TextView) findViewById(R.id.homemaitain_orderdetail_paymode);
            addressText = (TextView) findViewById(R.id.homemaitain_orderdetail_servadress);
            orderNumberText = (TextView) findViewById(R.id.homemaitain_orderdetail_ordernum);
            statusText = (TextView) findViewById(R.id.homemaitain_orderdetail_order_status);
            providerText = (TextView) findViewById(R.id.homemaitain_orderdetail_servprovider);
            telText = (TextView) findViewById(R.id.homemaitain_orderdetail_tel);
            cancelButton = (TextView) findViewById(R.id.homemaitain_orderdetail_opetate);
            productsLayout = (LinearLayout) findViewById(R.id.homemaitain_orderdetail_products_lay);
        }

        private void loadDetail() {
            // Either extra may be absent; the values are passed to the API as they are, including
            // null.
            String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
            String orderNumber = getIntent().getStringExtra(EXTRA_ORDER_NUM);
            ApiClient.SINGLETON.getMaintainOrderDetail(UserSessionManager.getCustomerId(), orderId, orderNumber,
                    new MaintainOrderDetailResponseHandler(OrderDetailView.this));
        }

        /**
         * Product rows are added before the text fields are set. Prices are prefixed with the yuan
         * sign. The phone text gets a StartIntentClickListener carrying the same number string
         * that is displayed.
         */
        final void renderDetail(MaintainOrderDetail detail) {
            addProducts(detail);
            priceText.setText("￥" + detail.getServicePrice());
            orderDateText.setText(detail.getOrderDate());
            serviceDateText.setText(detail.getReserveDateStr());
            payModeText.setText(detail.getPayChannelName());
            addressText.setText(detail.getAddress());
            orderNumberText.setText(detail.getOrderNumber());
            statusText.setText(detail.getStatusName());
            providerText.setText(detail.getContactName());
            String tel = detail.getContact();
            telText.setText(tel);
            telText.setOnClickListener(new StartIntentClickListener(OrderDetailView.this, tel));
            String status = detail.getStatus();
            // Only statuses "1" and "2" make the button visible and give it a listener; for any
            // other status the button keeps its layout state and has no listener set here.
            if ("1".equals(status) || "2".equals(status)) {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("取消订单");
                cancelButton.setOnClickListener(new CancelOrderClickListener(OrderDetailView.this, detail));
            }
        }

        /**
         * The cancel request uses the customer id from the session and the order id and number
         * taken from the rendered detail, not from the intent.
         */
        final void cancelOrder(MaintainOrderDetail detail) {
            ApiClient.SINGLETON.cancelMaintainOrder(UserSessionManager.getCustomerId(), detail.getMaintainOrderId(),
                    detail.getOrderNumber(), new CancelOrderResponseHandler(OrderDetailView.this,
                            MaintainOrderDetailActivity.this));

        }

        /**
         * A null product list adds nothing. Rows are appended without clearing productsLayout, so
         * each call adds to whatever rows are already there.
         */
        private void addProducts(MaintainOrderDetail detail) {
            List<HomeMaitainProduct> products = detail.getProducts();
            if (products != null) {
                for (int i = 0; i < products.size(); i++) {
                    // Inflated without a parent, then attached by addView at the end of the loop.
                    View view = View.inflate(getContext(), R.layout.item_homemaitain_step3_partlist, null);
                    TextView productType = (TextView) view.findViewById(R.id.homemaitain_step3_item_product_type);
                    TextView productName = (TextView) view.findViewById(R.id.homemaitain_step3_item_product_name);
                    TextView productPrice = (TextView) view.findViewById(R.id.homemaitain_step3_item_product_price);
                    HomeMaitainProduct theProduct = products.get(i);
                    productType.setText(theProduct.getCategoryName());
                    productName.setText(theProduct.getProductName());
                    productPrice.setText("￥" + theProduct.getProductPrice());
                    productsLayout.addView(view);
                }
            }
        }
    }
}
