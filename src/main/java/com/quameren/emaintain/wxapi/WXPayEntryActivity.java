/*
 * Shows the outcome of a WeChat payment and reports it back to whichever flow started it. onCreate
 * either builds the IWXAPI at once or first fetches the app id through WXPayInfoCallback, which
 * then calls initWXAPI; the API passes the launching intent's response to onResp. onResp sets
 * isSuccess and then either redraws PayResultView or, for the no-UI flow, broadcasts the result
 * and closes. The static payPageNum selects the flow, decides texts, buttons and where the order
 * id comes from, and is reset in finish().
 */
package com.quameren.emaintain.wxapi;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.model.WxFinishData;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.BaseBackTitleActivity;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.ui.OrderAffirmNoUIActivity;
import com.quameren.emaintain.ui.OrderDetailActivity;
import com.quameren.emaintain.ui.favorite.JsParamsHelper;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

public class WXPayEntryActivity extends BaseBackTitleActivity implements IWXAPIEventHandler {

	/**
	 * When set, onCreate skips the network lookup and uses wxAPPId as it stands.
	 */
	public static boolean isGetOkWxAPPId;

	/**
	 * Filled from the server's "wxAPPId" field by WXPayInfoCallback; a null or empty value makes
	 * initWXAPI use its fixed default instead.
	 */
	public static String wxAPPId;

	/**
	 * Which flow launched the payment, one of the PAYPAGENUM_ constants; finish() sets it to -1,
	 * which matches none of them.
	 */
	public static int payPageNum;

	public static final int PAYPAGENUM_COMM = 1;

	public static final int PAYPAGENUM_NOUI = 2;

	public static final int PAYPAGENUM_CARCARD = 3;

	/**
	 * Created in setContentView(); onResp calls updateResult on it, so that must have run before a
	 * response arrives.
	 */
	private PayResultView mViewHolder;

	/**
	 * Stays null until initWXAPI runs, which may wait on the app id request.
	 */
	private IWXAPI api;

	public static final int RESULT_REPAY = 500;
	public static final int RESULT_LATER_PAY = 400;

	public static final String WXPAY_BACK_WEB = "wxpay_back_web";
	public static final String WXPAY_BACK_WEB_ACTION = "com.quameren.emaintain.wxapi.WXPayEntryActivity.wxpay_back_web";

