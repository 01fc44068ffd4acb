/*
 * Shows the payment screen for one work order. The activity reads the work order id from its
 * intent and builds a WorkOrderPayView as its content. The view inflates its layout, binds widget
 * references and asks the API client for the pay info, passing a WorkOrderPayHandler that holds
 * both the view and the activity. bindInfo fills the shop, buyer, count and amount fields and
 * fixes the pay channel to WeChat. start launches the screen with an id.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.WorkOrderPayInfo;
import com.quameren.emaintain.net.api.ApiClient;

/**
 * Content and title come from the overridden setContentView and setTitleViews hooks. start is the
 * launcher that supplies the work order id.
 */
public class WorkOrderPayActivity extends BaseBackTitleActivity {

    /** 传入的工单id */
    public static final String EXTRA_WORK_ID = "work_id";
    /**
     * Shared with the inner WorkOrderPayView, which reads it through the enclosing activity
     * instance.
     */
    private String workId;

    /**
     * Created in setContentView; it holds every widget reference for the screen.
     */
    private WorkOrderPayView payView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This is null when the extra is absent. loadInfo then sends no request and the layout
        // stays as inflated. Read before super.onCreate, which builds the view that loads it.
        workId = getIntent().getStringExtra(EXTRA_WORK_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        // The FrameLayout itself gets the application context, but bindViews inflates the layout
        // with the activity as context.
        payView = new WorkOrderPayView(getApplicationContext());
        setContentView(payView);
    }

    @Override
    protected void setTitleViews() {
        // Assigns the inherited title field rather than setting a view directly.
        title = "工单支付";
    }

    /**
     * 支付view
     */
    class WorkOrderPayView extends FrameLayout {

        /** 工单支付信息 */
        WorkOrderPayInfo payInfo;

        /** 商家信息相关控件 */
        private LinearLayout shopLayout;
        private TextView shopNameView;
        private TextView shopAddressView;
        private TextView buyerNameView;
        private TextView buyerPhoneView;

        /** 费用信息控件相关控件 */
        private TextView serviceCountView;
        private TextView partsCountView;
        private TextView shopListView;
        private TextView paidView;
        private TextView needToPayView;

        /** 代金券相关 */
        private TextView moreVoucherView;
        private TextView voucherInfoView;
        private TextView voucherReduceView;

        /** 余额相关 */
        private View balanceSelectLayout;
        private CheckBox useBalanceCheckBox;
        private TextView balanceView;
        private TextView useBalanceView;
        private TextView balanceDetailView;

        /** 电子卡相关 */
        private View ecardInfoLayout;
        private CheckBox openEcardCheckBox;
        private TextView ecardTotalView;
        private TextView ecardUsedView;
        private TextView ecardRechargeView;

        /** 会员卡信息 */
        private TextView memberscardInfoView;

        /** 会员卡优惠 */
        private TextView memberscardTipView;
        private TextView useMemberscardView;
        private TextView memberscardReduceView;

        /** 支付方式 */
        private View payTypeLayout;
        private View selectedPayTypeLayout;
        private TextView payTypeDescView;
        /**
         * setupPayChannel sets payChannel and selectedChannel to the same channel string.
         */
        private String selectedChannel;
        private String payChannel;

        /** 退款说明 */
        private static final String NOTICE_TEXT = "1.未接受服务前，可以随时申请退款。\n2.30天内未前往商家接受服务，自动退款。\n3.在线支付订单，出现质量问题优先赔付。";

        /**
         * Widgets are bound before loading so they exist by the time any response is bound. The
         * constructor runs inside setContentView, so workId has already been read when loadInfo
         * checks it.
         */
        public WorkOrderPayView(Context context) {
            super(context);
            bindViews();
            loadInfo();
        }

        private void loadInfo() {

            // TextUtils.isEmpty treats null and "" alike, so both skip the request.
            if (TextUtils.isEmpty(workId)) {
                return;
            }

            // WorkOrderPayActivity.this is the enclosing activity, passed to the handler alongside
            // this view.
            ApiClient.SINGLETON.getWorkOrderPayInfo(workId, new WorkOrderPayHandler(this, WorkOrderPayActivity.this));
        }

