/*
 * Lists gas card recharge orders, showing order, card and amount fields, and turns each order's
 * status code into a pay/status button and an optional cancel button. getView tags both buttons
 * with their row position. One shared click listener reads that tag to find the order, and it
 * reads the button text chosen here to decide what to do. The cancel callback is held in listener
 * and set through setListener.
 */
package com.quameren.emaintain.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;

/*
 加油卡充值记录*/
public class GasCardRechargeRecordAdapter extends BaseAdapter {
	Context context;
	
	/**
	 * Null until setRecords is called; getCount and getRecord treat a null list or a null item
	 * list as empty.
	 */
	EntityList<GasCardRechargeRecordInfo> records;
  
    
	/**
	 * One listener instance serves every row; it finds the order through the Integer position tag
	 * set in getView.
	 */
	private View.OnClickListener clickListener = new GasCardRecordClickListener(this);
	
	OnRechargeRecordCancelListener listener;
	public GasCardRechargeRecordAdapter(Context context) {
		this.context = context;
	}
	
	public void setRecords(EntityList<GasCardRechargeRecordInfo> records){
		this.records = records;
		notifyDataSetChanged();
	}
	
    public EntityList<GasCardRechargeRecordInfo> getRecords(){
    	return records;
    }

	@Override
	public int getCount() {
		// Returns 0 while records or its item list is null, so the list can be attached before
		// data arrives.
		return records != null && records.getItems() != null ? records.getItems()
				.size() : 0;
	}
	
	public GasCardRechargeRecordInfo getRecord(int index) {
		// An index at or past the item count yields null instead of an exception.
		return records != null && records.getItems() != null && index < records.getItems()
						.size() ? records.getItems().get(index) : null;
	}
	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RechargeRecordViewHolder holder = null;

		// A recycled row already carries its holder in the tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.lv_item_recharge_record, null);
			holder = new RechargeRecordViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RechargeRecordViewHolder) convertView.getTag();
		}

		// Reads records directly rather than through getRecord, relying on the list view asking
		// only for positions below getCount.
		GasCardRechargeRecordInfo entity = records.getItems().get(position);
		if (entity != null) {
			holder.orderCodeView.setText(entity.getOrderNumber());
			holder.cardNumberView.setText(entity.getOilCardInfo().getCardNo());
			holder.goodsDescView.setText(entity.getGoodsDesc());
			holder.dateView.setText(entity.getOrderDate());
			holder.amountView.setText(entity.getOrderAmount()+"元");
			holder.cardTypeView.setText(entity.getOilCardInfo().getCardTypeDesc());
			holder.refundModeView.setText(entity.getReturnModeDesc());
			// The cancel visibility set here is overridden below: every path through the status
			// block sets cancelView visibility again.
			if(entity.getOrderOperate()==2){
				holder.cancelView.setVisibility(View.VISIBLE);
			}else{
				holder.cancelView.setVisibility(View.GONE);
			}
			String status = entity.getOrderStatus();

			/*
				0 未支付
				1 支付成功，充值中
				2 充值成功
				3 充值失败
				4 已取消
			 */
			if("0".equals(status)){
				// Status "0" styles the pay view as a button, and it restores the cancel view's
				// layout text, because a recycled row may still show 已支付 from the status "2"
				// branch.
				holder.payView.setBackgroundResource(R.drawable.selector_orderlist_status_btn_bg);
				holder.payView.setTextColor(holder.payView.getResources().getColor(R.color.colF4F7F8));
				holder.payView.setText("支付");
				holder.cancelView.setText(holder.cancelText);
				holder.payView.setTextSize(18);

				holder.cancelView.setVisibility(View.VISIBLE);
		
			}else{
				// Any status other than "0", including null, clears the background, shrinks the
				// text and hides cancel. An unmatched status leaves the pay text and colour as the
				// recycled row had them.
				holder.payView.setBackground(null);
				holder.payView.setTextSize(15);

				holder.cancelView.setVisibility(View.GONE);
				if("1".equals(status)){
					holder.payView.setTextColor(holder.payView.getResources().getColor(R.color.colFB451F));
					holder.payView.setText("充值中");
				}else if("2".equals(status)){
					// Orders whose number starts with YCBFINO get a clickable 充值记录 button and a
					// cancel view reading 已支付, which the click listener treats as a tap to ignore.
					if (isYcbOrder(entity)){
						holder.payView.setBackgroundResource(R.drawable.selector_orderlist_status_btn_bg);
						holder.payView.setTextColor(holder.payView.getResources().getColor(R.color.colF4F7F8));
						holder.payView.setText("充值记录");
						holder.payView.setTextSize(18);
						holder.cancelView.setText("已支付");
						holder.cancelView.setVisibility(View.VISIBLE);
					}else{
						holder.payView.setTextColor(holder.payView.getResources().getColor(R.color.col1E1E1E));
						holder.payView.setText("充值成功");
					}

				}else if("3".equals(status)){
					holder.payView.setTextColor(holder.payView.getResources().getColor(R.color.colFB451F));
					holder.payView.setText("充值失败");
				}else if("4".equals(status)){
					holder.payView.setTextColor(holder.payView.getResources().getColor(R.color.col1E1E1E));
					holder.payView.setText("已取消");
				}
			}
			
			// Positions are tagged again on every bind because recycled views move between rows.
			holder.payView.setTag(position);
			holder.cancelView.setTag(position);
			holder.payView.setOnClickListener(clickListener);
			holder.cancelView.setOnClickListener(clickListener);
		}
		return convertView;
	}
	
	
	public void setListener(OnRechargeRecordCancelListener listener) {
		this.listener = listener;
	}
	
	private static class RechargeRecordViewHolder {
		private TextView orderCodeView;
		private TextView goodsDescView;
		private TextView cardTypeView;
		private TextView cardNumberView;
		private TextView dateView;
		private TextView amountView;
	    private TextView remarkView;
		private TextView cancelView;
		private TextView payView;

		private TextView refundModeView;

		/**
		 * The cancel view's text as inflated from the layout, kept so status "0" can restore it
		 * after another status has overwritten it.
		 */
		private CharSequence cancelText;

		public RechargeRecordViewHolder(View view) {
			orderCodeView = (TextView) view.findViewById(R.id.gas_card_record_code);
			goodsDescView = (TextView) view.findViewById(R.id.gas_card_record_decs);
			cardTypeView = (TextView) view.findViewById(R.id.gas_card_record_class);
			cardNumberView = (TextView) view.findViewById(R.id.gas_card_record_number);
			dateView = (TextView) view.findViewById(R.id.gas_card_record_data);
			amountView = (TextView) view.findViewById(R.id.gas_card_record_money);
			cancelView = (TextView) view.findViewById(R.id.gas_card_record_canle);
			cancelText = cancelView.getText();
			payView = (TextView) view.findViewById(R.id.gas_card_record_pay);
			remarkView = (TextView) view.findViewById(R.id.textView6);
			refundModeView = (TextView) view.findViewById(R.id.gas_card_record_fankuanfangshi);
		}
	}
	
	
	/**
	 * Called by the click listener with the order whose cancel view was tapped, unless that view
	 * reads 已支付.
	 */
	public static interface OnRechargeRecordCancelListener {
		public void onCancelRecharge(GasCardRechargeRecordInfo order);
	}

	/**
	 * Also used by the click listener to choose the recharge type; a null order number would throw
	 * a NullPointerException.
	 */
	boolean isYcbOrder(GasCardRechargeRecordInfo info){
		return info.getOrderNumber().startsWith("YCBFINO");
	}

}