	public static final String TAG = WXPayEntryActivity.class.getSimpleName();
	/**
	 * False until onResp sees errCode 0; the button listener, the web client and finish() all read
	 * it.
	 */
	boolean isSuccess;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isGetOkWxAPPId) {
			initWXAPI();
		} else {
			getWXPayInfos();
		}
	}

	final void initWXAPI() {
		// Package-private so WXPayInfoCallback can call it once the app id arrives; handleIntent
		// dispatches the WeChat response carried by the launching intent to onResp.
		api = WXAPIFactory.createWXAPI(this, (WXPayEntryActivity.wxAPPId == null || WXPayEntryActivity.wxAPPId.isEmpty()) ? "YOUR_WX_APP_ID" : WXPayEntryActivity.wxAPPId);
		api.handleIntent(getIntent(), this);
	}

	private void getWXPayInfos() {
		
		ApiClient.SINGLETON.getWxPayInfo(new WXPayInfoCallback(this,this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent() calls see the latest WeChat response, then
		// dispatches it to onResp as well.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	protected void setContentView() {
		mViewHolder = new PayResultView(this);
		setContentView(mViewHolder);
	}
	
	@Override
	protected void setTitleViews() {
		// The back button is hidden and the right title image becomes a close icon with 10 dp
		// padding on each side, so leaving the screen goes through finish().
		setBackBtnVisibale(false);
		
		this.titleRightIMG.setVisibility(View.VISIBLE);
		
		int dpToPx = DeviceUtils.dpToPx(getBaseContext(), 10.0F);
		this.titleRightIMG.setPadding(dpToPx, 0, dpToPx, 0);
		this.titleRightIMG.setImageResource(R.drawable.selector_comm_close);
		this.titleRightIMG.setOnClickListener(new BackClickListener(WXPayEntryActivity.this));
	}

	private boolean isCommPay() {
		return payPageNum == PAYPAGENUM_COMM;
	}

	private boolean isNoUICommPay() {
		return payPageNum == PAYPAGENUM_NOUI;
	}

	final boolean isCarCardPay() {
		return payPageNum == PAYPAGENUM_CARCARD;
	}

	/**
	 * Reads the static channel of whichever confirm screen started the payment; car card and
	 * unknown flows give null.
	 */
	private String getFromChannel() {
		if (isNoUICommPay()) {
			return OrderAffirmNoUIActivity.fromChannel;
		} else if (isCommPay()) {
			return OrderAffirmActivity.fromChannel;
		}

		return null;
	}

	/**
	 * Car card payments have no order id source here, so null is returned for them.
	 */
	final String getOrderId() {
		if (isCommPay()) {
			return OrderAffirmActivity.orderId;
		} else if (isNoUICommPay()) {
			return OrderAffirmNoUIActivity.currentOrderId;
		}

		return null;
	}

	class PayResultView extends FrameLayout {
		/**
		 * As an inner class, it reads the activity's own isSuccess and payPageNum.
		 */
		final WXPayEntryActivity activity = WXPayEntryActivity.this;

		private TextView tipText;
		private Button leftButton;
		private Button rightButton;
		private ImageView tipImage;

		WebView webView;

		private View.OnClickListener buttonListener;

		public PayResultView(Context context) {
			super(context);
			buttonListener = new ResultButtonListener(this);

			initViews();
			// This first call runs before any response arrives, while isSuccess is still false, so
			// the failure layout shows until onResp calls updateResult again.
			updateResult();
		}

		private void initViews() {
			View.inflate(getContext(), R.layout.activity_order_result, this);

			tipImage = (ImageView) findViewById(R.id.order_result_tip_img);
			tipText = (TextView) findViewById(R.id.order_result_tip);
			leftButton = (Button) findViewById(R.id.order_result_left_btn);
			rightButton = (Button) findViewById(R.id.order_result_right_btn);
			webView = (WebView) findViewById(R.id.order_result_webview);
		}

		private void updateResult() {
			// Every call sets up the web view again and reloads the result page.
			initWebView();
			if (isSuccess) {

				LogUtil.printToStdout(TAG, "isBuyGasCard>>>>>" + isBuyGasCard() + "getFromChannel()>>>>:" + getFromChannel());
				// Layouts are chosen in this order: gas card recharge, then car card, then the
				// no-UI flow (right button hidden), then a common order with a detail link.
				if (isBuyGasCard()) {
					tipText.setText("订单正在处理，请注意查收充值短信，或 稍后到充值记录中查看充值结果。");
					tipImage.setVisibility(View.GONE);
					leftButton.setText("返回");
					rightButton.setText("查看充值记录");
				} else {
					tipText.setText("恭喜土豪，付款成功！");
					if (isCarCardPay()) {
						leftButton.setText("我的车主卡");
						rightButton.setText("支付成功");
					} else {
						leftButton.setText("关闭");
						if (isNoUICommPay()) {
							rightButton.setVisibility(View.GONE);
						} else {
							rightButton.setText("查看订单详情");
						}
					}
				}
				tipImage.setImageResource(R.drawable.ic_order_result_ok);
			} else {
				// The no-UI flow gets no failure layout and its buttons get no listeners; onResp
				// closes that flow instead.
				if (isNoUICommPay()) {
					return;
				}
				tipText.setText("谁能体会有钱花不出去的郁闷？");
				leftButton.setText("稍后支付");
				rightButton.setText("重新支付");
				tipImage.setImageResource(R.drawable.ic_order_result_fail);
			}
			leftButton.setOnClickListener(buttonListener);
			rightButton.setOnClickListener(buttonListener);
		}

		/**
		 * True only when the confirm screen's channel equals "oilCardRecharge"; a null channel
		 * gives false.
		 */
		final boolean isBuyGasCard() {
			return "oilCardRecharge".equals(getFromChannel());
		}

		final void openOrderDetail() {
			Intent intent = new Intent(getContext(), OrderDetailActivity.class);
			intent.putExtra("ORDER_ID", getOrderId());
			WXPayEntryActivity.this.startActivity(intent);
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		private void initWebView() {
			// Gas card results hide the web view and load nothing.
			if (isBuyGasCard()) {
				webView.setVisibility(View.GONE);
			} else {
				WebSettings webSettings = webView.getSettings();
				// On API 11 and up, built-in zoom is enabled with the on-screen controls hidden.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					webSettings.setBuiltInZoomControls(true);
					webSettings.setDisplayZoomControls(false);
				} else {
					fetchZoomButtonsController();
				}

				// Cached copies are used when present; otherwise the page comes from the network.
				webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				webSettings.setDefaultTextEncodingName("UTF-8");

				webSettings.setJavaScriptEnabled(true);

				// JavaScript and the "AppJsParamsObj" bridge are set up before loading because
				// ResultWebViewClient pushes parameters through them once the page finishes.
				webView.addJavascriptInterface(new JsParamsHelper(), "AppJsParamsObj");

				webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
				webView.setWebViewClient(new ResultWebViewClient(this));

				webView.setWebChromeClient(new WebChromeClient());

				String url = UrlUtils.buildUrl("http://app.carservice.example/service-app-ws/ws/0.1/urlMapper/rot/08068903");
				webView.loadUrl(url);
			}
		}

		// Reflective lookup of the zoom controller on pre-Honeycomb devices
		private void fetchZoomButtonsController() {
			try {
				Method method = Class.forName("android.webkit.WebView").getMethod("getZoomButtonsController");
				ZoomButtonsController zoomController = (ZoomButtonsController) method.invoke(this, new Object[]{Boolean.valueOf(true)});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.debug(TAG, "onPayFinish, errCode = " + resp.errCode);

		// 5: pay response type
		if (resp.getType() == 5) {
			LogUtil.debug("Tag", "---resp.getType()---" + resp.getType());
			// errCode 0 counts as success. Both -1 and every other code count as failure; the only
			// difference is that -1 also records a PaymentFailed analytics event.
			if (resp.errCode == 0) {
				Analytics.onEvent(getBaseContext(), "PaymentSuccess");
				isSuccess = true;
				setBackActivityTitle("支付成功");

				// The no-UI flow has no visible result page, so the outcome goes out as a
				// broadcast and the activity closes at once.
				if (isNoUICommPay()) { //非UI的微信支付
					setListener();
					finish();
				} else {
					mViewHolder.updateResult();
				}

			} else if (resp.errCode == -1) {

				Analytics.onEvent(getBaseContext(), "PaymentFailed");
				isSuccess = false;
				setBackActivityTitle("支付失败");

				if (isNoUICommPay()) { //非UI的微信支付
					setListener();
					finish();
				} else {
					mViewHolder.updateResult();
				}

			} else {
				isSuccess = false;
				setBackActivityTitle("支付失败");

				if (isNoUICommPay()) { //非UI的微信支付
					setListener();
					finish();
				} else {
					mViewHolder.updateResult();
				}
			}
		}

	}

	/**
	 * 非UI的微信支付传广播过来
	 */
	private void setListener() {
		// Receivers registered for WXPAY_BACK_WEB_ACTION read the boolean outcome from the
		// WXPAY_BACK_WEB extra.
		Intent intent = new Intent(WXPAY_BACK_WEB_ACTION);
		intent.putExtra(WXPAY_BACK_WEB, isSuccess);
		sendBroadcast(intent);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void finish() {
		// The no-UI flow has already sent its broadcast, so only the other flows post a
		// WxFinishData event carrying isSuccess.
		if (!isNoUICommPay()) {
			EventBus.getDefault().post(new WxFinishData(isSuccess));
		}
		// Cleared before closing so a stale flow value cannot match isCommPay, isNoUICommPay or
		// isCarCardPay later.
		payPageNum = -1;
		super.finish();
		// Closing plays the page_anima_down_out exit animation with no enter animation.
		overridePendingTransition(0, R.anim.page_anima_down_out);
	}

}
