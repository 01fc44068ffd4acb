/*
 * Shows one service order fetched by its id. The activity reads the order id from its launch
 * intent and builds an inner FrameLayout view. That view inflates the layout, caches its widgets,
 * wires click handling and asks ApiClient for the order, passing a handler bound to itself.
 * showOrderDetail then maps the orderDetail model onto the widgets: names, prices, the claim
 * block, third-party notices, shop, buyer, payment channels, dates, refund rows and the bottom
 * buttons chosen by the order's operate code. The claim status texts live in a static SparseArray
 * keyed by the STATUS_ codes, and the order is fetched again on restart and when a started screen
 * returns RESULT_OK.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.OrderDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import java.util.List;

/**
 * 订单详情
 * 
 */
public class OrderDetailActivity extends BaseBackTitleActivity {

    /**
     * 订单详情界面
     * 
     */
    class OrderDetailView extends FrameLayout {
        /**
         * Same object as OrderDetailActivity.this, kept in a field so it can be reached through
         * the view.
         */
        final OrderDetailActivity activity = OrderDetailActivity.this;

        private LinearLayout refundTimeLayout;

        private LinearLayout refundedTimeLayout;

        private LinearLayout buttonLayout;

        private View idleInfoLayer;

        private View compensateLayout;

        private View compensateNumLayout;

        /**
         * Order model read by showOrderDetail, isCompensateExpired and the open methods; nothing
         * in this class assigns it, so it must be set before any of them runs, or the first getter
         * call dereferences null.
         */
        OrderDetail orderDetail;

        private TextView serverNameText;

        private TextView secondServerNameText;

        private TextView serverPriceText;

        private TextView couponText;

        private TextView shopNameText;

        private TextView shopAddressText;

        private TextView buyerNameText;

        private TextView buyerPhoneText;

        private TextView orderNumberText;

        private TextView buyTimeText;

        private TextView serviceTimeText;

        private TextView commentTimeText;

        private TextView refundTimeText;

        private TextView refundedTimeText;

        private TextView statusText;

        private TextView serviceCodeText;

        private TextView compensateText;

        private TextView compensateNumText;

        private TextView idleInfo1Text;

        private TextView idleInfo2Text;

        private TextView idleInfo3Text;

        private Button confirmButton;

        private Button cancelButton;

        private LinearLayout shopLayout;

        private LinearLayout payChannelLayout;

        /**
         * One listener is shared by the shop row, both buttons and the claim row; it is built with
         * a reference to this view.
         */
        private View.OnClickListener clickListener;

        /**
         * 订单详情页面
         */
        public OrderDetailView(Context context) {
            super(context);
            // The listener must exist before initListeners attaches it. The widgets must be found
            // before listeners are set or the order is requested, so this order of calls matters.
            clickListener = new OrderDetailClickListener(this);
            initViews();
            initListeners();
            loadOrderDetail();
        }

