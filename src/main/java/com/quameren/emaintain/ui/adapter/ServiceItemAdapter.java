/*
 * Shows service groups, each with a header name and a column of selectable sub-items, and tracks
 * one selected sub-item across all rows. Each bind clears the group's content layout and inflates
 * a fresh view per sub-item, choosing either a plain row or an oil row based on the first
 * sub-item. Every checkbox carries its sub-item in its tag and shares one check listener, and
 * plain rows also share one click listener. Both listeners record the chosen item through
 * setSelectedItem and uncheck the box stored in checkedBox, so only one box stays checked.
 * selectedRelId decides which box starts checked when a row is bound.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarServiceItem;
import com.quameren.emaintain.data.model.CarServiceSubItem;
import com.quameren.emaintain.ui.widget2.CvMaintainExOil;

import java.util.List;

public class ServiceItemAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Compared with each sub-item's relation id during binding; it must not be null, because
	 * equals is called on it.
	 */
	private String selectedRelId = "";
	/**
	 * Shown as is in every plain row whose sub-item has an idle price.
	 */
	private String idleTime;
	private List<CarServiceItem> items;
	/**
	 * Package-visible so the two listeners can read and replace it; it holds the checkbox last
	 * checked through them.
	 */
	CheckBox checkedBox = null;
	private CarServiceSubItem selectedItem = null;
	/**
	 * One listener instance serves every checkbox, so the item it acts on always comes from the
	 * checkbox's tag.
	 */
	private CompoundButton.OnCheckedChangeListener checkChangeListener = new SubItemCheckListener(this);
	private View.OnClickListener clickListener = new SubItemClickListener(this);
	
	public ServiceItemAdapter(Context context) {
		this.context = context;
	}
	
	public void setSelectedRelId(String relId){
		selectedRelId = relId;
	}
	
	public void setIdleTime(String idleTime){
		this.idleTime = idleTime;
	}
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setItems(List<CarServiceItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceItemHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.lv_item_service_item, null);
			holder = new ServiceItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ServiceItemHolder) convertView.getTag();
		}
		bindServiceItem(holder, position);
		return convertView;
	}

	private void bindServiceItem(ServiceItemHolder holder, int position){
		String name = items.get(position).getName();
		// Groups named Thirdservice, capitalised or not, get no header. Other groups set the name
		// view visible again because the row may be recycled.
		if("Thirdservice".equals(name) || "thirdservice".equals(name)){
			holder.nameView.setVisibility(View.GONE);
		}else{
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(items.get(position).getName());
		}
		
		List<CarServiceSubItem> subItems = items.get(position).getList();
		int len = subItems.size();
		// Sub-item views are rebuilt on every bind rather than recycled, so the views from the
		// group this row last showed are dropped first.
		if(holder.contentLayout.getChildCount() > 0){
			holder.contentLayout.removeAllViews();
		}
		if(len > 0){
			CarServiceSubItem item;
			// The first sub-item's offer service id decides the layout for the whole group: when
			// it equals 5, every sub-item uses the oil layout, otherwise the plain one.
			if(subItems.get(0).getOfferServiceId() == 5){
				for(int i = 0; i < len; i++){
					item = subItems.get(i);
					View view = View.inflate(context, R.layout.lv_item_product_select_item_maintain_ex, null);
					OilItemHolder oilItemHolder = new OilItemHolder(view);
					bindOilItem(item, oilItemHolder);
					holder.contentLayout.addView(view);
				}
			}else{
				for(int i = 0; i < len; i++){
					item = subItems.get(i);
					View view = View.inflate(context, R.layout.lv_item_product_select_item, null);
					SubServiceHolder subServiceHolder = new SubServiceHolder(view);
					bindSubItem(item, subServiceHolder);
					holder.contentLayout.addView(view);
				}
			}
		}
	}
	
	private void bindSubItem(CarServiceSubItem item, SubServiceHolder holder){
		holder.nameView.setText(item.getServiceName());
		
		// The tag lets the shared check listener find the sub-item. The listener is attached
		// before setChecked, so checking the pre-selected box here also runs it and makes that box
		// the adapter's checked box and selected item.
		holder.checkBox.setTag(item);
		holder.checkBox.setOnCheckedChangeListener(checkChangeListener);
		if(selectedRelId.equals(item.getBusiServiceRelId())){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		
		// The row carries its checkbox, so the shared click listener can check it and read the
		// sub-item from it.
		holder.itemView.setTag(holder.checkBox);
		holder.itemView.setOnClickListener(clickListener);
		String vipPrice = item.getReservePrice();
		// With no reserve price, a placeholder text replaces the amount and the struck-through
		// shop price is hidden.
		if(TextUtils.isEmpty(vipPrice)){
			vipPrice = "暂无";
			holder.orgPriceView.setVisibility(View.GONE);
		}
		holder.vipPriceView.setText("¥" + vipPrice);
		holder.orgPriceView.setText("¥" + item.getShopPrice());
		holder.orgPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加中划线
		
		String location = item.getLocation();
		String colour = item.getColour();
		// When both parameters are empty, the block stays invisible but keeps its space, squeezed
		// to 16 pixels high, since layout params are given in pixels.
		if(TextUtils.isEmpty(location) && TextUtils.isEmpty(colour)){
			holder.paramLayout.setVisibility(View.INVISIBLE);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,16);
			holder.paramLayout.setLayoutParams(lp);
		}else{
			holder.param1View.setText(location);
			holder.param2View.setText(colour);
			
		}
		
		String ratio = item.getRatio();
		// An empty ratio shows as 0%, followed by a fixed suffix.
		if(TextUtils.isEmpty(ratio)){
			ratio = "0%";
		}
		holder.ratioView.setText(ratio + "选择");
		
		String usePoint = item.getIntegral();
		// The point tag appears only when an integral value exists; for example, "200" is followed
		// by a points-exchange suffix.
		if(!TextUtils.isEmpty(usePoint)) {
			holder.pointTagView.setText(usePoint + "积分兑换");
			holder.pointTagView.setVisibility(View.VISIBLE);
		} else {
			holder.pointTagView.setVisibility(View.GONE);
		}
		
		String idlePrice = item.getIdlePrivPrice();
		// The idle layer is made visible only when an idle price is present, showing that price
		// with the adapter-wide idleTime.
		if(!TextUtils.isEmpty(idlePrice)){
			holder.idleLayer.setVisibility(View.VISIBLE);
			holder.idlePriceView.setText("¥" + idlePrice);
			holder.idleTimeView.setText(idleTime);
		}
	}
	
	private void bindOilItem(CarServiceSubItem item, OilItemHolder holder) {
		holder.checkBox.setTag(item);
		holder.checkBox.setOnCheckedChangeListener(checkChangeListener);
		if(selectedRelId.equals(item.getBusiServiceRelId())){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		
		// Oil rows clear the click listener, so only their checkbox selects them.
		holder.itemView.setOnClickListener(null);
		
		holder.oilLayout.setSubItem(item);
		holder.oilLayout.setOilPrice(item.getReservePrice());
		holder.oilLayout.setFilterPrice(item.getFilterReservePrice());
		holder.oilLayout.setLabourCost(item.getWorkReservePrice());
		holder.oilLayout.updateTotal();
		holder.oilLayout.setOilName(item.getServiceName());
		
		String ratio = item.getRatio();
		if(TextUtils.isEmpty(ratio)){
			ratio = "0%";
		}
		holder.oilLayout.setSelectRat(ratio + "选择");
	}
	
	private class ServiceItemHolder {
		
		private TextView nameView;
		private LinearLayout contentLayout;
		
		public ServiceItemHolder(View view){
			nameView = (TextView)view.findViewById(R.id.service_name);
			contentLayout = (LinearLayout)view.findViewById(R.id.sub_service_content);
		}
	}
	
	private class SubServiceHolder {
		
		private TextView nameView;
		private CheckBox checkBox;
		private View paramLayout;
		private TextView param1View;
		private TextView param2View;
		
		private TextView ratioView;
		private TextView vipPriceView;
		private TextView orgPriceView;
		private TextView pointTagView;
		
		private View itemView;
		private View idleLayer;
		private TextView idleTimeView;
		private TextView idlePriceView;


		public SubServiceHolder(View view){
			nameView = (TextView)view.findViewById(R.id.sub_service_name);
			checkBox = (CheckBox)view.findViewById(R.id.sub_product_check);
			paramLayout = view.findViewById(R.id.sub_service_param_l);
			param1View = (TextView)view.findViewById(R.id.sub_service_param_1);
			param2View = (TextView)view.findViewById(R.id.sub_service_param_2);
			ratioView = (TextView)view.findViewById(R.id.sub_service_rat);
			vipPriceView = (TextView)view.findViewById(R.id.sub_service_vip_price);
			orgPriceView = (TextView)view.findViewById(R.id.sub_service_org_price);
			pointTagView = (TextView)view.findViewById(R.id.sub_service_point_tag);
			itemView = view.findViewById(R.id.sub_service_item);
			idleLayer = view.findViewById(R.id.idle_layer);
			idleTimeView = (TextView) view.findViewById(R.id.idle_time);
			idlePriceView = (TextView) view.findViewById(R.id.idle_price);
		}
	}
	
	private class OilItemHolder {
		private CheckBox checkBox;
		private CvMaintainExOil oilLayout;
		private View itemView;
		
		public OilItemHolder(View view){
			checkBox = (CheckBox)view.findViewById(R.id.sub_product_check);
			oilLayout = (CvMaintainExOil)view.findViewById(R.id.oil_lay);
			itemView = view.findViewById(R.id.sub_service_item);
		}
	}

	/**
	 * Set by the two listeners on each selection; null until a sub-item is chosen or a pre-checked
	 * box is bound.
	 */
	public CarServiceSubItem getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(CarServiceSubItem selectedItem) {
		this.selectedItem = selectedItem;
	}
	
}
