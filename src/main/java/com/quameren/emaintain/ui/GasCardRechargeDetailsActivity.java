/*
 * Shows the details of one gas card recharge order in a DetailsView that is built in code and set
 * as the activity's content. The view first tries a GasCardRechargeRecordInfo passed in the intent
 * and binds it at once; without one, it asks the server for the order by the id extra and hands
 * the reply to RechargeDetailHandler. bindRecordInfo turns the order status and operate flag into
 * labels and button visibility. showLoadError, cancelOrder and showCancelDialog serve the failure,
 * retry and cancel paths through their handler and listener objects.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.dialog.DialogUtils;

public class GasCardRechargeDetailsActivity extends BaseBackTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void setContentView() {
		// The whole screen is the DetailsView, whose constructor inflates the layout and then
		// starts loading, so data loading begins here.
		DetailsView view = new DetailsView(this);
		setContentView(view);
	}

	@Override
	protected void setTitleViews() {
		title = "充值详情";
	}
    
    class DetailsView extends FrameLayout {
        final GasCardRechargeDetailsActivity activity = GasCardRechargeDetailsActivity.this;
    	
    	private TextView orderCodeText;
    	private TextView synopsisText;
    	private TextView cardTypeText;
    	private TextView moneyText;
    	private TextView moneySaveText;
    	private TextView useVouchersText;
    	private TextView receivingMoneyText;
    	private TextView timeText;
    	private TextView gasCardText;
    	private TextView gasUsernameText;
    	TextView orderStateText;
    	private TextView failureCausesText;
    	private LinearLayout failureCausesLayout;
    	LinearLayout buttonLayout;
    	private View failureDividerView;
    	private Button cancelButton;
    	private Button payButton;
    	private Button viewRecordButton;
    	
    	GasCardRechargeRecordInfo rechargeRecordInfo;
    	String orderId;
    	
    	TextView noDataTipText;
    	View noDataRoot;
    	CommLoadErrLayout loadErrLayout;
    	/**
    	 * One listener object is shared by the cancel, pay and view-record buttons.
    	 */
    	private OnClickListener clickListener = new RechargeDetailClickListener(this);

		public DetailsView(Context context) {
    		super(context);
    		initViews();
    		loadData();
    	}
    	
    	private void initViews(){
    		
    		View.inflate(GasCardRechargeDetailsActivity.this,
    				R.layout.activity_gas_card_recharge_details, this);
    		orderCodeText = (TextView) findViewById(R.id.recharge_details_code);
    		synopsisText = (TextView) findViewById(R.id.recharge_details_synopsis);
    		cardTypeText = (TextView) findViewById(R.id.recharge_details_class);
    		moneyText = (TextView) findViewById(R.id.recharge_details_money);
    		moneySaveText = (TextView) findViewById(R.id.recharge_details_money_save);
    		useVouchersText = (TextView) findViewById(R.id.recharge_details_use_vouchers);
    		receivingMoneyText = (TextView) findViewById(R.id.recharge_details_receiving_money);
    		timeText = (TextView) findViewById(R.id.recharge_details_time);
    		gasCardText = (TextView) findViewById(R.id.recharge_details_gas_card);
    		gasUsernameText = (TextView) findViewById(R.id.recharge_details_gas_username);
    		orderStateText = (TextView) findViewById(R.id.recharge_details_order_state);
    		failureCausesText = (TextView) findViewById(R.id.recharge_details_failure_causes);
    		failureCausesLayout = (LinearLayout) findViewById(R.id.recharge_details_failure_causes_layout);
    		failureDividerView = findViewById(R.id.recharge_details_view10);
    		buttonLayout = (LinearLayout) findViewById(R.id.recharge_details_layout_but);
    		cancelButton = (Button) findViewById(R.id.recharge_details_cancel_but);
    		payButton = (Button) findViewById(R.id.recharge_details_pay_but);
    		viewRecordButton = (Button) findViewById(R.id.recharge_details_chakanchongzhijilu_but);
    		noDataRoot = findViewById(R.id.comm_nodata_root);
    		noDataTipText = (TextView) findViewById(R.id.comm_nodata_tip);
    		loadErrLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
    	}

    	private void loadData(){
    		
    		// A record passed under the "intent_to" key takes priority and needs no network call.
    		rechargeRecordInfo = (GasCardRechargeRecordInfo) 
    				getIntent().getSerializableExtra("intent_to");
    		
    		// Same key literal as GasCardTaocanFankuanJiluActivity.ORDER_ID_KEY.
    		orderId = getIntent().getStringExtra("gas_card_orderid");
        	
        	if (rechargeRecordInfo != null) {
        		bindRecordInfo(rechargeRecordInfo);
        	} else {
        		loadByOrderId(orderId);
        	}
        	
        	
    	}
    	
    	void loadByOrderId(String orderId) {
    		// A null or empty id cannot be requested, so the no-data view is shown with a tip
    		// instead, and the error layout is hidden so the two never show together.
    		if (!TextUtils.isEmpty(orderId)) {
    			requestOrderDetail(orderId);
    		} else {
    			noDataRoot.setVisibility(View.VISIBLE);
    			noDataTipText.setText("抱歉，订单id不存在");
    			loadErrLayout.setVisibility(View.GONE);
    		}
    	}
    	
    	void bindRecordInfo(GasCardRechargeRecordInfo info) {
    		
    		// Button listeners are attached only here, so the buttons do nothing until a record
    		// has been bound.
    		cancelButton.setOnClickListener(clickListener);
    		payButton.setOnClickListener(clickListener);
    		viewRecordButton.setOnClickListener(clickListener);
    		
    		orderCodeText.setText(info.getOrderNumber());
    		synopsisText.setText(info.getGoodsDesc());
    		cardTypeText.setText(info.getOilCardInfo().getCardTypeDesc());
    		// Prefixing an empty string turns the value into a String, so setText receives text to
    		// display.
    		moneyText.setText(""+info.getOrderAmount());
    		// For a regular price of 100 and a saving of 5, this shows the original-price label
    		// followed by 100, then the saving label followed by 5.
    		moneySaveText.setText("原价: "+ info.getRegularPrice() + " 省" + info.getSaveAmount());
    		useVouchersText.setText(""+info.getCouponFee());
    		receivingMoneyText.setText(""+ info.getPayment());
    		timeText.setText(info.getOrderDate());
    		gasCardText.setText(info.getOilCardInfo().getCardNo());
    		gasUsernameText.setText(info.getOilCardInfo().getCardOwner());
    		// Status is compared as a string code from "0" to "4"; any other value leaves the
    		// state text and buttons as the layout defines them.
    		if ("0".equals(info.getOrderStatus())) {
    			orderStateText.setText("待付款");
    			buttonLayout.setVisibility(View.VISIBLE);
    			viewRecordButton.setVisibility(View.GONE);
    		} else if ("1".equals(info.getOrderStatus())) {
    			orderStateText.setText("充值中");
    		} else if ("2".equals(info.getOrderStatus())) {
    			// For status "2", an order number with this prefix gets a different label and the
    			// view-record button; the button layout is hidden in both cases.
    			if (info.getOrderNumber().startsWith("YCBFINO")) {
    				orderStateText.setText("已支付");
    				viewRecordButton.setVisibility(View.VISIBLE);
    			} else {
    				orderStateText.setText("充值成功");
    			}
    			buttonLayout.setVisibility(View.GONE);
    		} else if ("3".equals(info.getOrderStatus())) {
    			orderStateText.setText("充值失败");
    			// The failure reason row and its divider appear only when a reason is present.
    			if (!TextUtils.isEmpty(info.getFailReason())) {
    				failureCausesLayout.setVisibility(View.VISIBLE);
    				failureDividerView.setVisibility(View.VISIBLE);
    				failureCausesText.setText(info.getFailReason());
    			}
    		} else if ("4".equals(info.getOrderStatus())) {
    			orderStateText.setText("已取消");
    		}
    		
    		// Checked after the status branches and independent of them: an operate value of 2
    		// shows the pay button, and no branch hides it again.
    		if (info.getOrderOperate() == 2) {
    			payButton.setVisibility(View.VISIBLE);
    		}
    	}
    	
    	private void requestOrderDetail(String orderId) {
    		// Note the argument order: order id, then session id, which is the reverse of
    		// cancelGasCardOrder.
    		ApiClient.SINGLETON.getGasCardOrderDetail(orderId, UserSessionManager.getSessionId(), 
    				
    				 new RechargeDetailHandler(this, GasCardRechargeDetailsActivity.this));
    		
    	}
    	
    	/**
    	 * Swaps the no-data view for the error layout and gives it a retry listener tied to this
    	 * view.
    	 */
    	final void showLoadError() {
    		noDataRoot.setVisibility(View.GONE);
    		loadErrLayout.setVisibility(View.VISIBLE);
    		loadErrLayout.setLoadErrorListener(new RechargeRetryListener(this));
    	}
    	
    	void cancelOrder(GasCardRechargeRecordInfo info) {
    	
    		// Session id comes first here; the handler carries a progress message and the record
    		// being cancelled.
    		ApiClient.SINGLETON.cancelGasCardOrder(UserSessionManager.getSessionId(), info.getOrderId(),
    		
    				new RechargeCancelHandler(this, GasCardRechargeDetailsActivity.this, "正在取消订单，请稍等！", info));
    		
    	}
    	
    	/**
    	 * Only shows a confirm dialog; its callback receives this view and the record, and nothing
    	 * is sent from here.
    	 */
    	final void showCancelDialog(final GasCardRechargeRecordInfo info) {
    		DialogUtils.showDialog(GasCardRechargeDetailsActivity.this)
			.showTitle((CharSequence) "提示")
			.setMessage((CharSequence) "确定要取消订单吗？")
			.setOkButton("确定")
			.setCancelButton("取消")
			.setCallback(new RechargeCancelDialogListener(this, info));
    	}
    }
}