        private void initViews() {
            // 布局的初始化
            View.inflate(OrderDetailActivity.this, R.layout.activity_order_detail, this);
            // Inflated with this view as parent, so each findViewById below searches the inflated
            // tree; each cast assumes the id is bound to that widget type in the layout.
            compensateLayout = findViewById(R.id.order_detail_compensate_lay);
            compensateNumLayout = findViewById(R.id.order_detail_compensate_num_lay);
            compensateText = (TextView) findViewById(R.id.order_detail_compensate);
            compensateNumText = (TextView) findViewById(R.id.order_detail_compensate_num);
            serverNameText = (TextView) findViewById(R.id.order_detail_server_name);
            secondServerNameText = (TextView) findViewById(R.id.order_detail_2ndservername);
            serverPriceText = (TextView) findViewById(R.id.order_detail_server_price);
            couponText = (TextView) findViewById(R.id.order_detail_diyongquan);
            shopNameText = (TextView) findViewById(R.id.order_detail_shop_name);
            shopAddressText = (TextView) findViewById(R.id.order_detail_shop_adress);
            buyerNameText = (TextView) findViewById(R.id.order_detail_buyer_name);
            buyerPhoneText = (TextView) findViewById(R.id.order_detail_buyer_phone);
            orderNumberText = (TextView) findViewById(R.id.order_detail_ordernum);
            buyTimeText = (TextView) findViewById(R.id.order_detail_buytime);
            serviceTimeText = (TextView) findViewById(R.id.order_detail_servtime);
            commentTimeText = (TextView) findViewById(R.id.order_detail_comment_time);
            refundTimeText = (TextView) findViewById(R.id.order_detail_refund_time);
            refundedTimeText = (TextView) findViewById(R.id.order_detail_refunded_time);
            statusText = (TextView) findViewById(R.id.order_detail_status);
            serviceCodeText = (TextView) findViewById(R.id.order_detail_servcode);
            confirmButton = (Button) findViewById(R.id.order_detail_confirm);
            cancelButton = (Button) findViewById(R.id.order_detail_canncel);
            payChannelLayout = (LinearLayout) findViewById(R.id.order_detail_paychannelinfo_lay);
            shopLayout = (LinearLayout) findViewById(R.id.order_detail_shop_lay);
            refundTimeLayout = (LinearLayout) findViewById(R.id.order_detail_refund_time_lay);
            refundedTimeLayout = (LinearLayout) findViewById(R.id.order_detail_refunded_time_lay);
            buttonLayout = (LinearLayout) findViewById(R.id.order_detail_btn_lay);
            idleInfoLayer = findViewById(R.id.idle_info_layer);
            idleInfo1Text = (TextView) findViewById(R.id.idle_info_1);
            idleInfo2Text = (TextView) findViewById(R.id.idle_info_2);
            idleInfo3Text = (TextView) findViewById(R.id.idle_info_3);
        }

        private void initListeners() {
            shopLayout.setOnClickListener(clickListener);
            confirmButton.setOnClickListener(clickListener);
            cancelButton.setOnClickListener(clickListener);
            // Status texts are filled each time a view is created; put on the shared static map
            // replaces existing keys, so repeated screens leave the same nine entries.
            initStatusTexts();
        }

        private void initStatusTexts() {
            // 理赔状态
            STATUS_TEXTS.put(STATUS_CLAIM_REQUESTED, "申请理赔>");
            STATUS_TEXTS.put(STATUS_WAITING, "等待处理>");
            STATUS_TEXTS.put(STATUS_PROCESSING, "正在处理>");
            STATUS_TEXTS.put(STATUS_CLAIM_SUCCESS, "理赔成功>");
            STATUS_TEXTS.put(STATUS_REJECTED, "申请被驳回>");
            STATUS_TEXTS.put(STATUS_CANCELLED, "申请已撤销>");
            STATUS_TEXTS.put(STATUS_EXPIRED, "维权已过期>");
            STATUS_TEXTS.put(STATUS_CLOSED, "申请已关闭>");
            STATUS_TEXTS.put(STATUS_CLOSED_LATE, "申请已关闭>");
        }

        private void loadOrderDetail() {
            // Requests the order by the activity's orderId, which onCreate reads before this view
            // is built; the handler gets both the view and the activity. The same call runs again
            // from onRestart and onActivityResult to refresh the screen.
            ApiClient.SINGLETON.getOrderDetail(orderId, new OrderDetailHandler(this, OrderDetailActivity.this));
        }