        /**
         * 绑定view
         */
        private void bindViews() {

            // Inflates with this FrameLayout as root and attaches the layout, so the findViewById
            // calls below, which search this view's tree, can find the widgets.
            View.inflate(WorkOrderPayActivity.this, R.layout.activity_work_order_pay, this);

            shopLayout = (LinearLayout) findViewById(R.id.order_affirm_shop_lay);
            shopNameView = (TextView) findViewById(R.id.order_affirm_shop_name);
            shopAddressView = (TextView) findViewById(R.id.order_affirm_shop_adress);
            buyerNameView = (TextView) findViewById(R.id.order_affirm_buyer_name);
            buyerPhoneView = (TextView) findViewById(R.id.order_affirm_buyer_phone);

            serviceCountView = (TextView) findViewById(R.id.workorder_service_count);
            partsCountView = (TextView) findViewById(R.id.workorder_parts_count);
            shopListView = (TextView) findViewById(R.id.workorder_shop_list);
            paidView = (TextView) findViewById(R.id.workorder_have_toPay);
            needToPayView = (TextView) findViewById(R.id.workorder_need_toPay);

            moreVoucherView = (TextView) findViewById(R.id.order_affirm_more_voucher);
            voucherInfoView = (TextView) findViewById(R.id.order_affirm_voucher_useinfo);
            voucherReduceView = (TextView) findViewById(R.id.order_affirm_voucher_reduce_pices);

            balanceSelectLayout = findViewById(R.id.order_affirm_balance_select_lay);
            useBalanceCheckBox = (CheckBox) findViewById(R.id.order_affirm_usebalance_cb);
            balanceView = (TextView) findViewById(R.id.order_affirm_balance);
            useBalanceView = (TextView) findViewById(R.id.order_affirm_usebalance);
            balanceDetailView = (TextView) findViewById(R.id.order_affirm_balance_look_detail);

            ecardInfoLayout = findViewById(R.id.order_affirm_ecard_infos_lay);
            openEcardCheckBox = (CheckBox) findViewById(R.id.order_affirm_openEcard_cb);
            ecardTotalView = (TextView) findViewById(R.id.order_affirm_ecard_total_money);
            ecardUsedView = (TextView) findViewById(R.id.order_affirm_ecard_used_money);
            ecardRechargeView = (TextView) findViewById(R.id.order_affirm_ecard_recharge);

            memberscardInfoView = (TextView) findViewById(R.id.order_affirm_useinfo_memberscard);
            memberscardTipView = (TextView) findViewById(R.id.order_affirm_memberscard_tip);
            useMemberscardView = (TextView) findViewById(R.id.order_affirm_use_memberscard);
            memberscardReduceView = (TextView) findViewById(R.id.order_affirm_memberscard_reduce_pices);
            payTypeLayout = findViewById(R.id.order_affirm_paytype_lay);

            selectedPayTypeLayout = findViewById(R.id.order_affirm_selected_paytype_lay);
            payTypeDescView = (TextView) findViewById(R.id.order_affirm_paytype_shuoming);
        }

        /**
         * 绑定信息
         */
        void bindInfo(WorkOrderPayInfo info) {

            // A null info returns before anything changes, including the pay channel.
            if (info == null) {
                return;
            }

            // The pay channel is set before the fields and is the same on every bind, whatever the
            // info holds.
            setupPayChannel();

            shopNameView.setText(info.getBusinessName());
            shopAddressView.setText(info.getBusinessAddress());
            buyerNameView.setText(info.getNickName());
            buyerPhoneView.setText(info.getMobile());

            // A count of "3" renders as an orange 3 followed by 个服务 in dark grey.
            serviceCountView.setText(serviceCountText(info.getServiceCount()));
            partsCountView.setText(partCountText(info.getPartCount()));

            // The paid amount is plain text with a yuan prefix, for example 已支付：¥120. The unpaid
            // amount uses HTML colouring.
            paidView.setText("已支付：¥" + info.getHaveToPay());
            needToPayView.setText(needToPayText(info.getNeedToPay()));
        }

        /**
         * Builds a two-colour span: the count in #FF6138 and the unit label in #1E1E1E.
         */
        private Spanned serviceCountText(String count) {
            return Html.fromHtml("<font color='#FF6138'>" + count + "</font>"
                    + "<font color='#1E1E1E'>个服务</font>");
        }

        /**
         * Same pattern as serviceCountText, with the parts unit label.
         */
        private Spanned partCountText(String count) {
            return Html.fromHtml("<font color='#FF6138'>" + count + "</font>"
                    + "<font color='#1E1E1E'>个配件</font>");
        }

        /**
         * Here the label comes first in #1E1E1E and the amount follows in #FF6138, the reverse
         * order of the count helpers.
         */
        private Spanned needToPayText(String amount) {
            return Html.fromHtml("<font color='#1E1E1E'>未支付：¥</font>"
                    + "<font color ='#FF6138'>" + amount + "</font");
        }

        /**
         * 设置支付方式
         */
        private void setupPayChannel() {

            // Only one channel is offered: the WeChat SDK pay channel string, with its description
            // and icon on the pay type row.
            payChannel = "weixin.sdk.pay";

            // 微信支付
            payTypeDescView.setText("需要开通微信钱包");
            // The icon goes in the left compound drawable slot; the zeros leave the other three
            // sides empty.
            payTypeDescView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_paychannel_wx, 0, 0, 0);

            selectedChannel = payChannel;
        }

    }

    /**
     * Launches the screen with workId under EXTRA_WORK_ID, the key onCreate reads. A null workId
     * starts a screen that requests nothing.
     */
    public static void start(Context context, String workId) {

        Intent intent = new Intent(context, WorkOrderPayActivity.class);
        intent.putExtra(EXTRA_WORK_ID, workId);

        context.startActivity(intent);
    }

}
