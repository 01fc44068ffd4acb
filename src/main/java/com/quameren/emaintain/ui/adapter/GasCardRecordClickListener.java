/*
 * Handles taps on a recharge record's pay and cancel views. The row is recovered from the view's
 * Integer tag, and the action is chosen from the view id plus the text that the adapter's getView
 * put on it. Pay either opens the recharge-record screen or starts order confirmation, with a
 * recharge type that depends on the order number. Cancel forwards the order to the adapter's
 * listener.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.quameren.emaintain.ui.GasCardTaocanFankuanJiluActivity;
import com.quameren.emaintain.ui.OrderAffirmActivity;

class GasCardRecordClickListener implements View.OnClickListener {
    final GasCardRechargeRecordAdapter adapter;

    GasCardRecordClickListener(GasCardRechargeRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        GasCardRechargeRecordInfo order = adapter.records.getItems().get(position);
        String orderId = order.getOrderId();
        switch (v.getId()) {
            case R.id.gas_card_record_pay:
            	TextView payView = (TextView) v;
            	if(adapter.isYcbOrder(order)){
            		// The label, not the status, picks the action: 充值记录 opens the record screen
            		// with the order id, and 支付 starts confirmation as oilFinanceRecharge. Any
            		// other label does nothing.
            		if("充值记录".equals(payView.getText())){
            			Intent mIntent = new Intent(adapter.context, GasCardTaocanFankuanJiluActivity.class);
                        mIntent.putExtra("gas_card_orderid", orderId);
                        adapter.context.startActivity(mIntent);
            		}else if("支付".equals(payView.getText())){
                        OrderAffirmActivity.startWithFullParams(adapter.context,null,null,orderId,"1",1,order.getOilCardInfo().getCardNo(), "oilFinanceRecharge");

            		}
            		
            	}else{
            		// Non-YCBFINO orders react only to 支付, starting confirmation as
            		// oilCardRecharge; status texts such as 充值中 are ignored.
            		if("支付".equals(payView.getText())){
                        OrderAffirmActivity.startWithFullParams(adapter.context,null,null,orderId,"1",1,order.getOilCardInfo().getCardNo(), "oilCardRecharge");
            		}
            	}
                break;
            case R.id.gas_card_record_canle:
            	TextView cancelView = (TextView) v;
            	// 已支付 is shown only on paid YCBFINO orders, so the tap is dropped. Any other text
            	// calls the listener, which must already be set.
            	if("已支付".equals(cancelView.getText())){
            		return;
            	}else{
            		adapter.listener.onCancelRecharge(order);
            	}
                break;
        }
    }
}