        /**
         * 订单详情界面的显示，orderDetail已经存在
         */
        final void showOrderDetail() {
            // The compensate flag is compared as a string: "0" hides the claim rows further down,
            // and any other value, null included, shows them.
            String compensFlag = orderDetail.getCompensateFlag();
            String isInsure = (orderDetail.getItemType());
            // Item type "0" shows the extra name as a second line unless the compensate flag is
            // "1"; every other type, null included, hides that line.
            if ("0".equals(isInsure)) {
                serverNameText.setText(orderDetail.getServiceName());
                if (("1").equals(compensFlag)) {
                    secondServerNameText.setVisibility(View.GONE);
                } else {
                    secondServerNameText.setText(orderDetail.getExtraName());
                }
            } else {
                serverNameText.setText(orderDetail.getServiceName());
                secondServerNameText.setVisibility(View.GONE);
            }

            serverPriceText.setText("￥" + (orderDetail.getPayment()));

            String couponPrice = orderDetail.getCouponPrice();
            // A literal "null" string counts as no price, so a line such as "+抵用券￥5" appears only
            // when a real amount is present.
            if (TextUtils.isEmpty(couponPrice) || "null".equals(couponPrice)) {
                couponText.setText("");
                couponText.setVisibility(View.GONE);
            } else {
                couponText.setText("+抵用券￥" + couponPrice);
                couponText.setVisibility(View.VISIBLE);
            }

            /** 理赔相关状况 */
            if ("0".equals(compensFlag)) {
                compensateLayout.setVisibility(View.GONE);
                compensateNumLayout.setVisibility(View.GONE);
            } else {
                compensateLayout.setVisibility(View.VISIBLE);
                compensateNumLayout.setVisibility(View.VISIBLE);
                // The claim row gets the shared listener only in this branch, where it is visible.
                compensateLayout.setOnClickListener(clickListener);

                String compensStatusStr = orderDetail.getCompensateStatus();
                // An empty or null status counts as 0, the claim-requested state. Example: "6"
                // parses to 6, STATUS_EXPIRED, and the row reads "维权已过期>".
                int compensStatus = TextUtils.isEmpty(compensStatusStr) ? 0 : Integer.valueOf(compensStatusStr);
                compensateText.setText(STATUS_TEXTS.get(compensStatus));
                if (TextUtils.isEmpty(orderDetail.getCompensateNo())) {
                    compensateNumText.setText("支付完成后显示");
                } else {
                    compensateNumText.setText(orderDetail.getCompensateNo());
                }
            }

            // 第三方赔偿详情，仅在恰好有三条时显示
            List<OrderDetail.IdleInfo> idlePrivDescr = orderDetail.getIdlePrivDescr();
            // The layout has three fixed notice rows, so a list of two or four entries is not
            // shown in part; a null list hides the layer too.
            if (idlePrivDescr == null || idlePrivDescr.size() != 3) {
                idleInfoLayer.setVisibility(View.GONE);
            } else {
                idleInfoLayer.setVisibility(View.VISIBLE);
                idleInfo1Text.setText(idlePrivDescr.get(0).getNotice());
                idleInfo2Text.setText(idlePrivDescr.get(1).getNotice());
                idleInfo3Text.setText(idlePrivDescr.get(2).getNotice());
            }

            // 商铺信息
            shopNameText.setText(orderDetail.getBusinessName());
            shopAddressText.setText(orderDetail.getBusinessAddress());

            // 买家信息
            buyerNameText.setText(orderDetail.getNicName());
            this.buyerPhoneText.setText(orderDetail.getMobile());

            // 支付渠道信息
            List<OrderDetail.PayChannelInfo> payChannels = orderDetail.getPayChannelInfo();
            if (payChannels != null && payChannels.size() > 0) {
                payChannelLayout.setVisibility(View.VISIBLE);
                // Rows from an earlier load are removed first; without this, each refresh from
                // onRestart or a returning screen would append another copy of every channel row.
                if (payChannelLayout.getChildCount() > 0) {
                    payChannelLayout.removeAllViews();
                }
                for (int i = 0; i < payChannels.size(); i++) {
                    OrderDetail.PayChannelInfo info = payChannels.get(i);
                    View payInfoItem = View.inflate(getContext(), R.layout.item_orderdetail_channelpayinfo, null);
                    TextView payChannelName = (TextView) payInfoItem.findViewById(R.id.item_orderdetail_paychannel_name);
                    TextView payChannelMoney = (TextView) payInfoItem.findViewById(R.id.item_orderdetail_paychannel_money);
                    payChannelName.setText(info.getPayChannelName());
                    // A channel whose name contains "免费" keeps its plain name and gets no amount.
                    // Other channels get a colon and the amount: a channel "X" with payment 20
                    // reads "X：" and "￥20".
                    if (info.getPayChannelName().contains("免费")) {

                    }else{
                        payChannelName.setText(info.getPayChannelName() + "：");
                        payChannelMoney.setText("￥" + info.getPayment());
                    }
                    payChannelLayout.addView(payInfoItem);
                }
            } else {
                payChannelLayout.setVisibility(View.GONE);
            }

            // 订单号
            orderNumberText.setText(orderDetail.getOrderNumber());

            // 购买时间
            buyTimeText.setText(orderDetail.getOrderDate());

            // 服务时间
            if (TextUtils.isEmpty(orderDetail.getServiceDate())) {
                serviceTimeText.setText("服务后显示时间");
            } else {
                serviceTimeText.setText(orderDetail.getServiceDate());
            }

            // 评价时间
            if (TextUtils.isEmpty(orderDetail.getRemarkDate())) {
                commentTimeText.setText("评价后显示时间");
            } else {
                commentTimeText.setText(orderDetail.getRemarkDate());
            }

            // 请求退款时间和退款完成时间，根据订单状态来判断是否显示
            setRefundRowsVisible(true);
            // Both refund rows are made visible first, so a reload can bring back rows hidden
            // earlier. Status "8" or "4" shows the request date and a placeholder for completion;
            // "9" or "5" shows both dates with fallbacks; any other status hides both rows.
            String orderStatus = orderDetail.getOrderStatus();
            if (("8").equals(orderStatus) || "4".equals(orderStatus)) {
                String refundDate = orderDetail.getRefundDate();
                refundTimeText.setText(TextUtils.isEmpty(refundDate) ? "申请退款时间不详" : refundDate);
                refundedTimeText.setText("退款成功后显示时间");
            } else if (("9").equals(orderStatus) || "5".equals(orderStatus)) {
                String refundDate = orderDetail.getRefundDate();
                refundTimeText.setText(TextUtils.isEmpty(refundDate) ? "申请退款时间不详" : refundDate);
                String refundFinishDate = orderDetail.getRefundFinishDate();
                refundedTimeText.setText(TextUtils.isEmpty(refundFinishDate) ? "退款完成时间不详" : refundFinishDate);
            } else {
                setRefundRowsVisible(false);
            }

            // 状态
            statusText.setText("状态：" + orderDetail.getOrderStatusName());
            // 服务码
            serviceCodeText.setText("服务码："
                    + (TextUtils.isEmpty(orderDetail.getServiceCode()) ? "暂无" : orderDetail.getServiceCode()));

            updateActionButtons();
        }

