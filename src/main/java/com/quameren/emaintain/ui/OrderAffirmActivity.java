/*
 * Runs an order confirmation page: it loads confirmation info for a new item or an existing order,
 * lets the user apply vouchers, a gas-card coupon, account balance and e-card balance, and then
 * creates or pays the order. OrderAffirmView holds the UI and all price state. When the pay way is
 * not fixed, each refresh applies deductions in a set order (vouchers, then balance, then e-card)
 * before the payable amount is derived. A blank order id means a new order sent through
 * createOrder, and a non-blank one means an existing order paid through payOrder. Payment goes to
 * Alipay, an Alipay WAP page, Baidu, WeChat or an exchange code, and results come back through
 * onActivityResult, onPayResult or a WxFinishData event, each of which clears payInProgress.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.paysdk.api.BaiduPay;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.pay.util.PayResultParser;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.OrderAffirmInfos;
import com.quameren.emaintain.data.model.OrderStatus;
import com.quameren.emaintain.data.model.PayInfos;
import com.quameren.emaintain.data.model.Voucher;
import com.quameren.emaintain.data.model.WxFinishData;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.BalanceDetailDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ECardRechargeDialog;
import com.quameren.emaintain.ui.dialog.GasCardUseDialog;
import com.quameren.emaintain.ui.dialog.PayChannelDialog;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.dialog.VerifyCodeDialog;
import com.quameren.emaintain.ui.dialog.VoucherListDialog;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts OrderAffirmView as its content and passes activity callbacks into it: results of launched
 * pages, restarts and WeChat finish events. The static orderId and fromChannel mirror the current
 * params for code that reads them statically.
 */
public class OrderAffirmActivity extends BaseBackTitleActivity {

	/**
	 * Bundle of launch parameters passed as one serializable intent extra under
	 * EXTRA_ORDER_PARAMS. itemCount defaults to 1. A blank orderId makes the page treat the order
	 * as new rather than existing.
	 */
	public static class OrderParams implements Serializable {

		private static final long serialVersionUID = 1L;
		private String sourceId;
		private String itemType;
		private String orderId;
		private int itemCount = 1;
		private String fromChannel;
		private String shopId;
		private String gasCardNum;
		/**
		 * Sent to the server as "1" or "0" when info is loaded and when a new order is created.
		 */
		private boolean standard;
		
		public String getFromChannel() {
			return fromChannel;
		}

		public void setFromChannel(String fromChannel) {
			this.fromChannel = fromChannel;
		}

		public String getSourceId() {
			return sourceId;
		}

		public void setSourceId(String sourceId) {
			this.sourceId = sourceId;
		}

		public String getItemType() {
			return itemType;
		}

		public void setItemType(String itemType) {
			this.itemType = itemType;
		}

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public int getItemCount() {
			return itemCount;
		}

		public void setItemCount(int itemCount) {
			this.itemCount = itemCount;
		}

		public String getShopId() {
			return shopId;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

		public String getGasCardNum() {
			return gasCardNum;
		}

		public void setGasCardNum(String gasCardNum) {
			this.gasCardNum = gasCardNum;
		}

		public boolean isStandard() {
			return standard;
		}

		public void setStandard(boolean standard) {
			this.standard = standard;
		}

		@Override
		public String toString() {
			return "PayParams [sourceId=" + sourceId + ", itemType="
					+ itemType + ", orderId=" + orderId + ", itemCount="
					+ itemCount + ", fromChannel=" + fromChannel + ", shopid="
					+ shopId + ", gasCardNum=" + gasCardNum + ",isStandard="+standard+"]";
		}
	}

	/** 交换码支付请求码 */
	public static final int REQUEST_CODE_EXCHANGE_PAY = 1;
	/** 支付宝网页支付请求吗 */
	public static final int REQUEST_CODE_WAP_PAY = 2;
	/** 订单结果请求码 */
	public static final int REQUEST_CODE_ORDER_RESULT = 3;
	/** 登陆请求码 */
	public static final int REQUEST_CODE_LOGIN = 23;

	/**
	 * Separate extra keys, read by readIntentParams only when no OrderParams object arrives under
	 * EXTRA_ORDER_PARAMS.
	 */
	public static final String EXTRA_ORDER_ID = "orderId";	
	public static final String EXTRA_SOURCE_ID = "sourceId";
	public static final String EXTRA_ITEM_TYPE = "itemType";
	public static final String EXTRA_ITEM_COUNT = "itemCount";
	public static final String EXTRA_FROM_CHANNEL = "fromChannel";
	public static final String EXTRA_ORDER_PARAMS = "orderParams";
	/**
	 * Shared by every instance and reset from orderParams in onCreate and onStart. isOrderIdEmpty
	 * reads the static orderId, so it decides between the new-order and existing-order paths;
	 * submitOrder, the exchange-code page and the result page also read it.
	 */
	public static String orderId;
	public static String fromChannel;
	public static final String TAG = OrderAffirmActivity.class.getSimpleName();
	OrderParams orderParams;
	OrderAffirmView affirmView;

	/**
	 * Opens the page for an existing order with no login check. All other params stay null, and
	 * itemCount stays 1.
	 */
	public static void startWithOrderId(Context context,String orderId) {
		OrderParams params = new OrderParams();
		params.setOrderId(orderId);
	    Intent intent = new Intent(context, OrderAffirmActivity.class); 
	    intent.putExtra(EXTRA_ORDER_PARAMS, params); 
	    context.startActivity(intent);
	}
	
	/**
	 * When the user is logged out, this only shows the login dialog and starts nothing.
	 */
	public static void startWithFullParams(
			Context context,
			String shopId,
			String sourceId,
			String orderId,
			String itemType
			,int itemCount
			,String gasCardNum 
			,String fromChannel) {
		if (!UserSessionManager.isLoggedIn()) {
			UserSessionManager.showLoginDialog(context);
		} else {
			OrderParams params = new OrderParams();
			params.setSourceId(sourceId);
			params.setItemType(itemType);
			params.setItemCount(itemCount);
			params.setShopId(shopId);
			params.setGasCardNum(gasCardNum);
			params.setFromChannel(fromChannel);
			params.setOrderId(orderId);
			Intent intent = new Intent(context, OrderAffirmActivity.class);
			intent.putExtra(EXTRA_ORDER_PARAMS, params);
			context.startActivity(intent);
		}
	}


