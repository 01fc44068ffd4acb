/*
 * Confirmation dialog body for a mall item. The message depends on the item's operate code, and OK
 * and cancel share one listener. OK calls exchange, whose response handler parses the result into
 * exchangeInfo and calls showResult. showResult opens a separate result dialog built from the
 * stored context.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.MallDetail;
import com.quameren.emaintain.data.model.MallExchangDataInfo;
import com.quameren.emaintain.net.api.ApiClient;

public class MallExchangeDialog extends DialogHolderView{
	MallDetail mallDetail;
	private Context context;
	private TextView messageText;
	private TextView okButton;
	private TextView cancelButton;
	private View.OnClickListener clickListener = new MallExchangeClickListener(
			this);
	private CommonDialog resultDialog;
	MallExchangDataInfo exchangeInfo;

	public MallExchangeDialog(Context context, MallDetail detail) {
		super(context);
		this.context = context;
		this.mallDetail = detail;
		View.inflate(getContext(), R.layout.dialoglay_mall_dialog,this);
		messageText = (TextView) findViewById(R.id.mall_exchange_message);		
		okButton = (TextView) findViewById(R.id.mall_exchange_ok);
		cancelButton =(TextView) findViewById(R.id.mall_exchange_cancle);
		
		okButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		//商品兑换或者抽奖
		if("1".equals(mallDetail.getItemOperate())){
			messageText.setText("确定要兑换吗?");
		}else if("2".equals(mallDetail.getItemOperate())){
			messageText.setText("确定要抽奖吗?");
		}
	}
	
	/**
	 *兑换商品请求
	 */
	void exchange(String resourceId) {
		// The request passes the item id, the current customer id and an empty string as its third
		// argument, with a handler that holds this dialog.
		ApiClient.SINGLETON.requestMallExchange(resourceId,
				UserSessionManager.getCustomerId(),"" ,new MallExchangeHandler(this));
	}
	
	/**
	 * 显示信息
	 */
	void showResult(MallExchangDataInfo exchangeInfo) {
		MallExchangeResultDialog content = new MallExchangeResultDialog(
				context, exchangeInfo);
		// The result dialog is kept in resultDialog and shown with its title hidden.
		resultDialog = DialogUtils.createDialog(context, content);
		resultDialog.setTitleVisible(false).show();		
	}

}