        /**
         * Shows or hides the request row and the completion row together, so through this method
         * they always share one visibility.
         */
        public void setRefundRowsVisible(boolean visible) {
            if (visible) {
                refundTimeLayout.setVisibility(View.VISIBLE);
                refundedTimeLayout.setVisibility(View.VISIBLE);
            } else {
                refundTimeLayout.setVisibility(View.GONE);
                refundedTimeLayout.setVisibility(View.GONE);
            }
        }

        /**
         * 根据订单操作类型更新底部按钮：1 隐藏 2 取消/付款 3 退款 4 评价 5 查看
         */
        private void updateActionButtons() {
            String orderOperate = orderDetail.getOrderOperate();
            // The bar is made visible first so a reload with a new code undoes an earlier "1".
            // Example: "3" hides cancel and labels the single button "退款"; null or any code other
            // than 1 to 5 hides both buttons while the bar stays visible.
            buttonLayout.setVisibility(View.VISIBLE);
            if (("1").equals(orderOperate)) {
                buttonLayout.setVisibility(View.GONE);
            } else if (("2").equals(orderOperate)) {
                cancelButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                cancelButton.setText("取消");
                confirmButton.setText("付款");

            } else {

                cancelButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                if (("3").equals(orderOperate)){
                    confirmButton.setText("退款");
                }else if (("4").equals(orderOperate)){
                    confirmButton.setText("评价");
                }else if (("5").equals(orderOperate)){
                    confirmButton.setText("查看");
                }else{
                    confirmButton.setVisibility(View.GONE);
                }

            }
        }

        /**
         * 维权是否过期（理赔状态为6）
         */
        final boolean isCompensateExpired() {
            String compensStatus = orderDetail.getCompensateStatus();
            // A null or empty status gives false; otherwise the parsed value is compared with 6,
            // the value of STATUS_EXPIRED.
            return !TextUtils.isEmpty(compensStatus) && 6 == Integer.valueOf(compensStatus);
        }

        final void openCompensApply() {
            // Both claim screens get the activity's orderId and the claim order id from the model;
            // the apply screen also gets false.
            CompensApplyActivity.start(OrderDetailActivity.this, orderId, orderDetail.getCompensateOrderId(), false);
        }

        final void openCompensResult() {
            CompensResultActivity.start(OrderDetailActivity.this, orderId, orderDetail.getCompensateOrderId());
        }