	/**
	 * Starts a new-item purchase. No orderId or channel is set, so the page follows the new-order
	 * path. This is the only starter that sets the standard flag.
	 */
	public static void startWithItem(
			Context context,
			String shopId,
			String sourceId,
			String itemType,
			int itemCount,
			boolean isStandard
	) {
		if (!UserSessionManager.isLoggedIn()) {
			UserSessionManager.showLoginDialog(context);
		} else {
			OrderParams params = new OrderParams();
			params.setSourceId(sourceId);
			params.setItemType(itemType);
			params.setItemCount(itemCount);
			params.setShopId(shopId);
			params.setStandard(isStandard);
			Intent intent = new Intent(context, OrderAffirmActivity.class);
			intent.putExtra(EXTRA_ORDER_PARAMS, params);
			context.startActivity(intent);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // Records the fuel-card recharge confirm page view each time the page returns to the front
        // on a recharge channel.
        if (affirmView.isRechargeOrder()) {
        	Analytics.trackEvent(getBaseContext(), "RefuelingPrepaidConfirmPage");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Params are read before super.onCreate. The view's constructor loads info from
		// orderParams, so the params must exist before the view is built.
		orderParams = (OrderParams) getIntent().getSerializableExtra(EXTRA_ORDER_PARAMS);	
		if(orderParams == null){
			// Fallback for callers that put separate extras instead of an OrderParams object.
			readIntentParams();
		}		
		orderId = orderParams.getOrderId();
		fromChannel = orderParams.getFromChannel();
		super.onCreate(savedInstanceState);
       // The page stays registered for WxFinishData events until onDestroy unregisters it.
       EventBus.getDefault().register(this);
	}

	private void readIntentParams() {
		Intent intent = getIntent();
		String itemType = intent.getStringExtra(EXTRA_ITEM_TYPE);
		String sourceId = intent.getStringExtra(EXTRA_SOURCE_ID);
		String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
		String fromChannel = intent.getStringExtra(EXTRA_FROM_CHANNEL);
		int itemCount = intent.getIntExtra(EXTRA_ITEM_COUNT,1);
		
		orderParams = new OrderParams();
		orderParams.setOrderId(orderId);
		orderParams.setFromChannel(fromChannel);
		orderParams.setSourceId(sourceId);
		orderParams.setItemType(itemType);
		orderParams.setItemCount(itemCount);
	}

	@Override
	protected void setContentView() {
		affirmView = new OrderAffirmView(this);
		setContentView(affirmView);
	}

	@Override
	protected void setTitleViews() {
		title = "订单确认";
		// The back button is hidden. The close image on the right takes its place, and
		// OrderAffirmBackListener handles it.
		setBackBtnVisibale(false);
		titleRightIMG.setVisibility(View.VISIBLE);
		// Uses 10dp of horizontal padding, converted to pixels for the screen density.
		int padding = DeviceUtils.dpToPx(getBaseContext(), 10.0F);
		titleRightIMG.setPadding(padding, 0, padding, 0);
		titleRightIMG.setImageResource(R.drawable.selector_comm_close);
		titleRightIMG.setOnClickListener(new OrderAffirmBackListener(this));
	}

	@Override
	public void finish() {
		super.finish();
		// No enter animation for the page below; this page leaves with a slide-down exit
		// animation.
		overridePendingTransition(0, R.anim.page_anima_down_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any page that returns ends the payment in progress, so confirmOrder will accept a new
		// attempt.
		affirmView.payInProgress = false;
		switch (requestCode) {
		// The exchange-code page closes this page only on RESULT_OK. Any other result leaves it
		// open.
		case REQUEST_CODE_EXCHANGE_PAY:
			switch (resultCode) {
			case Activity.RESULT_OK:
				finish();
				break;
			default:
				break;
			}
			break;
		// Any WAP result other than RESULT_OK counts as a failure, and the failure result page
		// opens.
		case REQUEST_CODE_WAP_PAY:
			switch (resultCode) {
			case Activity.RESULT_OK:
				affirmView.notifyPayResult(true);
				break;
			case Activity.RESULT_CANCELED:
			default:
				affirmView.notifyPayResult(false);
				//我们会在RESULT_OK和RESULT_CANCELED情况下调用notifyPayResult()方法来携带用户的选择结果
				break;
			}
			break;
		case REQUEST_CODE_ORDER_RESULT:
			// From the result page, pay-later or OK closes this page. Any other result reloads the
			// info, and RESULT_REPAY also restarts payment with the current payInfos and payType.
			if (resultCode == OrderResultActivity.RESULT_LATER_PAY || resultCode == Activity.RESULT_OK) {
				finish();
			} else {
				affirmView.loadOrderAffirm();
				switch (resultCode) {
				case OrderResultActivity.RESULT_REPAY:
					affirmView.startPayByType();
					break;
				default:
					break;
				}
			}
			break;
		case REQUEST_CODE_LOGIN:
			if(resultCode == Activity.RESULT_OK){
				// A non-empty token after login starts Baidu payment. data must be non-null when
				// resultCode is RESULT_OK.
				if(!TextUtils.isEmpty(data.getStringExtra("token"))){
					affirmView.payByBaidu();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onRestart() {
		// The payment flag is cleared on return only after a WeChat request has been sent. Every
		// restart reloads the info so that changes made on the server show up.
		if (wxPaySent) {
			affirmView.payInProgress = false;
		}
		super.onRestart();
		affirmView.loadOrderAffirm();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(WxFinishData event){
		affirmView.payInProgress = false;
		if(event.isBackIsSuccess()){
			finish();
		}else{
			affirmView.loadOrderAffirm();
		}
	}

	@Override
	public void onStart() {
	   super.onStart();
	   // The static fields are shared by all instances, so they are reset from this instance's
	   // params each time it starts.
	   orderId = orderParams.getOrderId();
	   fromChannel = orderParams.getFromChannel();
	}

	@Override
	public void onStop() {
	   super.onStop();
	}

	/**
	 * Becomes true once a WeChat request is sent; onRestart checks it before clearing
	 * payInProgress.
	 */
	private boolean wxPaySent = false;
	/**
	 * Fetches the WeChat app id only when WXPayEntryActivity has not already obtained one.
	 */
	private void requestWxAppId(){
		if(!WXPayEntryActivity.isGetOkWxAPPId){
			ApiClient.SINGLETON.getWxAppId(new OrderAffirmWxResponseHandler(this));
		}

	}

	/**
	 * Content view. It inflates the layout, keeps each price part (voucher, coupon, balance,
	 * e-card, extra product) as a field, and derives the payable amount from those parts.
	 */
	class OrderAffirmView extends FrameLayout {
		final OrderAffirmActivity activity = OrderAffirmActivity.this;

		/**
		 * Shown under normal orders; INVOICE_NOTICE replaces it for recharge orders.
		 */
		private static final String REFUND_NOTICE = "1.未接受服务前，可以随时申请退款。\n2.30天内未前往商家接受服务，自动退款。\n3.在线支付订单，出现质量问题优先赔付。";
		private static final String INVOICE_NOTICE ="1.充值发票需在加油站向工作人员索取。\n2.中国石化加油卡充值，无法获得发票。";
		private View payTypeLayout;
		private LinearLayout shopLayout;
        private TextView shopName;
		private TextView payMoney;
		private TextView activityTip;
		private Button confirmButton;
		private TextView buyerName;
		private TextView buyerPhone;
		private LinearLayout gasCardLayout;
		private View selectedPayTypeLayout;
		private LinearLayout extProductContainer;
        private TextView secondServerName;
		private View extProductLine;
		private LinearLayout voucherLayout;
		private TextView voucherReducePrice;
		TextView gasCardReducePrice;
		private TextView serverPrice;
		private TextView memberCardInfo;
		private TextView memberCardTip;
		private TextView memberCardReducePrice;

		/**
		 * Latest server info. It is null until a load result is stored, and refreshView does
		 * nothing while it is null.
		 */
		OrderAffirmInfos affirmInfo;
		/**
		 * Current pay method code; null means none is chosen, which blocks confirm while money is
		 * due. Each refresh sets it to WeChat. Deductions that cover the price switch it to
		 * voucher.pay or balance.pay, and a zero-price new order sets free.lunch.
		 */
		String payType;
		PayInfos payInfos;
		private ImageView peifuTag;
		/**
		 * Index into the extra product list; -1 means no extra is selected.
		 */
		int selectedExtraIndex = -1;
		/** 当前勾选的附加产品条目 */
		View anchorView;

		TextView gasCardTip;
		private TextView serverName;
		private TextView payNotice;

		private TextView moreVoucher;
		private TextView balanceDetail;
		private View balanceSelectLayout;

		private TextView shopAddress;
		private TextView useGasCard;
		private CommonDialog voucherDialog;
		TextView payTypeDescription;
		private TextView useMemberCard;
		private TextView voucherUseInfo;
		private GasCardUseDialog serviceDialogView;
		private LinearLayout payOptionsRoot;
		private CheckBox useBalanceCheckBox;
		private BalanceDetailDialog accountDialogView;
		private CommonDialog accountDialog;
		private float cashBalanceDeduct;
		private float noncashBalanceDeduct;
		private ECardRechargeDialog ecardPromptView;
		private CommonDialog ecardPromptDialog;
		private String lastPayType;
		private CommonDialog payTipDialog;
		private VerifyCodeDialog verifyCodeView;
		private CommonDialog verifyCodeDialog;
		private TextView balanceText;
		private TextView balanceUse;
		private View ecardInfoLayout;
		private TextView ecardTotalMoney;
		private TextView ecardUsedMoney;
		private CheckBox openEcardCheckBox;
		private TextView ecardRecharge;

		/**
		 * Views are bound before the info request is sent so the response has views to fill. The
		 * WeChat app id is requested at the same time.
		 */
		public OrderAffirmView(Context context) {
			super(context);
			initViews();
			loadOrderAffirm();
			requestWxAppId();
		}

		private void initViews() {
			inflate(OrderAffirmActivity.this, R.layout.activity_order_affirm,
					this);
			serverName = (TextView) findViewById(R.id.order_affirm_server_name);
			secondServerName = (TextView) findViewById(R.id.order_affirm_2ndservername);
			serverPrice = (TextView) findViewById(R.id.order_affirm_server_price);
			peifuTag = (ImageView) findViewById(R.id.order_affirm_peifu_tag);
			extProductContainer = (LinearLayout) findViewById(R.id.order_affirm_extproduct_container);
			extProductLine = findViewById(R.id.order_affirm_extproduct_line);
            shopLayout = (LinearLayout) findViewById(R.id.order_affirm_shop_lay);
			shopName = (TextView) findViewById(R.id.order_affirm_shop_name);
			shopAddress = (TextView) findViewById(R.id.order_affirm_shop_adress);
			buyerName = (TextView) findViewById(R.id.order_affirm_buyer_name);
			buyerPhone = (TextView) findViewById(R.id.order_affirm_buyer_phone);
			payOptionsRoot = (LinearLayout) findViewById(R.id.order_affirm_payoptions_root);
			//代金卷
			voucherLayout = (LinearLayout) findViewById(R.id.order_affirm_voucher_lay);
			moreVoucher = (TextView) findViewById(R.id.order_affirm_more_voucher);
			voucherUseInfo = (TextView) findViewById(R.id.order_affirm_voucher_useinfo);
			//黄金余额
			balanceSelectLayout = findViewById(R.id.order_affirm_balance_select_lay);
			useBalanceCheckBox = (CheckBox) findViewById(R.id.order_affirm_usebalance_cb);
			balanceText = (TextView) findViewById(R.id.order_affirm_balance);
			balanceUse = (TextView) findViewById(R.id.order_affirm_usebalance);
			balanceDetail = (TextView) findViewById(R.id.order_affirm_balance_look_detail) ;
			//e卡余额
			ecardInfoLayout = findViewById(R.id.order_affirm_ecard_infos_lay);
			openEcardCheckBox = (CheckBox) findViewById(R.id.order_affirm_openEcard_cb);
			ecardTotalMoney = (TextView) findViewById(R.id.order_affirm_ecard_total_money);
			ecardUsedMoney = (TextView) findViewById(R.id.order_affirm_ecard_used_money);
			ecardRecharge = (TextView) findViewById(R.id.order_affirm_ecard_recharge);
			//加油卡
			gasCardLayout = (LinearLayout) findViewById(R.id.order_affirm_gascard_lay);
			useGasCard = (TextView) findViewById(R.id.order_affirm_use_gascard) ;
			gasCardTip = (TextView) findViewById(R.id.order_affirm_gascard_tip);			
			//支付方式
			payTypeLayout = findViewById(R.id.order_affirm_paytype_lay);
			selectedPayTypeLayout = findViewById(R.id.order_affirm_selected_paytype_lay);
			payTypeDescription = (TextView) findViewById(R.id.order_affirm_paytype_shuoming);
			
			payMoney = (TextView) findViewById(R.id.order_affirm_paymoney);
			confirmButton = (Button) findViewById(R.id.order_affirm_confirm);
			activityTip = (TextView) findViewById(R.id.order_affirm_huodongtip);
			payNotice = (TextView) findViewById(R.id.order_affirm_pay_notion);
			voucherReducePrice = (TextView) findViewById(R.id.order_affirm_voucher_reduce_pices);
			gasCardReducePrice = (TextView) findViewById(R.id.order_affirm_gascard_reduce_pices);
			memberCardInfo = (TextView) findViewById(R.id.order_affirm_useinfo_memberscard);
			memberCardTip = (TextView) findViewById(R.id.order_affirm_memberscard_tip);
			useMemberCard = (TextView) findViewById(R.id.order_affirm_use_memberscard);
			memberCardReducePrice = (TextView) findViewById(R.id.order_affirm_memberscard_reduce_pices);	
			// All clickable views share one ViewClickListener, and both checkboxes share one
			// CheckChangeListener.
			moreVoucher.setOnClickListener(clickListener);
			confirmButton.setOnClickListener(clickListener);
			useGasCard.setOnClickListener(clickListener);
			selectedPayTypeLayout.setOnClickListener(clickListener);
			balanceDetail.setOnClickListener(clickListener);
			ecardRecharge.setOnClickListener(clickListener);
			useBalanceCheckBox.setOnCheckedChangeListener(checkedChangeListener);
			openEcardCheckBox.setOnCheckedChangeListener(checkedChangeListener);
		}

		private void loadOrderAffirm() {
			// The standard flag goes out as "1" or "0". The handler is bound to this view and to
			// the activity.
			ApiClient.SINGLETON.getOrderAffirmInfo(orderParams.getItemCount(),
                    orderParams.getOrderId(), orderParams.getSourceId(),
                    orderParams.getItemType(),orderParams.getFromChannel()
					,orderParams.isStandard()?"1":"0"
					,orderParams.getGasCardNum(), new OrderAffirmResponseHandler(this, OrderAffirmActivity.this));
		}

		/**
		 * Repaints the whole page from affirmInfo and skips everything while it is null.
		 */
		final void refreshView() {
            if(affirmInfo != null){
            	// WeChat is reselected first, which resets payType; the voucher and balance steps
            	// below may then replace it.
            	selectWxPayChannel();
            	String reservePrice = affirmInfo.getReservePrice();
            	serverPrice.setText("¥" + reservePrice);
            	serverName.setText(affirmInfo.getServiceName());
            	String extName = affirmInfo.getExtraName();
				if (TextUtils.isEmpty(extName)) {
					secondServerName.setVisibility(GONE);
				} 
				else {
					secondServerName.setText("已选：" + extName);
				}
				// The compensation tag shows only when the server flag is "1".
				if ("1".equals(affirmInfo.getCompensateFlag())) {
					peifuTag.setVisibility(View.VISIBLE);
			    } 
				else {
					peifuTag.setVisibility(View.GONE);			
				}
                if (!TextUtils.isEmpty(affirmInfo.getGiftTips())) {
					activityTip.setText(affirmInfo.getGiftTips());
					activityTip.setVisibility(View.VISIBLE);
			    } 
				else {
					activityTip.setVisibility(View.GONE);
				}
            	shopName.setText(affirmInfo.getBusinessName());
            	shopAddress.setText(affirmInfo.getBusinessAddress());
            	buyerName.setText(affirmInfo.getNickName());
            	buyerPhone.setText(affirmInfo.getMobile());
            	refreshExtraProducts();
            	
            	// Recharge orders show the gas card block and the invoice notice and hide vouchers
            	// and the shop. Other orders do the reverse.
            	if (isRechargeOrder()) {            		
            		gasCardLayout.setVisibility(View.VISIBLE);
            		voucherLayout.setVisibility(View.GONE);
            		shopLayout.setVisibility(View.GONE);
            		payNotice.setText(INVOICE_NOTICE);
            	} 
            	else {
					 //普通订单
					gasCardLayout.setVisibility(View.GONE);			
					voucherLayout.setVisibility(View.VISIBLE);
					shopLayout.setVisibility(View.VISIBLE);
					payNotice.setText(REFUND_NOTICE);					
				}
            	
        		// Free claim: a new order whose reserve price is 0 or less hides every pay option.
        		// Float.valueOf needs reservePrice to be numeric; it throws on null or an empty
        		// string.
        		if(isOrderIdEmpty()
        			&& Float.valueOf(reservePrice) <= 0){
        				payType = "free.lunch";
        				payOptionsRoot.setVisibility(View.GONE);
        				payMoney.setText("¥0.0");
        				confirmButton.setText("免费领取");
            	}
        		else{
        			
        			// With a fixed pay way, only the amounts the server recorded are shown.
        			// Otherwise the deductions are recomputed from the checkboxes.
        			if(isPayWayFixed()){
        				refreshEcardState();
        			}
        			else{
        				refreshBalanceState();
        			}
        			// -1 makes setPayMoneyText recompute the amount through getPayAmount.
        			setPayMoneyText(-1);
        		}
            }
		}

		/**
		 * Sets WeChat SDK pay as both wxPayType and payType, along with its label and icon.
		 */
		private void selectWxPayChannel(){
        	wxPayType = "weixin.sdk.pay";
			payTypeDescription.setText("需要开通微信钱包");
			payTypeDescription.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_paychannel_wx, 0, 0, 0);
        	payType = wxPayType;
		}
		
        /**
         * Vouchers are handled first (non-recharge orders only), then checkbox defaults, then
         * refreshPrices. The balance deduction depends on the voucher discount already being set.
         */
        private void refreshBalanceState(){
        	if (!isRechargeOrder()) {
        		refreshVoucherState();
			} 
        	//黄金余额
        	float balance = Float.valueOf(affirmInfo.getBalance());
        	// The tag is true only while these setChecked calls run and null afterward, so a
        	// listener can tell changes made from code apart from user taps.
        	useBalanceCheckBox.setTag(true);
			 // Balance is checked by default when the server allows it and it is positive;
			 // otherwise it is unchecked. In that case the enabled state is left unchanged, and
			 // isBalanceChecked treats a disabled box as unchecked.
			 if (isBalanceUsable() && balance > 0) {
				 useBalanceCheckBox.setEnabled(true);
				 useBalanceCheckBox.setChecked(true);
			 } else {//余额不可用
				 useBalanceCheckBox.setChecked(false);
			 }
			 useBalanceCheckBox.setTag(null);
			//e卡余额
        	float ecardBalance = Float.valueOf(getEbalance());
        	openEcardCheckBox.setTag(true);
			 // The e-card box is checked whenever the e-card balance is positive, with no server
			 // permission flag involved.
			 if (ecardBalance > 0) {
				 openEcardCheckBox.setChecked(true);
			 } else {//余额不可用
				 openEcardCheckBox.setChecked(false);
			 }
			 openEcardCheckBox.setTag(null);
        	refreshPrices();
        }
        
		/**
		 * Fixed pay way: both boxes are disabled, so isBalanceChecked and isEbalanceChecked return
		 * false, and the server's messages replace the computed amounts.
		 */
		private void refreshEcardState(){
        	 	//重置黄金余额状态
        	 	useBalanceCheckBox.setEnabled(false);
				balanceSelectLayout.setVisibility(View.VISIBLE);
				balanceUse.setVisibility(GONE);
				balanceDetail.setVisibility(View.GONE);
				balanceText.setText(affirmInfo.getBalancePayMsg());
				//重置e卡余额状态
				openEcardCheckBox.setEnabled(false);
				ecardInfoLayout.setVisibility(View.VISIBLE);
				ecardTotalMoney.setVisibility(View.VISIBLE);
				ecardUsedMoney.setVisibility(View.GONE);
				ecardRecharge.setVisibility(View.GONE);
				// A blank server message falls back to a fixed "not used" text.
				if(TextUtils.isEmpty(affirmInfo.geteBalancePayMsg())){
					ecardTotalMoney.setText("订单未使用e卡余额支付");
				}
				else{
					ecardTotalMoney.setText(affirmInfo.geteBalancePayMsg());
				}
		    	if (isRechargeOrder()) {
		    		String couponFee = affirmInfo.getCouponFee();
					// A blank or non-positive coupon fee shows the unused text. Otherwise the fee
					// is shown as a reduction.
					if(TextUtils.isEmpty(couponFee) || Float.valueOf(couponFee) <= 0){
						gasCardTip.setText("未使用抵用券");			
						gasCardReducePrice.setVisibility(View.GONE);
					}
					else{
						gasCardTip.setText("使用抵用券");			
						gasCardReducePrice.setVisibility(View.VISIBLE);
						gasCardReducePrice.setText("－¥" + couponFee);
					}
				}
				else{
					voucherUseInfo.setVisibility(View.VISIBLE);
					voucherUseInfo.setText(affirmInfo.getCouponPayMsg());
				}
		}

		/**
		 * True from the start of submitOrder or submitFreeOrder. While it is true, confirmOrder
		 * refuses with a toast.
		 */
		boolean orderProcessing;
		/**
		 * True only for an existing order whose server flag does not allow changing the pay way.
		 * New orders are never fixed.
		 */
		final boolean isPayWayFixed(){
			return !isOrderIdEmpty() && !canChangePayWay();
		}
		private boolean canChangePayWay(){
			return "1".equals(affirmInfo.getCanChangePayWay());
		}
		final void setConfirmText(float payMoneyVal){
			// The label depends on whether money is still due after deductions.
			confirmButton.setText(payMoneyVal > 0 ? "立即支付" : "立即购买");
		}
		
        /**
         * Rebuilds one row per extra product. For an existing order that has a selected extra,
         * rows are locked and extraProductPrice is set from that extra. Otherwise each row gets
         * the shared click listener.
         */
        private void refreshExtraProducts() {
			List<OrderAffirmInfos.ExtraBuyProduct> extraProducts = affirmInfo
					.getExtraProducts();
			if (extraProducts != null && extraProducts.size() > 0) {
				extProductContainer.setVisibility(View.VISIBLE);
				extProductLine.setVisibility(View.VISIBLE);
				extProductContainer.removeAllViews();
				for (int i = 0; i < extraProducts.size(); i++) {
					View view = inflate(getContext(), R.layout.lv_item_order_affirm_extrproduct, null);
					extProductContainer.addView(view);
					View extraItemLayout = view.findViewById(R.id.order_affirm_extproduct_item_lay);
					TextView extraPrice = (TextView) view.findViewById(R.id.order_affirm_chezheng_price);
					TextView extraTip = (TextView) view.findViewById(R.id.order_affirm_chezheng_tip);
					OrderAffirmInfos.ExtraBuyProduct productInfo = extraProducts.get(i);
					extraPrice.setText(productInfo.getName());		
					extraTip.setText(productInfo.getDescription());
					// The row index is stored as a tag on both the tip and the row, so the shared
					// click listener can tell which product was tapped.
					extraTip.setTag(i);
					extraItemLayout.setTag(i);
					if (isExtraProductChosen()) {
						CheckBox checkBox = (CheckBox) view.findViewById(R.id.order_affirm_chezheng_cb);
						checkBox.setEnabled(false);
						if (i == findSelectedExtraIndex()) {
							extraProductPrice = getExtraPrice();
							checkBox.setChecked(true);
						}	
					} 
					else {
						extraTip.setOnClickListener(extraClickListener);
						extraItemLayout.setOnClickListener(extraClickListener);
					}
				}
			} 
			else {
				extProductLine.setVisibility(View.GONE);
				extProductContainer.setVisibility(View.GONE);
			}
		}

		/**
		 * The server's "1" flag counts only for existing orders.
		 */
		boolean isExtraSelected(OrderAffirmInfos.ExtraBuyProduct extraBuyProduct) {
			return !TextUtils.isEmpty(orderParams.getOrderId())
					&& "1".equals(extraBuyProduct.getIsSelected());
		}

		private boolean isExtraProductChosen() {
			return !TextUtils.isEmpty(orderParams.getOrderId())
					&& findSelectedExtraIndex() != -1;
		}

        /**
         * Returns the first product flagged "1" and records it in selectedExtraIndex. When none is
         * flagged, it returns -1 and leaves selectedExtraIndex at its earlier value.
         */
        private int findSelectedExtraIndex() {
			List<OrderAffirmInfos.ExtraBuyProduct> extraProducts = affirmInfo
					.getExtraProducts();
			if (extraProducts != null && extraProducts.size() > 0) {
				for (int i = 0; i < extraProducts.size(); i++) {
					if ("1".equals(extraProducts.get(i).getIsSelected())) {
						selectedExtraIndex =  i;
						return i;
					}
				}
			}
			return -1;
		}

        private View.OnClickListener extraClickListener = new OrderAffirmItemClickListener(this);
         
		/**
		 * Rounds through a BigDecimal of the float. For example, "19.9" parses to 19.8999996...,
		 * HALF_UP at two places gives 19.90, and 19.9f is returned. With no selection it returns
		 * 0.
		 */
		final float getExtraPrice() {
			float extraPrice = 0f;
			List<OrderAffirmInfos.ExtraBuyProduct> extraProducts = affirmInfo.getExtraProducts();
			if (extraProducts != null && extraProducts.size() >= 1 && selectedExtraIndex != -1) {
				float extra = Float.valueOf(extraProducts.get(selectedExtraIndex).getPrice());
				BigDecimal priceDcm = new BigDecimal(extra).setScale(2, BigDecimal.ROUND_HALF_UP);
				extraPrice = priceDcm.floatValue();
			}
			return extraPrice;
		}
        final boolean hasSelectedExtra() {
 			return selectedExtraIndex != -1;
 		}
   
		/**
		 * Holds at most one id, because only one extra index is tracked.
		 */
		private List<String> getSelectedExtraIds() {
			List<String> idList = new ArrayList<String>();
			List<OrderAffirmInfos.ExtraBuyProduct> extraProducts = affirmInfo.getExtraProducts();
			if (extraProducts != null && extraProducts.size() > 0) {
				if (selectedExtraIndex != -1) {
					idList.add(extraProducts.get(selectedExtraIndex).getExtrapid());
				}
			}			
			return idList;
		}
		
		//代金券
		private float voucherDiscount = 0;
		private VoucherListDialog voucherDialogView;
		List<Voucher> selectedVouchers;
		/**
		 * The dialog is built once and reused, so the voucher list is passed only on the first
		 * build. Width is 93% of the screen: 1080 px gives 1080*93/100 = 1004 px under integer
		 * division.
		 */
		final void showVoucherDialog() {
			if (noVouchers()) {
				ToastUtil.showToastDefault("无可用代金券");
				return;
			}
			if (voucherDialog == null) {
				voucherDialogView = new VoucherListDialog(OrderAffirmActivity.this);
				voucherDialogView.setListener(voucherSelectListener);
				voucherDialogView.show(affirmInfo.getVouchers(),affirmInfo.getVoucherPayLimit());
				int width = AppInitializer.getScreenWidth(getContext()) * 93 / 100;
				voucherDialog = DialogUtils.createDialog(OrderAffirmActivity.this,
						voucherDialogView, width, 0);
				voucherDialog.setCancelable(false);
				voucherDialog.setCanceledOnTouchOutside(false);
				voucherDialog.setTitleVisible(false).show();
			} else {
				voucherDialog.show();
			}
		}
		
		private boolean noVouchers(){
			return affirmInfo == null || affirmInfo.getVouchers() == null
					|| affirmInfo.getVouchers().size() <= 0;
		}
		private VoucherListDialog.VoucherSelectListener voucherSelectListener = new VoucherSelectAdapterListener(this);
		/**
		 * voucherDiscount is capped at the cash fee. With 50 in vouchers and a cash fee of 30, the
		 * discount is 30, although the label still shows −¥50. When vouchers cover the fee and no
		 * extra product is priced, payType becomes voucher.pay.
		 */
		final void refreshVoucherState() {
			int selectCount = selectedVouchers == null ? 0 : selectedVouchers.size();
			if (selectCount == 0) {
				voucherUseInfo.setText(hasUserVouchers() ? "未使用代金券" : "无可用代金券");
				voucherDiscount = 0;
				voucherReducePrice.setVisibility(View.GONE);
			} 
			else {
				float voucherMoney = sumVoucherMoney();
				float cashFee = computeCashFee();
				if(voucherMoney >= cashFee){
					voucherDiscount = cashFee;
					if(extraProductPrice == 0){
						payType = "voucher.pay";
					}
				}
				else{
					voucherDiscount = voucherMoney;
				}
				voucherUseInfo.setText(buildVoucherCountText(selectCount));
				voucherReducePrice.setVisibility(View.VISIBLE);
				voucherReducePrice.setText("－¥" + voucherMoney);
			}
			// Rounds to two places. A zero discount then drops a voucher.pay choice.
			BigDecimal priceDcm = new BigDecimal(voucherDiscount).setScale(2, BigDecimal.ROUND_HALF_UP);
			voucherDiscount = priceDcm.floatValue();
			if(voucherDiscount <= 0 && payType == "voucher.pay"){
				payType = null;
			}
		}

		private Spanned buildVoucherCountText(int count) {
			// The count is shown in orange between dark text.
			return Html.fromHtml("<font color='#1E1E1E'>累计使用</font><font color='#FB451F'>" + count + "</font><font color='#1E1E1E'>张代金券</font>");
		}

		private float sumVoucherMoney() {
			float price = 0;
			if (hasSelectedVouchers()) {
				for (int i = 0; i < selectedVouchers.size(); i++) {
					// Each voucher's money must be a numeric string.
					price += Float.valueOf(selectedVouchers.get(i).getMoney());
				}
			}
			return price;
		}

		private List<String> getSelectedVoucherIds() {
			List<String> idList = new ArrayList<String>();
			if(selectedVouchers != null && selectedVouchers.size()>0 ){
				for(int i=0;i<selectedVouchers.size();i++){
					idList.add(selectedVouchers.get(i).getVoucherId());
				}
			}
			return idList;
		}
		private boolean hasUserVouchers() {
			return affirmInfo.getVouchers() != null && affirmInfo.getVouchers().size() > 0;
		}

		private boolean hasSelectedVouchers() {
			return selectedVouchers != null && selectedVouchers.size() > 0;
		}
		
		//加油卡
		private CommonDialog serviceDialog;
		/**
		 * Recharge orders are recognised only by these two channel values.
		 */
		private boolean isRechargeOrder() {
			String channel = orderParams.getFromChannel();
			return "oilCardRecharge".equals(channel) || "oilFinanceRecharge".equals(channel);
		}
		/**
		 * Built once with the gas card number from the params, then reused.
		 */
		final void showServiceDialog() {
			if (serviceDialog == null) {
				serviceDialogView = new GasCardUseDialog(OrderAffirmActivity.this,orderParams.getGasCardNum());
				serviceDialogView.setCallback(new ServiceDialogListener(this));
				serviceDialog = DialogUtils.createDialog(getContext(), serviceDialogView);
				serviceDialog.setTitleVisible(false).show();
			} else {
				serviceDialog.show();
			}
		}
		String selectedWalletId;
		/**
		 * Returns null rather than an empty list when no wallet is selected, and that null is
		 * passed on to the server call.
		 */
		private List<String> getWalletIdList(){
			List<String> walletIdList = new ArrayList<>();
			if(selectedWalletId == null){
				walletIdList = null;
			}
			else{
				walletIdList.add(selectedWalletId);
			}
			return walletIdList;
		}
		//会员卡（黄金卡）
		final void showAccountDialog() {
			if (accountDialog == null) {
				accountDialogView = new BalanceDetailDialog(OrderAffirmActivity.this,affirmInfo.getAccountInfo());
				accountDialogView.setCanUseBalances(cashBalanceDeduct+"",noncashBalanceDeduct+"");
				accountDialog = DialogUtils.createDialog(getContext(), accountDialogView);
				accountDialog.setTitleVisible(false).setOkButton("我知道了").show();
			} else {
				accountDialogView.setCanUseBalances(cashBalanceDeduct+"",noncashBalanceDeduct+"");
				accountDialog.show();
			}
		}
        
        //黄金余额
        private boolean isBalanceUsable(){
            return "1".equals(affirmInfo.getCanUseBalance());
        }
        
        /**
         * Shows or hides the balance UI and stores balanceDiscount. A changed amount on an
         * existing order drops payInfos, so confirmOrder submits again instead of reusing payment
         * data built for the old amount.
         */
        private void refreshBalance() {
        	float useBalanceMoney;
			if (isBalanceChecked()) {
				balanceSelectLayout.setVisibility(View.VISIBLE);
				balanceText.setText("余额 ¥" + affirmInfo.getBalance());
				useBalanceMoney = computeBalancePay();
				if (!isRechargeOrder()) {
					balanceDetail.setVisibility(View.VISIBLE);
				}
				else{
					balanceDetail.setVisibility(View.INVISIBLE);
				}
			} else {
				balanceDetail.setVisibility(View.INVISIBLE);
				balanceSelectLayout.setVisibility(View.GONE);
				useBalanceMoney = 0;
			}
			if(useBalanceMoney != balanceDiscount && !isOrderIdEmpty()){
				clearPayInfos();//余额价钱发生改变，无效已申请订单的支付信息
			}
			balanceDiscount = useBalanceMoney;
			if(balanceDiscount <= 0 && payType == "balance.pay"){
				payType = null;
			}
			balanceUse.setText("－¥" + useBalanceMoney);
		}
        /**
         * Clears the stored payment data and always returns null.
         */
        final PayInfos clearPayInfos(){
			payInfos = null;
			return null;
		}
        
        /**
         * Cash is used first, then non-cash up to its limit, and the non-cash limit is 0 whenever
         * vouchers are selected. With cash 20 and limit 50, owing 60 gives 20 + 40 = 60 and, with
         * no extra priced, payType balance.pay. Owing 100 gives 20 + 50 = 70.
         */
        private float computeBalancePay(){
        	OrderAffirmInfos.AccountInfo memberCardInfo = affirmInfo.getAccountInfo();
			// With no account info, both deductions are 0 and 0 is returned.
			if (memberCardInfo == null) {
				cashBalanceDeduct = 0;
				noncashBalanceDeduct = 0;
			} else {
				String cashBalanceStr = memberCardInfo.getCashBalance();
				float cashBalance = 0;
				if (!TextUtils.isEmpty(cashBalanceStr)) {
					cashBalance = Float.valueOf(cashBalanceStr);
				}
				String noncashBalanceLimitStr = memberCardInfo.getNoncashBalanceLimit();
				float noncashBalanceLimit = 0;
				if (!TextUtils.isEmpty(noncashBalanceLimitStr)) {
					noncashBalanceLimit = hasSelectedVouchers()?0:Float.valueOf(noncashBalanceLimitStr);
				}
				//可用总余额
				float totalBalance = cashBalance + noncashBalanceLimit;
				//剩余支付
				float stillNeedPay = computeRemainingPrice();
				float totaldeduct = 0;
				if (stillNeedPay <= 0) {
					cashBalanceDeduct = 0;
					noncashBalanceDeduct = 0;
				} 
				else{
					if (totalBalance >= stillNeedPay) {//可足额支付
						totaldeduct = stillNeedPay;
						if (cashBalance >= stillNeedPay) {//现金余额即可支付
							cashBalanceDeduct = stillNeedPay;
							noncashBalanceDeduct = 0;
						} else {
							cashBalanceDeduct = cashBalance;
							noncashBalanceDeduct = stillNeedPay - cashBalance;
						}
						if(extraProductPrice == 0){
							payType = "balance.pay";
						}
					} else {//无法足额支付，先用现金余额，不够再用非现金余额
						cashBalanceDeduct = cashBalance;
						noncashBalanceDeduct = totalBalance - cashBalance;
						totaldeduct = totalBalance;
					}
				}	
				cashBalanceDeduct = new BigDecimal(cashBalanceDeduct).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				noncashBalanceDeduct = new BigDecimal(noncashBalanceDeduct).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				totaldeduct = new BigDecimal(totaldeduct).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				return totaldeduct;
			}
			return 0;
        }
        
		/**
		 * New order: reserve price minus the voucher discount, or the coupon discount for recharge
		 * orders. Existing order: the extra product price is also subtracted. For example, an
		 * existing order with reserve 100, extra 10 and vouchers 30 gives 60.
		 */
		private float computeRemainingPrice() {
			float price = Float.valueOf(affirmInfo.getReservePrice());
			if(isOrderIdEmpty()){
				return price-(isRechargeOrder()?couponDiscount:voucherDiscount);
			}
			else{
				return price-extraProductPrice-(isRechargeOrder()?couponDiscount:voucherDiscount);
			}
		}
        /**
         * A disabled box counts as unchecked whatever its checked state.
         */
        private boolean isBalanceChecked(){
        	return useBalanceCheckBox.isEnabled()?useBalanceCheckBox.isChecked():false;
        }
        /**
         * Price parts, each rounded to two places when set. payAmount caches the last getPayAmount
         * result.
         */
        float balanceDiscount = 0.0f;
        private float ebalanceDiscount = 0.0f;
        float extraProductPrice = 0.0f;
        float couponDiscount = 0.0f;
        float payAmount = 0.0f;
        private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CheckChangeListener(this);
        
        private View.OnClickListener clickListener = new ViewClickListener(this);

		/**
		 * Built once; later shows switch it back to input mode. It cannot be cancelled, and OK
		 * does not auto-dismiss, so the listener controls closing.
		 */
		final void showEcardPrompt() {
			if (ecardPromptDialog == null) {
				ecardPromptView = new ECardRechargeDialog(OrderAffirmActivity.this);
				ecardPromptView.setResultListener(new EcardPromptListener(this));
				ecardPromptDialog = DialogUtils.createDialog(getContext(), ecardPromptView);
				ecardPromptDialog.setCancelable(false);
				ecardPromptDialog.setCanceledOnTouchOutside(false);
				ecardPromptDialog.setTitleVisible(false).setAutoDismiss(false).setOkButton("确定").show();
			} 
			else{
				ecardPromptView.setInputMode(true);//重新输入
				ecardPromptDialog.show();
			} 
		}

		private boolean isEbalanceChecked() {
			return openEcardCheckBox.isEnabled()?openEcardCheckBox.isChecked():false;
		}

		// 可用现金费用：支付方式固定时取订单现金费用，否则为订单价减去已选附加项价格
		private float computeCashFee() {
			float cashFee = 0.0F;
			if (isPayWayFixed()) {
				String cashFeeStr = affirmInfo.getCashFee();
				if (!TextUtils.isEmpty(cashFeeStr)) {
					cashFee = Float.valueOf(cashFeeStr);
				}
			}
			else {
				float reservePrice;
				if (!TextUtils.isEmpty(affirmInfo.getReservePrice())) {
					reservePrice = Float.valueOf(affirmInfo.getReservePrice());
				}
				else {
					reservePrice = 0.0F;
				}
				// Indexing with selectedExtraIndex works here because isExtraProductChosen has
				// just set it through findSelectedExtraIndex.
				cashFee = isExtraProductChosen()
						? reservePrice - Float.valueOf(affirmInfo.getExtraProducts().get(selectedExtraIndex).getPrice()).floatValue()
						: reservePrice;
			}
			return cashFee;
		}

		/**
		 * Returns "0" when info, account or e-card balance is missing, so callers can always parse
		 * the result.
		 */
		private String getEbalance(){
			String eBalance = "0";
			if(affirmInfo != null){
				OrderAffirmInfos.AccountInfo memberCardInfo = affirmInfo.getAccountInfo();
				if(memberCardInfo != null){
					eBalance = memberCardInfo.geteBalance();
					if (TextUtils.isEmpty(eBalance)) {
						eBalance = "0";
					}
				}
			}
			return eBalance;
		}
		
		/**
		 * Covers what is left after vouchers and the gold balance. For example, remaining 100
		 * minus balance 70 leaves 30. An e-card of 50 covers it fully and, with no extra priced,
		 * sets payType to balance.pay; an e-card of 20 gives 20.
		 */
		private float computeEbalanceDeduct(String eBalance){
			float eBalanceValue = Float.valueOf(eBalance);
			float remainingPrice = computeRemainingPrice();
			remainingPrice -= balanceDiscount;
			float ebalanceDeduct = 0f;
			if(remainingPrice <= 0){
				ebalanceDeduct = 0;
			} 
			else{
				if(eBalanceValue >= remainingPrice){
						ebalanceDeduct = remainingPrice ;
						if(extraProductPrice == 0){
							payType = "balance.pay";
						}
				}
				else{
						ebalanceDeduct = eBalanceValue ;
				}
			}
			return  new BigDecimal(ebalanceDeduct).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		}
		
		/**
		 * Stores ebalanceDiscount. As with the gold balance, a changed amount on an existing order
		 * drops payInfos.
		 */
		protected void refreshEbalance(){
			String eBalance = getEbalance();
			float ebalanceDeduct = 0;
			if(isEbalanceChecked()){
				ecardInfoLayout.setVisibility(View.VISIBLE);
				ecardTotalMoney.setText("余额 ¥" +eBalance);
				ebalanceDeduct = computeEbalanceDeduct(eBalance);
			}
			else{
				ecardInfoLayout.setVisibility(View.GONE);
			}
			if(ebalanceDeduct != ebalanceDiscount && !isOrderIdEmpty()){
				clearPayInfos();//e卡余额价钱发生改变，已申请订单的支付信息作废
			}
			ebalanceDiscount = ebalanceDeduct;
			ecardUsedMoney.setText("－¥" +ebalanceDeduct);
		}
		
		/**
		 * A positive amount shows the pay section and resets payType to WeChat. A zero or negative
		 * amount hides the section and keeps whichever deduction pay type was set.
		 */
		private void setPayDescVisible(float payMoney){
			if(payMoney <= 0){
				payTypeLayout.setVisibility(View.GONE);
			} 
			else{
				payTypeLayout.setVisibility(View.VISIBLE);
				selectWxPayChannel();
			}
		}
		
		final void showPayTipDialog() {
			if (payTipDialog == null) {
				PayChannelDialog dialogView = new PayChannelDialog(OrderAffirmActivity.this);
				dialogView.setOnPayChannelSelectedListener(new PayChannelChangeListener(this));
				payTipDialog = DialogUtils.createDialog(OrderAffirmActivity.this,dialogView);
				payTipDialog.setTitleVisible(false).show();
			} else {
				payTipDialog.show();
			}
		}
		
		/**
		 * Compares against the pay type used at the last confirm. payType must be non-null here.
		 */
		private boolean isPayTypeChanged() {
			return !payType.equals(lastPayType);
		}

		/**
		 * Works like refreshPrices but keeps the current balanceDiscount and recomputes only the
		 * e-card part.
		 */
		final void refreshEcardPrices() {
			refreshEbalance();
			float payMonney = getPayAmount();
			setPayDescVisible(payMonney);
			setPayMoneyText(payMonney);
		}

		/**
		 * Balance must come before the e-card because the e-card deduction subtracts
		 * balanceDiscount.
		 */
		final void refreshPrices() {
			refreshBalance();
			refreshEbalance();
			float payMonney = getPayAmount();
			setPayDescVisible(payMonney);
			setPayMoneyText(payMonney);
		}
		/**
		 * -1 is a sentinel that triggers recomputation. The value is rounded HALF_UP to two places
		 * for both the amount text and the button label.
		 */
		final void setPayMoneyText(float payAmount){
			payAmount = payAmount == -1?getPayAmount():payAmount;
			float payMonney = new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			payMoney.setText("¥" + payMonney);
			setConfirmText(payMonney);
		}
		/**
		 * A fixed pay way uses the server cash fee, or 0 when it is blank. Otherwise a new order
		 * gives reserve + extra − voucher/coupon − balance − e-card, and an existing order omits
		 * the extra. For example, a new order with 100 + 10 − 30 − 50 − 0 gives 30.
		 */
		final float getPayAmount() {
			float totalPrice = 0.0F;
			if(isPayWayFixed()){
				String cashFeeStr = affirmInfo.getCashFee();
				if(!TextUtils.isEmpty(cashFeeStr)){
					totalPrice = Float.valueOf(cashFeeStr);
				}
			}
			else{
				float reservePrice = Float.valueOf(affirmInfo.getReservePrice());
				if (isOrderIdEmpty()) {
					totalPrice = reservePrice + extraProductPrice - (isRechargeOrder()?couponDiscount:voucherDiscount)
								 - balanceDiscount -ebalanceDiscount;
				} 
				else{
					totalPrice = reservePrice - (isRechargeOrder()?couponDiscount:voucherDiscount) 
								 - balanceDiscount -ebalanceDiscount;
				}
			}
			return (payAmount = totalPrice);
		}
		
		/**
		 * Built once with a GasCardPayListener and reused; OK does not auto-dismiss.
		 */
		final void showAgreementDialog() {
			if (verifyCodeDialog == null) {
				verifyCodeView = new VerifyCodeDialog(OrderAffirmActivity.this);
				verifyCodeView.setResultListener(new GasCardPayListener(this));
				verifyCodeDialog = DialogUtils.createDialog(getContext(), verifyCodeView);
				verifyCodeDialog.setTitleVisible(false).setAutoDismiss(false).setOkButton("确定").show();
			} else {
				verifyCodeDialog.show();
			}
		}
		
		/**
		 * Reads the activity's static orderId, not orderParams.
		 */
		final boolean isOrderIdEmpty() {
			return TextUtils.isEmpty(orderId);
		}

		/**
		 * Refuses repeat submits, then chooses a path. The exchange code is used when money is due
		 * and that pay type is chosen. A new order goes to createOrder. Existing payInfos are
		 * reused when the pay type is unchanged. Anything else goes to payOrder. The pay type is
		 * remembered and RESULT_OK set on every path that gets past the checks.
		 */
		final void confirmOrder() {
			//不能连续提交
			if (orderProcessing) {
				ToastUtil.showToastDefault("订单处理中，请勿重复操作...");
				return;
			}
			if (payInProgress) {
				ToastUtil.showToastDefault("订单处理调起支付中，请勿重复操作...");
				return;
			}
			float money = getPayAmount();
			if(money > 0 && payType == null){
				ToastUtil.showToastDefault("请选支付方式");
				return;
			}
			if (money > 0 && OrderStatus.isPayByExchangCode(payType)) {
				payByExchangeCode();
			} 
			else if(isOrderIdEmpty()){
				submitFreeOrder();
			}
			else if(payInfos != null  && !isPayTypeChanged()){
				startPayByType();
			}
			else{
			    submitOrder();
		    }
			lastPayType = payType;
			UiFlags.orderUpdated = true;
			setResult(Activity.RESULT_OK);
		} 
		/**
		 * Created on first use and shared by both submit paths.
		 */
		private BaseHttpHandler requestCallback;

		/**
		 * Pays an existing order. Recharge orders send the wallet list, which may be null; other
		 * orders send voucher ids.
		 */
		private void submitOrder() {
			orderProcessing = true;
			ensureCallback();
			requestCallback.showProgressDialog(OrderAffirmActivity.this, "订单处理中...");
			List<String> couponIdList = isRechargeOrder() ? getWalletIdList() : getSelectedVoucherIds();
			ApiClient.SINGLETON.payOrder(UserSessionManager.getCustomerId(), orderParams.getFromChannel(), 
					payType, orderId,
					useBalanceCheckBox.isChecked()?"1":"0",
					openEcardCheckBox.isChecked()?"1":"0",
					couponIdList, 
					null,
					requestCallback);
		}

		/**
		 * Builds the WeChat request from the server's fields, and nothing is sent when the pay
		 * info object is null. If WeChat is missing or too old, the info is reloaded and
		 * payInProgress cleared.
		 */
		private void payByWeChat() {
			WXPayEntryActivity.payPageNum= 1;
			PayReq req = new PayReq();
			if (payInfos.getPayInfoObject() != null) {
				PayInfos.PayInfo4WX payInfo4WX = payInfos.getPayInfoObject();
				req.appId = payInfo4WX.getAppid();
				req.partnerId = payInfo4WX.getPartnerid();
				req.prepayId = payInfo4WX.getPrepayid();
				req.packageValue = payInfo4WX.getExpackage();
				req.nonceStr = payInfo4WX.getNoncestr();
				req.timeStamp = payInfo4WX.getTimestamp();
				req.sign = payInfo4WX.getSign();
				IWXAPI wxapi = WXAPIFactory.createWXAPI(OrderAffirmActivity.this,null);
				if(!wxapi.isWXAppInstalled()){
				    ToastUtil.showToastDefault("您还没有安装微信,暂不支持此功能");
				    affirmView.loadOrderAffirm();
					affirmView.payInProgress = false;
				    return;
				}
				if(!wxapi.isWXAppSupportAPI()){
					ToastUtil.showToastDefault("暂不支持您的微信版本，请升级后再试");
					affirmView.loadOrderAffirm();
					affirmView.payInProgress = false;
					return;
				}
				wxapi.registerApp(payInfo4WX.getAppid());
				wxapi.sendReq(req);
				wxPaySent = true;
			}
		}

		/**
		 * Opens the WAP pay page with the pay string and the success and failure URLs; its result
		 * returns under REQUEST_CODE_WAP_PAY.
		 */
		private void payByAlipayWap() {
		    Intent intent  = new Intent(getContext(),WapPayActivity.class);
			intent.putExtra("EXTRA_KEY_PAYINFOS",payInfos.getPayInfoStr());
			intent.putExtra("EXTRA_KEY_RESULT_OK_URL", payInfos.getSuccessPageUrl());
			intent.putExtra("EXTRA_KEY_RESULTFAIL_URL", payInfos.getFailPageUrl());
			OrderAffirmActivity.this.startActivityForResult(intent, REQUEST_CODE_WAP_PAY);
		}
		
		/**
		 * The exchange-code page gets the static orderId; RESULT_OK from it closes this page.
		 */
		private void payByExchangeCode() {
			Intent intent = new Intent(getContext(),
					ExchangeCodePayActivity.class);
			intent.putExtra("EXTR_KEY_ORDERID", orderId);
			OrderAffirmActivity.this.startActivityForResult(intent, REQUEST_CODE_EXCHANGE_PAY);
		}
		private void payByAlipay() {
			// Backslashes are stripped from the pay string before it goes to a background thread,
			// along with the order id from payInfos.
			final String payInfoStr = payInfos.getPayInfoStr().replace("\\","");;
			final String orderId = payInfos.getOrderId();
			new AlipayPayThread2(this, payInfoStr,orderId).start();
		}

		private void payByBaidu() {
			final String payInfoStr = payInfos.getPayInfoStr().replace("\\","");;
			final String orderId = payInfos.getOrderId();
			Map<String, String> configParams = new HashMap<String, String>();
			// cashier_type "0" is passed as the Baidu config. The callback carries this order id
			// back to onPayResult.
			configParams.put("cashier_type","0");
			BaiduPay.getInstance().doPay(OrderAffirmActivity.this,payInfoStr,
					new BaiduPayCallback2(this,orderId),configParams);
		}
		
		/**
		 * payInProgress is cleared first. Status "0" counts as success; any other status opens the
		 * failure page and, for 1 to 4, shows a matching toast. A parse exception shows a generic
		 * failure toast and opens no page.
		 */
		final void onPayResult(int stateCode,String jsonRs,String orderId){
			LogUtil.debug(TAG,"stateCode="+stateCode+"#payDesc="+jsonRs);
			payInProgress = false;
			try {
				String state = PayResultParser.getResultStatus(jsonRs);
				if ("0".equals(state)) {
					handlePayResult(orderId,true);
				} 
				else{
					handlePayResult(orderId,false);
					String tip = "";
					if ("1".equals(state)) {
						tip = "支付处理中...";
					} else if ("2".equals(state)) {
						tip = "支付取消";
					} else if ("3".equals(state)) {
						tip = "不支持该种支付方式";
					} else if ("4".equals(state)) {
						tip = "无效的登陆状态";
					}
					if (!TextUtils.isEmpty(tip)) {
						ToastUtil.showToastDefault(tip);
					}
				}
			} catch (Exception e) {
				LogUtil.warn(TAG,e);
				ToastUtil.showToastDefault( "支付失败");
			}
		}
		boolean payInProgress;
		/**
		 * The flag is set before dispatch. A payType that matches none of the four channels sends
		 * nothing and leaves the flag set.
		 */
		final void startPayByType() {
			payInProgress = true;
			if (OrderStatus.isPaybyAliaPay(payType)) {
				payByAlipay();
			} else if (OrderStatus.isPayByAlipayWap(payType)) {
				payByAlipayWap();
			} else if (OrderStatus.isPaybyBaiFuBao(payType)) {
				payByBaidu();
			} 
			else if (OrderStatus.isPaybyWX(payType)) {
				payByWeChat();
			}
		}
		
		/**
		 * Creates a new order at any price with count, item, extras, gas card and flags. Extra ids
		 * are sent only when an extra is selected; otherwise the list stays null.
		 */
		private void submitFreeOrder() {
			orderProcessing = true;
			List<String> couponIdList = null;
			ensureCallback();
			requestCallback.showProgressDialog(OrderAffirmActivity.this, "订单处理中...");
			couponIdList = isRechargeOrder() ? getWalletIdList():getSelectedVoucherIds();
			List<String> extraProductIdList = null;
			if (hasSelectedExtra()||isExtraProductChosen()) {
				extraProductIdList = getSelectedExtraIds();
			}	
            String orderCount = ""+orderParams.getItemCount();
            ApiClient.SINGLETON.createOrder(orderCount,
					UserSessionManager.getCustomerId(), payType,
					orderParams.getSourceId(),
					orderParams.getItemType(), 
					useBalanceCheckBox.isChecked()?"1":"0",
					couponIdList,
					orderParams.getFromChannel(), 
					extraProductIdList, 
					orderParams.getGasCardNum(),
					orderParams.isStandard()?"1":"0",
					openEcardCheckBox.isChecked()?"1":"0",
					requestCallback);
		}
		private void ensureCallback(){
			if (requestCallback == null) {
				requestCallback = new OrderAffirmPayResponseHandler(this);
			}
		}

		/**
		 * Makes every extra row unclickable and disables its checkbox.
		 */
		final void disableExtraCheckBoxes() {
			int childCount = extProductContainer.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View view = extProductContainer.getChildAt(i);
				view.setClickable(false);
				CheckBox checkBox = (CheckBox) view.findViewById(R.id.order_affirm_chezheng_cb);
				checkBox.setEnabled(false);
			}
		}

		/**
		 * Takes the order id from payInfos, so payInfos must be set.
		 */
		private void notifyPayResult(boolean paySuccess) {
			handlePayResult(payInfos.getOrderId(), paySuccess);
		}
		
		/**
		 * Both branches send success to onPaySuccess and failure to onPayFailed.
		 */
		final void handlePayResult(String orderId, boolean paySuccess) {
			if (isRechargeOrder()) {
				OrderStatus.isPayByAlipayWap(payType);
				if(paySuccess){
					onPaySuccess();
				}
				else{
					onPayFailed();
				}
			}
			else{
				OrderStatus.isPayByAlipayWap(payType);
				if(paySuccess){
					onPaySuccess();
				}
				else{
					onPayFailed();
				}
			}
		}
		
		/**
		 * Records success with the current service title, opens the success page, then closes this
		 * page.
		 */
		final void onPaySuccess(){
			Analytics.trackEvent(getBaseContext(), "PaymentSuccess");
			Map<String, String> idMap = new HashMap<String, String>();
			String serviceId = ServiceStandardActivity.currentTitle;
			idMap.put("serviceId", serviceId);
			Analytics.trackEventWithParams(getContext(), "StandServicePagePaymentSuccess", idMap);//内嵌服务标准，支付成功事件
			openResultPage(true);
			finish();
		}
		/**
		 * This page stays open, so the result page's RESULT_REPAY or RESULT_LATER_PAY can be
		 * handled in onActivityResult.
		 */
		private void onPayFailed(){
			Analytics.trackEvent(getBaseContext(), "PaymentFailed");
			openResultPage(false);
		}
		
		/**
		 * Passes the recharge flag, the outcome and the static orderId; the reply arrives under
		 * REQUEST_CODE_ORDER_RESULT.
		 */
		private void openResultPage(boolean payed){
			Intent intent = new Intent(getContext(),OrderResultActivity.class);
			intent.putExtra("buygascard", isRechargeOrder());
			intent.putExtra("INTENT_KEY_RESULT", payed);
			intent.putExtra(OrderAffirmActivity.EXTRA_ORDER_ID, orderId);
			OrderAffirmActivity.this.startActivityForResult(intent, REQUEST_CODE_ORDER_RESULT);
		}
		
		/**
		 * Set by selectWxPayChannel to the WeChat SDK pay code.
		 */
		String wxPayType;
	}

}
