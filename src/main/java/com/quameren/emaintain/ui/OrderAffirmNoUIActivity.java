/*
 * Confirms and pays for an order without a visible screen; the content is a PaymentView that adds
 * no child views. onCreate turns the intent extras into an OrderInfo, mapping the numeric pay
 * channel to a gateway name, and keeps the order id and source channel in static fields. Building
 * PaymentView then requests the order's confirmation details and, when needed, the WeChat app id.
 * checkAndPay chooses exchange-code payment, order creation or immediate payment, and dispatchPay
 * sends the order down the Alipay, Alipay WAP, Baifubao or WeChat path. Results arrive through
 * onActivityResult and onPayCallback and end in showPayResult.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.baidu.paysdk.api.BaiduPay;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.OrderAffirmInfos;
import com.quameren.emaintain.data.model.OrderStatus;
import com.quameren.emaintain.data.model.PayInfos;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.handler.HttpResponseHandler;
import com.quameren.emaintain.pay.util.PayResultParser;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 无界面的订单确认
 */
public class OrderAffirmNoUIActivity extends BaseActivityManager {
	
	/**
	 * Request codes for screens started for a result; onActivityResult branches on them.
	 */
	public static final int REQUEST_CODE_EXCHANGE_PAY = 1;
	public static final int REQUEST_CODE_WAP_PAY = 2;
	public static final int REQUEST_CODE_PAY = 3;
	public static final int REQUEST_CODE_LOGIN = 23;

	public static final String EXTRA_ORDER_ID = "orderId";
	public static final String EXTRA_SOURCE_ID = "sourceId";
	public static final String EXTRA_ITEM_TYPE = "itemType";
	public static final String EXTRA_ITEM_COUNT = "itemCount";
	public static final String EXTRA_PAY_CHANNEL = "payChannel";
	public static final String EXTRA_FROM_CHANNEL = "fromChannel";
	
	/**
	 * Static, so they outlive this activity; each onCreate overwrites both.
	 */
	public static String currentOrderId;
	public static String fromChannel;
	
	
	public final static String TAG = OrderAffirmNoUIActivity.class.getSimpleName();

	private OrderInfo orderInfo;

	private PaymentView paymentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Analytics.onEvent(getBaseContext(), "ToPurchase");
		Intent i = getIntent();
		String itemType = i.getStringExtra(EXTRA_ITEM_TYPE);
		String sourceId = i.getStringExtra(EXTRA_SOURCE_ID);
		String payChannel = i.getStringExtra(EXTRA_PAY_CHANNEL);
		fromChannel= i.getStringExtra(EXTRA_FROM_CHANNEL);
		// A missing item count defaults to 1.
		int itemCount = i.getIntExtra(EXTRA_ITEM_COUNT, 1);
		orderInfo = new OrderInfo();
		orderInfo.setOrderId(i.getStringExtra(EXTRA_ORDER_ID));
		orderInfo.setSourceId(sourceId);
		orderInfo.setItemType(itemType);
		orderInfo.setFromChannel(fromChannel);
		orderInfo.setItemCount(itemCount);
		// The pay channel extra is a code "1" to "6" mapped to a gateway name, e.g. "3" gives
		// "mobile.securitypay.pay"; any other value, null included, falls back to WeChat SDK pay.
		if ("1".equals(payChannel)) {
			orderInfo.setPayChannel("weixin.sdk.pay");
		} else if ("2".equals(payChannel)) {
			orderInfo.setPayChannel("mobile.baifubao.pay");
		} else if ("3".equals(payChannel)) {
			orderInfo.setPayChannel("mobile.securitypay.pay");
		} else if ("4".equals(payChannel)) {
			orderInfo.setPayChannel("alipay.wap.credit.card");
		} else if ("5".equals(payChannel)) {
			orderInfo.setPayChannel("alipay.wap.debit.card");
		} else if ("6".equals(payChannel)) {
			orderInfo.setPayChannel("exchange.code");
		} else {
			// 默认微信支付
			orderInfo.setPayChannel("weixin.sdk.pay");
		}
	

		currentOrderId = orderInfo.getOrderId();