        // 点击商铺
        final void openBusinessDetail() {
            Intent intent = new Intent(getContext(), BussinessDetailActivity.class);
            Bussiness bussiness = new Bussiness();
            // Only the business id is set on the new Bussiness. The detail screen receives it
            // under the "DETAIL_BUSSINES" key, and this order screen finishes right after starting
            // it.
            bussiness.setId(orderDetail.getBusinessInfoId());
            intent.putExtra("DETAIL_BUSSINES", bussiness);
            getContext().startActivity(intent);
            OrderDetailActivity.this.finish();
        }

        // 点击付款
        final void openOrderAffirm() {
            OrderAffirmActivity.startWithOrderId(getContext(), orderDetail.getOrderId());
        }

        // 评价
        final void openCommentPublish() {
            Intent intent = ServiceCommentPublishActivity.createIntent(getContext(),
                    orderDetail.getItemType(),orderDetail.getServiceName(),orderDetail.getExtraName(),orderDetail.getBusinessName(),orderDetail.getPayment(),orderDetail.getServicePic(),
                    orderDetail.getOrderItemId(),orderDetail.getOrderStatus());
            // Request code 8 is not checked on return: onActivityResult reloads the order for any
            // request that comes back with RESULT_OK.
            OrderDetailActivity.this.startActivityForResult(intent, 8);
        }

        final void showCancelDialog() {
            // The dialog only asks the question; what happens on OK is left to
            // CancelOrderListener, which is given this view.
            DialogUtils.showDialog(getContext()).showTitle((CharSequence) "提示")//
                    .setMessage((CharSequence) "确定要取消订单吗？")//
                    .setOkButton("确定")//
                    .setCancelButton("取消")//
                    .setCallback(new CancelOrderListener(this));
        }

        // 请求退款
        public void showRefundConfirmDialog() {
            // As with cancelling, the refund itself is left to RefundConfirmListener, which
            // receives this view.
            DialogUtils.showDialog(getContext()).showTitle((CharSequence) "退款提示")//
                    .setMessage((CharSequence) "确认要申请退款吗？")//
                    .setOkButton("退款")//
                    .setCancelButton("取消")//
                    .setCallback(new RefundConfirmListener(this));
        }
    }

    /** 等待处理 */
    public static final int STATUS_WAITING = 1;

    /** 已关闭 */
    public static final int STATUS_CLOSED = 7;

    /** 已关闭 */
    public static final int STATUS_CLOSED_LATE = 8;

    /** 正在处理 */
    public static final int STATUS_PROCESSING = 2;

    /** 过期 */
    public static final int STATUS_EXPIRED = 6;

    /** 已撤销 */
    public static final int STATUS_CANCELLED = 5;

    /** 已驳回 */
    public static final int STATUS_REJECTED = 4;

    /** 申请理赔 */
    public static final int STATUS_CLAIM_REQUESTED = 0;

    /** 理赔成功 */
    public static final int STATUS_CLAIM_SUCCESS = 3;

    /**
     * Intent extra key under which callers pass the order id that onCreate reads.
     */
    public static final String ORDER_ID_EXTRA = "ORDER_ID";

    /**
     * Shared by all instances and filled by each OrderDetailView; maps claim status codes 0 to 8
     * to display text.
     */
    public static final SparseArray<String> STATUS_TEXTS = new SparseArray<String>();

    /**
     * Order to show, taken from the launch intent; if the extra is missing it stays null, and null
     * is what the fetch receives.
     */
    private String orderId;

    private OrderDetailView orderDetailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because the OrderDetailView constructor, which requests the
        // order, needs orderId to be set already.
        orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        // Kept in a field so onActivityResult and onRestart can ask it to reload.
        orderDetailView = new OrderDetailView(this);
        setContentView(orderDetailView);
    }

    @Override
    protected void setTitleViews() {
        title = "订单详情";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts, including 8 from the comment screen; other result codes leave
        // the screen as it is.
        if (resultCode == RESULT_OK) {
            orderDetailView.loadOrderDetail();
        }
    }

    /**
     * The order is requested again each time the activity returns from the stopped state, so
     * changes made on the screens it opened are shown.
     */
    @Override
    protected void onRestart() {
        // 刷新
        orderDetailView.loadOrderDetail();
        super.onRestart();
    }

}
