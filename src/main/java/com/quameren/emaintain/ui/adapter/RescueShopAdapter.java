/*
 * Lists rescue shops with a logo, name, address, unit price, request count, rating and distance,
 * and lets the user call a shop from its row. Records come through setRecords as an EntityList.
 * Each row's call icon carries its shop as the view tag and shares one RescueShopClickListener.
 * That listener calls back into showServiceTelephones, which either posts a toast when the shop
 * has no numbers or opens a side dialog listing them.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.RescueShopListItem;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DCV_TelephoneList;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class RescueShopAdapter extends BaseAdapter{

	private Context context;
	private DisplayImageOptions displayOptions;
	private EntityList<RescueShopListItem> records;
	
	//呼叫图标的点击监听
	private View.OnClickListener clickListener = new RescueShopClickListener(RescueShopAdapter.this);

	
	public RescueShopAdapter(Context context){
		this.context = context;
		initDisplayOptions();
	}
	
	public void setRecords(EntityList<RescueShopListItem> records){
		this.records = records;
		this.notifyDataSetChanged();
	}
	
	public EntityList<RescueShopListItem> getRecords(){
		return records;
	}
	
	private void initDisplayOptions() {
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_lv_item_loading_default).showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)
				.showImageOnFail(R.drawable.ic_lv_item_loading_default)
				.cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}
	
	@Override
	public int getCount() {
		return records == null || records.getItems() == null ?0:records.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public RescueShopListItem getItemAt(int position){
		// Only the upper bound is checked, so a position at or past the end gives null.
		return records == null || records.getItems() == null ||  position >= records.getItems().size() ? null : records.getItems().get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RescueShopViewHolder holder;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.lv_item_rescueshop, null);
			holder = new RescueShopViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (RescueShopViewHolder)convertView.getTag();
		}
		
		// This reads the list directly rather than through getItemAt, so records must be set
		// before the list binds rows.
		RescueShopListItem store = records.getItems().get(position);
		// A null entry in the list leaves the recycled row as it was last bound.
		if(store != null){
			holder.nameText.setText(store.getName());
			holder.addressText.setText(store.getAddress());
			// The price is prefixed with ¥ and the request count with a fixed label.
			holder.priceText.setText("¥"+store.getRescueUnit());
			holder.countText.setText("救援申请："+store.getRescueTimes());
			
			// Level must be numeric text. It is halved onto the rating bar, so "7" gives 3.5
			// stars. An empty level shows no stars.
			if(!TextUtils.isEmpty(store.getLevel())){
				holder.ratingBar.setRating((Float.valueOf(store.getLevel())/2.0f));
			}else{
				holder.ratingBar.setRating(0);
			}
			
			String distance = store.getDistance();
			// TextUtils.isEmpty is true for both null and empty, so a missing distance never
			// leaves the previous row's value on a recycled button.
			if(TextUtils.isEmpty(distance)){
				holder.distanceButton.setText("未知");
			}else{
				holder.distanceButton.setText(distance);	
			}
			ImageLoader.getInstance().displayImage(store.getLogo(), holder.logoImage, displayOptions, null);
			// The tag must be the shop itself, because RescueShopClickListener casts it back to
			// RescueShopListItem.
			holder.callImage.setTag(store);
			holder.callImage.setOnClickListener(clickListener);
		}
		return convertView;
	}
	
	/**
	 * 联系商家
	 * @param shop
	 */
	void showServiceTelephones(final RescueShopListItem shop){
		// Package-private, which lets RescueShopClickListener in the same package call it.
		String[] tels = shop.getServiceTel();
		// A null or empty number array returns early after the toast, so no dialog is built.
		if(tels == null || tels.length == 0){
			ToastUtil.postToast("暂时没有该商家的联系方式！",0);
			return;
		}else{
			// The dialog is created around the phone list first. The list then gets the numbers,
			// the shop id, the cancelable flag and the dialog, and only after that is the dialog
			// shown.
			DCV_TelephoneList telList = new DCV_TelephoneList(context);
			CommonDialog dialog = DialogUtils.createSideDialog(context, telList)
											.setRootBackgroundColor(context.getResources().getColor(R.color.transparent));
			telList.setPhoneList(tels, shop.getId());
			telList.setCancelable(true);
			telList.setDialog(dialog);
			dialog.show();
		}
	}
	
	private static class RescueShopViewHolder{
		private ImageView logoImage;
		private RatingBar ratingBar;
		private TextView nameText;
		private TextView addressText;
		private TextView priceText;
		private TextView countText;
		private Button distanceButton;
		private ImageView callImage;
		public RescueShopViewHolder(View convertView){
			ratingBar = (RatingBar)convertView.findViewById(R.id.rescue_lv_item_ratingbar);
			logoImage = (ImageView)convertView.findViewById(R.id.rescue_lv_item_pic);
			callImage = (ImageView)convertView.findViewById(R.id.rescue_lv_item_call);
			distanceButton = (Button)convertView.findViewById(R.id.rescue_lv_item_distance);
			nameText = (TextView)convertView.findViewById(R.id.rescue_lv_item_bussname);
			addressText = (TextView)convertView.findViewById(R.id.rescue_lv_item_adress);
			priceText = (TextView)convertView.findViewById(R.id.rescue_lv_item_price);
			countText = (TextView)convertView.findViewById(R.id.rescue_lv_item_count);
		}
	}
	
}