		// PaymentView's constructor sends requests at once using orderInfo and currentOrderId, so
		// both are filled before it is built.
		super.onCreate(savedInstanceState);
		paymentView = new PaymentView(this);
		setContentView(paymentView);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CODE_EXCHANGE_PAY:
			if (resultCode == RESULT_OK) {
				finish();
			}
			break;
		case REQUEST_CODE_WAP_PAY:
			if (resultCode == RESULT_OK) {
				paymentView.onPaymentResult(true);
			} else {
				paymentView.onPaymentResult(false);
			}
			break;
		case REQUEST_CODE_PAY:
			// Result code 400 closes this activity and 500 retries with the pay infos already
			// held; other codes are ignored.
			if (resultCode == 400) {
				finish();
			} else if (resultCode == 500) {
				paymentView.dispatchPay();
			}
			break;
		case REQUEST_CODE_LOGIN:
			if (resultCode == RESULT_OK) {
				// Only a successful login carrying a non-empty token resumes a Baifubao payment.
				String token = data.getStringExtra("token");
				if (!TextUtils.isEmpty(token)) {
					paymentView.payByBaidu();
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	private void loadWxAppId() {
		// Requests the WeChat app id only while WXPayEntryActivity has not recorded one;
		// WxAppIdHandler receives the reply.
		if(!WXPayEntryActivity.isGetOkWxAPPId){
			ApiClient.SINGLETON.getWxAppId(new WxAppIdHandler(this));
		}
	}

	/**
	 * Serializable holder for the order being confirmed; payChannel holds the gateway name
	 * produced in onCreate, not the numeric extra.
	 */
	public static class OrderInfo implements Serializable {
		private static final long serialVersionUID = 1L;

		private String sourceId;

		private String itemType;

		private String orderId;

		private String payChannel;

		private String fromChannel;

		private int itemCount;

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

		public String getPayChannel() {
			return payChannel;
		}

		public void setPayChannel(String payChannel) {
			this.payChannel = payChannel;
		}

		public String getFromChannel() {
			return fromChannel;
		}

		public void setFromChannel(String fromChannel) {
			this.fromChannel = fromChannel;
		}

		public int getItemCount() {
			return itemCount;
		}

		public void setItemCount(int itemCount) {
			this.itemCount = itemCount;
		}
	}
	
	class PaymentView extends FrameLayout {
		/**
		 * An inner class of the activity, so it reads orderInfo, currentOrderId and the activity's
		 * methods directly.
		 */
		final OrderAffirmNoUIActivity activity = OrderAffirmNoUIActivity.this;

		PayInfos payInfos;
		OrderAffirmInfos affirmInfo;
		/**
		 * Set true by createOrder and createExchangeOrder; while true, checkAndPay only shows a
		 * toast and returns.
		 */
		boolean processing;

		private BaseHttpHandler payCallback;

		public PaymentView(Context context) {
			super(context);
			// Both requests start as soon as the view is constructed.
			init();
			loadOrderInfo();
			loadWxAppId();
		}

		private void init() {
		}

		// 获取信息
		private void loadOrderInfo() {
			ApiClient.SINGLETON.getOrderAffirmInfo(orderInfo.getItemCount(), currentOrderId,
					orderInfo.getSourceId(), orderInfo.getItemType(), orderInfo.getFromChannel(), "0", "",
					new AffirmInfoHandler(this, OrderAffirmNoUIActivity.this));
		}


		final void reset() {
		}

		/**
		 * 校验并提交支付
		 */
		final void checkAndPay() {
			if (processing) {
				ToastUtil.showToastDefault("订单处理中，请勿重复操作...");
				return;
			}
			// Reads affirmInfo, so the confirmation details must already be loaded. A reserve
			// price such as "12.5" parses to 12.5; an empty one stays 0, skipping the channel
			// check and the exchange-code branch.
			float reserve = 0.0F;
			if (!TextUtils.isEmpty(affirmInfo.getReservePrice())) {
				reserve = Float.valueOf(affirmInfo.getReservePrice());
			}
			if (reserve>0&&TextUtils.isEmpty(orderInfo.getPayChannel())) {
				ToastUtil.showToastDefault("请选支付方式");
				return;
			}
			// Exchange code is chosen only for a positive price; otherwise a missing order id
			// creates an order, and an existing one is paid at once if pay infos are held or
			// ordered first if not.
			if (reserve>0&&OrderStatus.isPayByExchangCode(orderInfo.getPayChannel())) {
				payByExchangeCode();
			}else if (TextUtils.isEmpty(currentOrderId)) {
				createExchangeOrder();
			} else { // 生成订单
				if (payInfos != null) {// 已经有支付信息直接支付
					dispatchPay();
				} else {
					createOrder();
				}
			}
			
			// Every branch above reaches this, so the order list is flagged as changed and
			// RESULT_OK set before any payment finishes.
			UiFlags.orderChanged = true;
			OrderAffirmNoUIActivity.this.setResult(Activity.RESULT_OK);
		}

		/**
		 * 生成订单
		 */
		protected void createOrder() {
			// Marks the view busy and lazily creates the shared PayInfosHandler before showing its
			// progress dialog and sending the pay request for the existing order id.
			processing = true;
			ensureCallback();
			payCallback.showProgressDialog(OrderAffirmNoUIActivity.this, "订单处理中...");
			ApiClient.SINGLETON.payOrder(UserSessionManager.getCustomerId(),
					orderInfo.getFromChannel(), orderInfo.getPayChannel(),
					currentOrderId, affirmInfo.getCanUseBalance(), "0",
					null, null, payCallback);
		}
		
		
		/**
		 * 微信支付
		 */
		protected void payByWeixin() {
			// 标识支付页面
			WXPayEntryActivity.payPageNum =2;

			// payInfos must hold WeChat fields here; each PayReq field is copied from them.
			PayInfos.PayInfo4WX payInfo4wx = payInfos.getPayInfoObject();
			

			PayReq request = new PayReq();
			request.appId = payInfo4wx.getAppid();
			request.partnerId = payInfo4wx.getPartnerid();
			request.prepayId = payInfo4wx.getPrepayid();
			request.packageValue = payInfo4wx.getExpackage();
			request.nonceStr = payInfo4wx.getNoncestr();
			request.timeStamp = payInfo4wx.getTimestamp();
			request.sign = payInfo4wx.getSign();

			IWXAPI wxApi = WXAPIFactory.createWXAPI(
					OrderAffirmNoUIActivity.this, null);

			// When WeChat is missing or too old, a toast is shown and the order details are
			// requested again; in all three cases the activity then finishes.
			if (!wxApi.isWXAppInstalled()) {
				ToastUtil.showToastDefault("您还没有安装微信,暂不支持此功能");
				paymentView.loadOrderInfo();
			} else if (!wxApi.isWXAppSupportAPI()) {
				ToastUtil.showToastDefault("暂不支持您的微信版本，请升级后再试");
				paymentView.loadOrderInfo();
			} else {
				wxApi.registerApp(payInfo4wx
						.getAppid());
				wxApi.sendReq(request);
			}
			OrderAffirmNoUIActivity.this.finish();
		}
		

		/**
		 * wap页面支付
		 */
		protected void payByWapPage() {
			// Hands the pay info string and the success and failure page URLs to WapPayActivity;
			// its result returns as REQUEST_CODE_WAP_PAY.
			Intent intent = new Intent(getContext(), WapPayActivity.class);
			intent.putExtra("EXTRA_KEY_PAYINFOS",
					payInfos.getPayInfoStr());
			intent.putExtra("EXTRA_KEY_RESULT_OK_URL",
					payInfos.getSuccessPageUrl());
			intent.putExtra("EXTRA_KEY_RESULTFAIL_URL",
					payInfos.getFailPageUrl());
			OrderAffirmNoUIActivity.this.startActivityForResult(intent,
					REQUEST_CODE_WAP_PAY);
		}

		/**
		 * 兑换码支付
		 */
		protected void payByExchangeCode() {
			// The exchange screen gets only the current order id; RESULT_OK from it closes this
			// activity.
			Intent intent = new Intent(getContext(),
					ExchangeCodePayActivity.class);
			intent.putExtra("EXTR_KEY_ORDERID",
					currentOrderId);
			OrderAffirmNoUIActivity.this.startActivityForResult(intent,
					REQUEST_CODE_EXCHANGE_PAY);
		}

		/**
		 * 支付宝支付
		 */
		private void payByAlipay() {
			// The local orderInfo shadows the field. Backslashes are stripped from the pay info,
			// e.g. a\"b becomes a"b, before AlipayThread runs with the order id as trade number.
			final String orderInfo = payInfos.getPayInfoStr().replace("\\", "");
			final String outTradeNo = payInfos.getOrderId();
			new AlipayThread(this, orderInfo, outTradeNo).start();
		}

		/**
		 * 百度支付
		 */
		private void payByBaidu() {
			final String orderInfo = payInfos.getPayInfoStr().replace("\\", "");
			final String outTradeNo = payInfos.getOrderId();
			Map<String, String> extra = new HashMap<String, String>();
			// cashier_type "0" is the one extra parameter; BaiduPayResultCallback keeps the trade
			// number for the result.
			extra.put("cashier_type", "0");
			BaiduPay.getInstance().doPay(OrderAffirmNoUIActivity.this,
					orderInfo, new BaiduPayResultCallback(this, outTradeNo), extra);

		}

		void onPayCallback(int stateCode, String payDesc, String orderId) {
			LogUtil.debug(TAG, "stateCode=" + stateCode + "#payDesc="
					+ payDesc);
			try {
				// Status "0" is success; "1" to "4" show the failure result plus a specific toast,
				// any other status shows only the failure result, and a parsing exception adds a
				// generic failure toast.
				String desc = PayResultParser.getResultStatus(payDesc);
				if ("0".equals(desc)) {
					showPayResult(orderId, true);
				} else {
					showPayResult(orderId, false);
					String tip = "";
					if ("1".equals(desc)) {
						tip = "支付处理中...";
					} else if ("2".equals(desc)) {
						tip = "支付取消";
					} else if ("3".equals(desc)) {
						tip = "不支持该种支付方式";
					} else if ("4".equals(desc)) {
						tip = "无效的登陆状态";
					}
					if (!TextUtils.isEmpty(tip)) {
						ToastUtil.showToastDefault(tip);
					}
				}

			} catch (Exception e) {
				LogUtil.warn(TAG, e);
				ToastUtil.showToastDefault("支付失败");
				showPayResult(orderId, false);
			}

		}

		/**
		 * 新建订单
		 */
		private void createExchangeOrder() {
			processing = true;
			ensureCallback();
			payCallback.showProgressDialog(OrderAffirmNoUIActivity.this, "订单处理中...");
			// Creates a new order instead of paying an existing one; the item count is sent as a
			// string, and payCallback is cast, so it must be an HttpResponseHandler.
			ApiClient.SINGLETON.createOrder(String.valueOf(orderInfo.getItemCount()),
					UserSessionManager.getCustomerId(),
					orderInfo.getPayChannel(),
					orderInfo.getSourceId(), orderInfo.getItemType(),
					affirmInfo.getCanUseBalance(), null,
					orderInfo.getFromChannel(), null, null,
					"0", "0", (HttpResponseHandler) payCallback);
		}
		
		private void ensureCallback() {
			// One PayInfosHandler is created on first use and shared by both order requests.
			if (payCallback == null) {
				payCallback = new PayInfosHandler(this);
			}
		}
		
		
		private void onPaymentResult(boolean ok) {
			// Reads the order id from payInfos, so pay infos must already be held.
			showPayResult(payInfos.getOrderId(), ok);
		}
		
		final void showPayResult(String orderId, boolean ok) {
			if (ok) {
				// A successful Alipay WAP payment just closes the activity; other channels show
				// the success dialog, and failure shows the failure dialog.
				if (OrderStatus.isPayByAlipayWap(orderInfo.getPayChannel())) {
					OrderAffirmNoUIActivity.this.finish();
				}else{
					showPaySuccess();
				}
				
			} else {
				showPayFailure();
			}
		}
		

		final void showPaySuccess() {
			// Records the PaymentSuccess analytics event before showing the acknowledgement
			// dialog.
			Analytics.onEvent(OrderAffirmNoUIActivity.this.getBaseContext(),
					"PaymentSuccess");

			DialogUtils
					.showDialog(getContext(), false, false)
					.setMessage("支付成功")
					.setOkButton("确定")
					.setMessageColor(R.color.col1E1E1E)
					.setButtonsBackgroundRes(R.color.colCCCCCC)
					.setButtonsTextColor(R.color.colFFFFFF)
					.setCallback(new PaymentDialogNoOpCallback(this));
		}

		private void showPayFailure() {
			Analytics.onEvent(OrderAffirmNoUIActivity.this.getBaseContext(),
					"PaymentFailed");

			DialogUtils
					.showDialog(getContext(), false, false)
					.setMessage("支付失败")
					.setOkButton("确定")
					.setButtonsBackgroundRes(R.color.colCCCCCC)
					.setMessageColor(R.color.col1E1E1E)
					.setButtonsTextColor(R.color.colFFFFFF)
					.setCallback(new PaymentDialogNoOpCallbackAlt(this));
		}

		/**
		 * 支付
		 */
		final void dispatchPay() {
			// Checks the channel in this order: Alipay SDK, Alipay WAP, Baifubao, WeChat; a
			// channel matching none does nothing.
			if (OrderStatus.isPaybyAliaPay(orderInfo.getPayChannel())) {
				payByAlipay();
			} else if (OrderStatus.isPayByAlipayWap(orderInfo.getPayChannel())) {
				payByWapPage();
			} else if (OrderStatus.isPaybyBaiFuBao(orderInfo.getPayChannel())) {
				payByBaidu();
			} else if (OrderStatus.isPaybyWX(orderInfo.getPayChannel())) {
				payByWeixin();
			}
		
		}
	}
}
