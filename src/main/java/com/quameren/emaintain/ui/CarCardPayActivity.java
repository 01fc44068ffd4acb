/*
 * Runs the payment screen for buying a car card: it loads the card's price and the customer's
 * account info, works out how much cash balance and e-card balance cover, and pays the rest
 * through a third-party channel. The activity reads the card, activation code and shop from its
 * intent and hosts one inner CarCardPayView that holds all payment state. In that view,
 * bindOrderInfo sets the default checkbox state, and refreshPayAmounts recomputes balance, then
 * e-card, then the remaining price. onConfirmClick either submits a new order or re-dispatches
 * payment on the existing one, and dispatchPay routes it to Alipay, Alipay WAP, Baidu or WeChat.
 * Results come back through onActivityResult, handlePayResult or onPayFinished, which show a retry
 * dialog or open the order result page.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.paysdk.api.BaiduPay;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.pay.util.PayResultParser;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CardPayInfo;
import com.quameren.emaintain.data.model.OrderAffirmInfos;
import com.quameren.emaintain.data.model.OrderStatus;
import com.quameren.emaintain.data.model.PayInfos;
import com.quameren.emaintain.data.model.PayInfos4CarCard;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.BalanceDetailDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ECardRechargeDialog;
import com.quameren.emaintain.ui.dialog.PayChannelDialog;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.dialog.VerifyCodeDialog;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarCardPayActivity extends BaseBackTitleActivity {
    public static final String TAG = CarCardPayActivity.class.getSimpleName();
    /**
     * Static reference to the latest instance, assigned in setContentView, so that finishActivity
     * can close this screen from elsewhere.
     */
    public static Activity activity;

    public final static int REQUEST_CODE_CLOSE=1;
    public final static int REQUEST_CODE_WAP_PAY=2;//关闭wap类支付(如支付宝)
    public final static int REQUEST_CODE_ORDER_RESULT=3;
    public static final int REQUEST_CODE_LOGIN = 23;

    public static final String EXTRA_CARD_TOPIC_NUMBER = "cardTopicNumber";
    public static final String EXTRA_ACTIVATE_CODE = "activateCode";
    private String cardTopicNumber;
    private String activateCode;
    private String shopId;
    public static final String EXTRA_SHOP_ID = "shopId";

    private CarCardPayView payView;

    /**
     * The extras are read before super.onCreate so the three fields are set if the base class
     * builds the content view during that call. Building the view creates CarCardPayView, which at
     * once queries pay info by cardTopicNumber.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cardTopicNumber = intent.getStringExtra(EXTRA_CARD_TOPIC_NUMBER);
        activateCode = intent.getStringExtra(EXTRA_ACTIVATE_CODE);
        shopId = intent.getStringExtra(EXTRA_SHOP_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        payView = new CarCardPayView(this);
        setContentView(payView);

        activity=CarCardPayActivity.this;
    }

    /**
     * The back button is hidden; the only way out in the title bar is a close icon on the right
     * with 10dp of horizontal padding.
     */
    @Override
    protected void setTitleViews() {
        title = " 在线支付";
        setBackBtnVisibale(false);

        titleRightIMG.setVisibility(View.VISIBLE);
        int paddingRight = DeviceUtils.dpToPx(getBaseContext(), 10f);
        titleRightIMG.setPadding(paddingRight, 0, paddingRight, 0);
        titleRightIMG.setImageResource(R.drawable.selector_comm_close);
        titleRightIMG.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.page_anima_down_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of -1 equals Activity.RESULT_OK.
        switch (requestCode){
            case REQUEST_CODE_CLOSE:{
                if(resultCode==-1){
                    finish();
                }
            }
            break;
            case REQUEST_CODE_WAP_PAY:{
                if(resultCode==-1) {
                    payView.checkPayResult(true);
                } else {
                    payView.checkPayResult(false);
                }
            }
            break;
            case REQUEST_CODE_ORDER_RESULT:{
                // The order result page returns 400 to close this screen, or 500 to retry payment
                // on the existing order through dispatchPay.
                if(resultCode==400){
                    finish();
                }
                else if( resultCode == 500 ){
                    payView.dispatchPay();
                }
            }
            break;
            case REQUEST_CODE_LOGIN:
                // The && short-circuits, so data is read only when the result is RESULT_OK. After
                // a login that returns a non-empty token, Baidu payment restarts on the current
                // pay info.
                if (resultCode==RESULT_OK && !TextUtils.isEmpty(data.getStringExtra("token"))){
                    payView.startBaiduPay();
                }
                break;
        }
    }
    public static void finishActivity(){
        activity.finish();
    }


    /**
     * Holds the payment state for one purchase: the price, the amounts taken from balance and
     * e-card, the chosen pay type, and the server's pay info. Dialogs are built lazily and reused.
     */
    class CarCardPayView extends FrameLayout {
        final CarCardPayActivity activity = CarCardPayActivity.this;

        private View payTypeLayout;
        private View selectedPayTypeLayout;

        TextView payTypeDescText;
        private TextView serverNameText;

        private Button confirmButton;

        private TextView serverPriceText;
        private TextView payMoneyText;

        private View balanceSelectLayout;
        private CheckBox useBalanceCheckBox;
        private TextView balanceText;
        private TextView useBalanceText;
        private TextView balanceDetailText;

        private View ecardInfoLayout;
        private CheckBox openEcardCheckBox;
        private TextView ecardTotalMoneyText;
        private TextView ecardUsedMoneyText;
        private TextView ecardRechargeText;

        private CommonDialog alertDialog;

        /**
         * Both listeners are attached to the views only in bindOrderInfo, after pay info has
         * arrived.
         */
        private View.OnClickListener clickListener = new CarCardPayClickListener(this);
        private CompoundButton.OnCheckedChangeListener checkChangeListener=new PaymentOptionCheckListener(this);

        private float buyPrice;
        /**
         * Amount drawn from the cash and non-cash balance, rounded to 2 decimals. It is 0 when the
         * balance box is unchecked or disabled.
         */
        float balanceUsed=0.f;
        private float ecardUsed=0.0f;

        /**
         * Last computed price after balance and e-card, written by calcRemainingPrice.
         */
        private float remainingPrice=0;
        String weixinPayName;//微信支付名称

        /**
         * Starts as the WeChat type. It becomes "balance.pay" when balance or e-card covers the
         * whole price, and returns to WeChat whenever a positive amount remains.
         */
        String selectedPayType;//选择支付的类型
        boolean orderProcessing;
        private BaseHttpHandler orderCallback;
        /**
         * Null until assigned; while it is null, confirming always submits a new order.
         */
        PayInfos4CarCard payInfos4CarCard;
        private VerifyCodeDialog agreementDialogHolder;
        private CommonDialog agreementDialog;
        CardPayInfo cardPayInfo;
        private BalanceDetailDialog balanceDialog;
        private CommonDialog balanceDialogHolder;
        /**
         * The split of balanceUsed into its cash part (left) and its non-cash part (right), shown
         * in the balance detail dialog.
         */
        private float balanceLimitLeft;
        private float balanceLimitRight;
        private ECardRechargeDialog passwordDialogHolder;
        private CommonDialog passwordDialog;
        /**
         * Pay type used at the last confirm, compared so that a changed type forces a new order.
         */
        private String lastPayType;

        public CarCardPayView(Context context) {
            super(context);
            initViews();
            initState();
        }

        private void initViews() {
            inflate(CarCardPayActivity.this, R.layout.activity_car_card_pay_affirm, this);

            serverNameText = (TextView) findViewById(R.id.order_affirm_server_name);
            serverPriceText = (TextView) findViewById(R.id.order_affirm_server_price);
            payMoneyText = (TextView) findViewById(R.id.order_affirm_paymoney);

            confirmButton = (Button) findViewById(R.id.order_affirm_confirm);

            balanceSelectLayout = findViewById(R.id.order_affirm_balance_select_lay);
            useBalanceCheckBox = (CheckBox) findViewById(R.id.order_affirm_usebalance_cb);
            balanceText = (TextView) findViewById(R.id.order_affirm_balance);
            useBalanceText = (TextView) findViewById(R.id.order_affirm_usebalance);
            balanceDetailText = (TextView) findViewById(R.id.order_affirm_balance_look_detail);

            ecardInfoLayout = findViewById(R.id.order_affirm_ecard_infos_lay);
            openEcardCheckBox = (CheckBox) findViewById(R.id.order_affirm_openEcard_cb);
            ecardTotalMoneyText = (TextView) findViewById(R.id.order_affirm_ecard_total_money);
            ecardUsedMoneyText = (TextView) findViewById(R.id.order_affirm_ecard_used_money);
            ecardRechargeText = (TextView) findViewById(R.id.order_affirm_ecard_recharge);

            payTypeLayout = findViewById(R.id.order_affirm_paytype_lay);
            selectedPayTypeLayout = findViewById(R.id.order_affirm_selected_paytype_lay);
            payTypeDescText = (TextView) findViewById(R.id.order_affirm_paytype_shuoming);

        }

        /**
         * Both checkboxes stay disabled until pay info is bound, so the isBalanceChecked and
         * isEcardChecked checks report false before then.
         */
        private void initState() {
            useBalanceCheckBox.setEnabled(false);
            openEcardCheckBox.setEnabled(false);

            loadOrderInfo();
            loadWxAppId();
            initOrderCallback();
        }

        private void loadOrderInfo() {
            ApiClient.SINGLETON.queryCardPayInfo(cardTopicNumber,UserSessionManager.getCustomerId() , new CardPayResponseHandler(this,CarCardPayActivity.this));
        }

        /**
         * Does nothing while cardPayInfo is null. Otherwise it enables the controls, shows the
         * price, and picks default checkbox states.
         */
        final void bindOrderInfo(){
            if(cardPayInfo!=null) {

                useBalanceCheckBox.setEnabled(true);
                openEcardCheckBox.setEnabled(true);

                confirmButton.setOnClickListener(clickListener);
                selectedPayTypeLayout.setOnClickListener(clickListener);
                balanceDetailText.setOnClickListener(clickListener);
                ecardRechargeText.setOnClickListener(clickListener);
                useBalanceCheckBox.setOnCheckedChangeListener(checkChangeListener);
                openEcardCheckBox.setOnCheckedChangeListener(checkChangeListener);

                setWeixinPayType();

                String buyPriceStr=cardPayInfo.getBuyPrice();
                buyPrice = Float.valueOf(buyPriceStr);

                serverPriceText.setText("￥" + buyPriceStr);
                payMoneyText.setText("￥" + buyPriceStr);
                serverNameText.setText(cardPayInfo.getCardName());

                float cashTotal = Float.valueOf(getCashBalanceTotal());
                // The tag is non-null only while the checked state is set from code, and it is
                // cleared right after. This lets the check listener tell these initial changes
                // apart from user taps.
                useBalanceCheckBox.setTag(true);
                // Balance is preselected only when the account allows it and cash plus non-cash
                // balance is above zero.
                if (canUseBalance() && cashTotal > 0) {
                    useBalanceCheckBox.setEnabled(true);
                    useBalanceCheckBox.setChecked(true);
                } else {
                    useBalanceCheckBox.setChecked(false);
                }
                useBalanceCheckBox.setTag(null);

                float ecardTotal = Float.valueOf(getEcardBalance());
                openEcardCheckBox.setTag(true);
                if (canUseEcardBalance()&&ecardTotal>0) {
                    openEcardCheckBox.setEnabled(true);
                    openEcardCheckBox.setChecked(true);
                } else {
                    openEcardCheckBox.setChecked(false);
                }
                openEcardCheckBox.setTag(null);

                // Runs once after both defaults are set, so the amounts reflect both checkboxes.
                refreshPayAmounts();
            }
        }

        private boolean canUseBalance() {
            OrderAffirmInfos.AccountInfo accountInfo=cardPayInfo.getAccountInfo();
            return accountInfo!=null && "1".equals(accountInfo.getCanUseBalance());
        }

        private boolean canUseEcardBalance() {
            OrderAffirmInfos.AccountInfo accountInfo=cardPayInfo.getAccountInfo();
            return accountInfo!=null && "1".equals(accountInfo.getCanUseEcardBalance());
        }

        /**
         * Order matters: the e-card amount is computed from what remains after balanceUsed, so the
         * balance view must update first.
         */
        final void refreshPayAmounts(){
            updateBalanceView();
            updateEcardView();

            float remainingPrice=calcRemainingPrice();
            updatePayTypeVisibility(remainingPrice);
            updatePayButtonPrice(remainingPrice);
        }

        /**
         * Sums the full cash and non-cash balances for display; the amount actually usable is
         * capped in calcBalanceUsed. Empty strings count as 0, and a missing account gives 0.
         */
        private float getCashBalanceTotal() {
            float cashBalanceValue=0f;
            OrderAffirmInfos.AccountInfo accountInfo=cardPayInfo.getAccountInfo();
            if(accountInfo!=null){
                String cashBalanceStr=accountInfo.getCashBalance();
                String nonCashBalnaceStr=accountInfo.getNoncashBalance();
                if(!TextUtils.isEmpty(cashBalanceStr)){
                    cashBalanceValue+=Float.valueOf(cashBalanceStr);
                }
                if(!TextUtils.isEmpty(nonCashBalnaceStr)){
                    cashBalanceValue+=Float.valueOf(nonCashBalnaceStr);
                }
            }
            return cashBalanceValue;
        }

        /**
         * The dialog is created and shown once. Later calls only refresh the left and right limits
         * before showing it again.
         */
        final void showBalanceDialog() {
            if(balanceDialogHolder==null){
                balanceDialog=new BalanceDetailDialog(CarCardPayActivity.this,cardPayInfo.getAccountInfo());
                balanceDialog.setCanUseBalances(""+balanceLimitLeft,""+balanceLimitRight);
                balanceDialogHolder= DialogUtils.createDialog(getContext(),balanceDialog);
                balanceDialogHolder.setTitleVisible(false).setOkButton("我知道了").show();
            }
            else{
                balanceDialog.setCanUseBalances(""+balanceLimitLeft,""+balanceLimitRight);
                balanceDialogHolder.show();
            }
        }

        /**
         * A disabled checkbox counts as unchecked even if its checked flag is set.
         */
        private boolean isBalanceChecked() {
            return useBalanceCheckBox.isEnabled() && useBalanceCheckBox.isChecked();
        }

        private void updateBalanceView() {
            float balanceValue=0.f;
            if (isBalanceChecked()) {
                balanceSelectLayout.setVisibility(View.VISIBLE);
                balanceText.setText("用户余额 ￥" + getCashBalanceTotal());
                balanceValue=calcBalanceUsed();
            } else {
                balanceSelectLayout.setVisibility(View.GONE);
            }
            this.balanceUsed=balanceValue;
            // When nothing is drawn from the balance, a balance-only pay type is cleared so the
            // user must pick a channel.
            if(balanceValue<=0.0f && selectedPayType=="balance.pay"){
                selectedPayType=null;
            }
            useBalanceText.setText(buildUsedMoneyText(balanceUsed));
        }

        private Spanned buildUsedMoneyText(float value) {
            return Html.fromHtml("<font color='#1E1E1E'>本次使用</font><font color='#FB451F'> ￥" + value + "</font>");
        }
        /**
         * Usable balance is the cash balance plus the non-cash limit, not the full non-cash
         * balance. For example, with cash 30, a non-cash limit of 50 and a price of 60, the total
         * of 80 covers the price. That gives left 30, right 30 and a value of 60, and the pay type
         * becomes "balance.pay". At a price of 100 it gives left 30, right 50 and a value of 80,
         * leaving 20 to pay.
         */
        private float calcBalanceUsed() {
            float balanceValue=0f;
            OrderAffirmInfos.AccountInfo accountInfo=cardPayInfo.getAccountInfo();
            if(accountInfo==null){
                balanceLimitLeft=0;
                balanceLimitRight=0;
            }
            else {
                String cashBalacneStr = accountInfo.getCashBalance();
                float cashBalance = TextUtils.isEmpty(cashBalacneStr) ? 0 : Float.valueOf(cashBalacneStr);

                float balanceLimitTotal = cashBalance;
                String nonCashBalanceLimitStr = accountInfo.getNoncashBalanceLimit();
                float nonCashBalanceLimit = TextUtils.isEmpty(nonCashBalanceLimitStr) ? 0 : Float.valueOf(nonCashBalanceLimitStr);
                balanceLimitTotal += nonCashBalanceLimit;

                float buyPrice = getBuyPrice();
                float priceLeft;
                float priceRight=0f;

                // A zero or negative price draws nothing, and both limits become 0.
                if(buyPrice>0) {
                    if (balanceLimitTotal >= buyPrice) {
                        if (cashBalance >= buyPrice) {
                            priceLeft = buyPrice;
                            priceRight = 0f;
                        } else {
                            priceLeft = cashBalance;
                            priceRight = buyPrice - cashBalance;
                        }
                        balanceValue = buyPrice;
                        selectedPayType= "balance.pay";
                    } else {
                        priceLeft=cashBalance;
                        priceRight=balanceLimitTotal-cashBalance;
                        balanceValue = balanceLimitTotal;
                    }
                }else{
                    priceLeft=0f;
                    priceRight=0f;
                }

                // Each value is rounded half-up to 2 decimals through BigDecimal built from the
                // float's exact binary value.
                balanceLimitLeft=new BigDecimal(priceLeft).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                balanceLimitRight=new BigDecimal(priceRight).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                balanceValue=new BigDecimal(balanceValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            return balanceValue;
        }

        private float getBuyPrice() {
            return Float.valueOf(cardPayInfo.getBuyPrice());
        }

        /**
         * Used when only the e-card choice changed: balanceUsed keeps its earlier value and is not
         * recomputed.
         */
        final void refreshAmounts(){
            updateEcardView();
            float remainingPrice=calcRemainingPrice();
            updatePayTypeVisibility(remainingPrice);
            updatePayButtonPrice(remainingPrice);
        }

        protected void updateEcardView() {
            String ecardBalanceStr=getEcardBalance();
            float ecardUsedValue=0;
            if(isEcardChecked()){
                ecardInfoLayout.setVisibility(View.VISIBLE);
                ecardTotalMoneyText.setText("e卡余额 ￥"+ecardBalanceStr);
                ecardUsedValue=calcEcardUsed(ecardBalanceStr);
            }
            else{
                ecardInfoLayout.setVisibility(View.GONE);
            }
            ecardUsed=ecardUsedValue;
            ecardUsedMoneyText.setText(buildUsedMoneyText(ecardUsedValue));
        }

        /**
         * Returns "0" when pay info or account info is missing or the balance string is empty, so
         * Float.valueOf always gets a number string.
         */
        private String getEcardBalance() {
            String eCardBalanceStr="0";
            if(cardPayInfo!=null && cardPayInfo.getAccountInfo()!=null){
                eCardBalanceStr=cardPayInfo.getAccountInfo().geteBalance();
                if(TextUtils.isEmpty(eCardBalanceStr)){
                    eCardBalanceStr="0";
                }
            }
            return eCardBalanceStr;
        }

        /**
         * Covers only what is left after balanceUsed. For example, with a price of 100, balance of
         * 80 and e-card of 30, the e-card pays 20 and the pay type becomes "balance.pay". With an
         * e-card of 10 it pays 10, leaving 10 for a channel.
         */
        private float calcEcardUsed(String ecardBalanceStr) {
            float ecardBalance=Float.valueOf(ecardBalanceStr);
            float ecardUsedValue = 0f;
            float price=getBuyPrice()-balanceUsed;
            if (price <= 0) {
                ecardUsedValue = 0f;
            } else {
                if (ecardBalance >= price) {
                    ecardUsedValue = price;
                    selectedPayType = "balance.pay";
                } else {
                    ecardUsedValue = ecardBalance;
                }
            }
            return new BigDecimal(ecardUsedValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }

        /**
         * Built once as a dialog that cannot be cancelled and does not dismiss itself; its
         * listener decides when to close it. Reshowing it puts the dialog back into input mode.
         */
        final void showConfirmDialog() {
            if(passwordDialog==null){
                passwordDialogHolder=new ECardRechargeDialog(CarCardPayActivity.this);
                passwordDialogHolder.setResultListener(new CardRechargeCallback(this));
                passwordDialog= DialogUtils.createDialog(getContext(),passwordDialogHolder);
                passwordDialog.setCancelable(false);
                passwordDialog.setCanceledOnTouchOutside(false);
                passwordDialog.setTitleVisible(false).setAutoDismiss(false).setOkButton("确定").show();
            }
            else{
                passwordDialogHolder.setInputMode(true);
                passwordDialog.show();
            }
        }

        private boolean isEcardChecked() {
            return openEcardCheckBox.isEnabled()&&openEcardCheckBox.isChecked();
        }

        /**
         * WeChat is the only channel this view selects by itself. Calling this overwrites any
         * earlier choice, including "balance.pay".
         */
        private void setWeixinPayType(){
            weixinPayName="weixin.sdk.pay";
            payTypeDescText.setText("需要开通微信钱包");
            payTypeDescText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_paychannel_wx, 0, 0, 0);
            selectedPayType=weixinPayName;

        }

        /**
         * When a positive amount remains, the channel row is shown and the type is reset to
         * WeChat. This runs after the balance and e-card steps and so overrides the "balance.pay"
         * they may set.
         */
        private void updatePayTypeVisibility(float remainPayPrice) {
            if(remainPayPrice>0){
                payTypeLayout.setVisibility(View.VISIBLE);
                setWeixinPayType();
            }
            else{
                payTypeLayout.setVisibility(View.GONE);
            }

        }

        /**
         * The channel picker dialog is created once and reshown afterwards; the chosen channel is
         * passed to PayTypeSelectListener.
         */
        final void showAlertDialog() {
            if (alertDialog == null) {
                final PayChannelDialog payChannelDialog = new PayChannelDialog(CarCardPayActivity.this);
                payChannelDialog.setOnPayChannelSelectedListener(new PayTypeSelectListener(this));
                alertDialog = DialogUtils.createDialog(CarCardPayActivity.this, payChannelDialog);
                alertDialog.setTitleVisible(false).show();
            } else {
                alertDialog.show();
            }
        }

        private boolean isPayTypeChanged(){
            return !selectedPayType.equals(lastPayType);
        }

        private float calcRemainingPrice() {
            remainingPrice=Float.valueOf(cardPayInfo.getBuyPrice())-balanceUsed-ecardUsed;
            return this.remainingPrice;
        }

        private void updatePayButtonPrice(float remainPrice) {
            // -1 means "recompute from the current fields". The amount is then rounded to 2
            // decimals, so 19.999 becomes 20.0 and shows as "￥20.0".
            if(remainPrice==-1){
                remainPrice=calcRemainingPrice();
            }
            Float cardPrice=Float.valueOf(remainPrice);
            BigDecimal bigDecimal=new BigDecimal(cardPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
            remainPrice=bigDecimal.floatValue();
            payMoneyText.setText("￥" + remainPrice);
            updateConfirmText(remainPrice);
        }

        private void updateConfirmText(float remainPlus) {
            // A positive amount means a channel payment ("立即支付"); zero or less means the order is
            // fully covered ("立即购买").
            confirmButton.setText(remainPlus>0?"立即支付":"立即购买");
        }

        final void showAgreementDialog() {
            if(agreementDialog==null){
                agreementDialogHolder=new VerifyCodeDialog(CarCardPayActivity.this);
                agreementDialogHolder.setResultListener(new PayRetryCallback(this));
                agreementDialog= DialogUtils.createDialog(getContext(),agreementDialogHolder);
                agreementDialog.setTitleVisible(false).setAutoDismiss(false).setOkButton("确定").show();
            }
            else{
                agreementDialog.show();
            }
        }

        /**
         * orderProcessing blocks repeat taps once an order is submitted. A positive price with no
         * pay type asks the user to pick one first.
         */
        final void onConfirmClick() {
            if(orderProcessing){
                ToastUtil.showToastDefault("订单处理中，请勿重复操作...");
            }
            else{
                if(buyPrice>0 && selectedPayType==null){
                    ToastUtil.showToastDefault("请选支付方式");
                }
                else{
                    // A price of 0 or less always takes the normal order path. Otherwise,
                    // exchange-code types take onPayByExchangeCode instead.
                    if(buyPrice<=0 || !OrderStatus.isPayByExchangCode(selectedPayType)){
                        if (payInfos4CarCard != null && !isPayTypeChanged()){//如果同一次生成了支付订单，则直接发起支付请求,否则发起下单请求并立即支付
                            dispatchPay();
                        } else {
                            submitOrder();
                        }
                    }
                    else{
                        onPayByExchangeCode();
                    }
                    // Recorded after either path, so the next confirm with the same type reuses
                    // payInfos4CarCard instead of creating a new order.
                    lastPayType=selectedPayType;
                    UiFlags.needRefresh=true;
                    setResult(Activity.RESULT_OK);
                }
            }
        }

        protected void onPayByExchangeCode() {

        }

        /**
         * Returns the order id of the first pay info entry, or null when there is none.
         */
        public String getCardOrderId() {
            String cardOrderId = null;
            if (payInfos4CarCard != null) {
                List<PayInfos4CarCard.PayInfo4CC> innerPayInfos = payInfos4CarCard.getPayInfos();
                if (innerPayInfos != null && innerPayInfos.size() > 0) {
                    cardOrderId = innerPayInfos.get(0).getCardOrderId();
                }
            }
            return cardOrderId;
        }

        /**
         * 支付宝wap支付
         */

        public void startWapPay() {
            // Opens the WAP pay page with the first pay info and its success and fail URLs. The
            // outcome returns through REQUEST_CODE_WAP_PAY to checkPayResult.
            Intent intent = new Intent(getContext(),WapPayActivity.class);
            PayInfos4CarCard.PayInfo4CC payInfo4WapPay=payInfos4CarCard.getPayInfos().get(0);
            intent.putExtra("EXTRA_KEY_PAYINFOS", payInfo4WapPay.getPayInfo());
            intent.putExtra("EXTRA_KEY_RESULT_OK_URL", payInfo4WapPay.getCallbackUrl());
            intent.putExtra("EXTRA_KEY_RESULTFAIL_URL", payInfo4WapPay.getMerchantUrl());

            CarCardPayActivity.this.startActivityForResult(intent, REQUEST_CODE_WAP_PAY);
        }

        /**
         * 支付宝sdk支付
         */
        private void startAlipayPay() {
            List<PayInfos4CarCard.PayInfo4CC> payInfo4AliPays = payInfos4CarCard.getPayInfos();
            if(payInfo4AliPays!=null && payInfo4AliPays.size()>0){
                PayInfos4CarCard.PayInfo4CC payInfo4AliPay=payInfos4CarCard.getPayInfos().get(0);
                // Backslashes are stripped from the pay info string before it is handed to the
                // Alipay thread together with the order id.
                String infoUrl=payInfo4AliPay.getPayInfo().replace("\\", "");
                String cardOrderId=payInfo4AliPay.getCardOrderId();
                new AlipayPayThread(this,infoUrl,cardOrderId).start();
            }
        }

        /**
         * 百度支付
         */
        private void startBaiduPay() {
            List<PayInfos4CarCard.PayInfo4CC> payInfo4BaiduPays = payInfos4CarCard.getPayInfos();
            if(payInfo4BaiduPays!=null && payInfo4BaiduPays.size()>0){
                PayInfos4CarCard.PayInfo4CC payInfo4AliPay=payInfos4CarCard.getPayInfos().get(0);
                String infoUrl=payInfo4AliPay.getPayInfo().replace("\\", "");
                String cardOrderId=payInfo4AliPay.getCardOrderId();

                // cashier_type "0" is passed as an extra parameter to BaiduPay.doPay; the result
                // arrives in BaiduPayCallback with the order id.
                final Map<String, String> map = new HashMap<String, String>();
                map.put("cashier_type","0");
                BaiduPay.getInstance().doPay(CarCardPayActivity.this, infoUrl, new BaiduPayCallback(this,cardOrderId), map);
            }
        }

        /**
         * Status "0" counts as success. Any other status counts as failure, which shows the retry
         * dialog; statuses "1" to "4" also show a matching toast. If parsing throws, the failure
         * dialog is shown instead.
         */
        final void handlePayResult(final int stateCode, String payDesc,final String cardOrderId) {
            LogUtil.debug(TAG, "stateCode=" + stateCode+"#payDesc="+payDesc);

            try {
                String resultStatus = PayResultParser.getResultStatus(payDesc);

                if (TextUtils.equals(resultStatus, "0")) {
                    onPayFinished(cardOrderId,true);
                } else {
                    onPayFinished(cardOrderId,false);
                    String toast = "";
                    if (TextUtils.equals(resultStatus, "1")) {
                        toast = "支付处理中...";
                    } else if (TextUtils.equals(resultStatus, "2")) {
                        toast = "支付取消";
                    } else if (TextUtils.equals(resultStatus, "3")) {
                        toast = "不支持该种支付方式";
                    } else if (TextUtils.equals(resultStatus, "4")) {
                        toast = "无效的登陆状态";
                    }

                    if (!TextUtils.isEmpty(toast)) {
                        ToastUtil.showToastDefault(toast);

                    }
                }
            } catch (Exception e) {
                LogUtil.warn(TAG, e);
                showPayFailedDialog();
            }
        }
        /**
         * 启动微信支付
         */
        protected void startWeixinPay() {
            // A static value in WXPayEntryActivity, set before the request is sent.
            WXPayEntryActivity.payPageNum = 3 ;
            List<PayInfos4CarCard.PayInfo4CC> payInfo4WXPays = payInfos4CarCard.getPayInfos();
            if(payInfo4WXPays!=null && payInfo4WXPays.size()>0){
                PayInfos4CarCard.PayInfo4CC payInfo4WXPay=payInfos4CarCard.getPayInfos().get(0);
                // Copies each field of the server-signed WeChat order into the PayReq unchanged.
                PayInfos.PayInfo4WX wxpayInfo=payInfo4WXPay.getPayInfoObject();
                PayReq request = new PayReq();
                request.appId = wxpayInfo.getAppid();
                request.partnerId	= wxpayInfo.getPartnerid();
                request.prepayId	= wxpayInfo.getPrepayid();
                request.packageValue = wxpayInfo.getExpackage();
                request.nonceStr	= wxpayInfo.getNoncestr();
                request.timeStamp	= wxpayInfo.getTimestamp();
                request.sign		= wxpayInfo.getSign();

                IWXAPI wxApi=WXAPIFactory.createWXAPI(CarCardPayActivity.this,null);
                // The app must be installed and must support the pay API; otherwise a toast is
                // shown and no request is sent.
                if(!wxApi.isWXAppInstalled()){
                    ToastUtil.showToastDefault("您还没有安装微信,暂不支持此功能");
                }
                else if(!wxApi.isWXAppSupportAPI()){
                    ToastUtil.showToastDefault("暂不支持您的微信版本，请升级后再试");
                }
                else{
                    wxApi.registerApp(wxpayInfo.getAppid());
                    wxApi.sendReq(request);
                }
            }
        }
        /**
         * The flags are read from isChecked alone, not isEnabled. The response goes to
         * orderCallback, created once in initOrderCallback.
         */
        private void submitOrder() {
            orderProcessing=true;
            orderCallback.showProgressDialog(CarCardPayActivity.this, "订单处理中...");
            ApiClient.SINGLETON.buyCarCard(cardTopicNumber,UserSessionManager.getCustomerId(),activateCode,null,
                    selectedPayType,shopId,useBalanceCheckBox.isChecked()?"1":"0",openEcardCheckBox.isChecked()?"1":"0",orderCallback);
        }

        private void initOrderCallback(){
            if(orderCallback==null){
                orderCallback=new CarCardPayResponseHandler(this);
            }
        }
        /**
         * Reports the WAP result for the current order id; false shows the retry dialog.
         */
        private void checkPayResult(final boolean payForH5) {
            onPayFinished(getCardOrderId(), payForH5);
        }
    /**
     * A successful WAP payment just closes this screen. Other successful payments open the result
     * page first, and failures show the retry dialog.
     */
    final void onPayFinished(String cardOrderId,boolean payOk) {
            boolean isPayByAlipayH5=OrderStatus.isPayByAlipayWap(selectedPayType);
            if(payOk){
                if(isPayByAlipayH5) {
                    CarCardPayActivity.this.finish();
                }
                else{
                    finishWithResult();
                }
            }
            else{
                showPayFailedDialog();
            }
        }

        /**
         * Starts the result page with success and the buy-card flag, then closes this screen.
         */
        final void finishWithResult() {
            startOrderResultActivity(true);
            CarCardPayActivity.this.finish();
        }

        private void showPayFailedDialog() {
            DialogUtils.showDialog(CarCardPayActivity.this).
                    showTitle("提示").setMessage("付款失败，您可以再试一次或者稍后重新购买。").
                    setOkButton("确定").
                    setCallback(new CardPayDialogCallback(this));
        }
        private void startOrderResultActivity(boolean payOk) {
            Intent intent = new Intent(getContext(), OrderResultActivity.class);
            intent.putExtra("INTENT_KEY_RESULT",payOk);
            intent.putExtra("buycard", true);

            CarCardPayActivity.this.startActivityForResult(intent, REQUEST_CODE_ORDER_RESULT);
        }

        /**
         * Checks the pay type against each channel in turn. If none matches, no payment is
         * started.
         */
        final void dispatchPay(){
            if(OrderStatus.isPaybyAliaPay(selectedPayType)){
                startAlipayPay();
            }
            else if(OrderStatus.isPayByAlipayWap(selectedPayType)){
                startWapPay();
            }
            else if(OrderStatus.isPaybyBaiFuBao(selectedPayType)){
                startBaiduPay();
            }
            else if(OrderStatus.isPaybyWX(selectedPayType)){
                startWeixinPay();
            }
        }
        /**
         * The app id is queried only while the static flag in WXPayEntryActivity is false.
         */
        private void loadWxAppId() {
            if(!WXPayEntryActivity.isGetOkWxAPPId){
                ApiClient.SINGLETON.queryWxAppId(new WxAppIdHandler(this));
            }
        }
    }

}
