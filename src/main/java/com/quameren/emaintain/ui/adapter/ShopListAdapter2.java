/*
 * Binds shop rows on top of BussinessListAdapter, which supplies the context, the shop list, and
 * the image display options and listener. Each row shows the shop's name, address, rating,
 * distance, badges, follower count and good-review ratio, loads its logo, and prices a service
 * from three reserve prices. Numeric strings are parsed, and a failure falls back to 0, so a
 * missing or non-integer price shows as ¥0. The oil price is multiplied by the user's engine oil
 * level from the session, and the row total is the sum of the three parts.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Bussiness;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShopListAdapter2 extends BussinessListAdapter{

	public ShopListAdapter2(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopItemHolder shopItemHolder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_item_shop_list_maintain_ex, null);
			shopItemHolder = new ShopItemHolder(convertView);
			convertView.setTag(shopItemHolder);
		} else {
			shopItemHolder = (ShopItemHolder) convertView.getTag();
		}

		Bussiness bus = bussinessList.getItems().get(position);
		// A null entry leaves the row as its layout or an earlier binding left it.
		if (bus != null) {
			shopItemHolder.nameView.setText(bus.getName());

			shopItemHolder.addressView.setText(bus.getAddress());

			if (!TextUtils.isEmpty(bus.getLevel())) {
				// The level is halved for the bar: "7" gives 3.5 and "10" gives 5.
				shopItemHolder.ratingBar.setRating(Float.valueOf(bus.getLevel()) / 2f);
			} else {
				shopItemHolder.ratingBar.setRating(0f);
			}

			String distance = bus.getDistance();
			if (TextUtils.isEmpty(distance)) {
				shopItemHolder.distanceButton.setText("未知");
			} else {
				shopItemHolder.distanceButton.setText(distance);
			}

			// Reset to visible on every bind because the branch below may have hidden it while
			// this recycled row showed an earlier shop.
			shopItemHolder.medalView.setVisibility(View.VISIBLE);
			if ("1".equals(bus.getOnlinePayStatus())) {
				shopItemHolder.xszfView.setVisibility(View.VISIBLE);
			} else {
				shopItemHolder.xszfView.setVisibility(View.GONE);
			}
			String cooperation = bus.getCooperation();
			int cooperationValue = 0;
			try{
				cooperationValue = Integer.valueOf(cooperation);
			} catch(Exception e) {
			}
			// A cooperation value of 3 or more shows both sdrzView and xybzView, 2 shows sdrzView
			// only, and 1, 0 or an unparsable value shows neither; in that last case the medal
			// group is hidden unless xszfView is showing.
			if(cooperationValue > 2) {
				shopItemHolder.sdrzView.setVisibility(View.VISIBLE);
				shopItemHolder.xybzView.setVisibility(View.VISIBLE);
			} else if(cooperationValue > 1){
				shopItemHolder.sdrzView.setVisibility(View.VISIBLE);
				shopItemHolder.xybzView.setVisibility(View.GONE);
			} else {
				shopItemHolder.sdrzView.setVisibility(View.GONE);
				shopItemHolder.xybzView.setVisibility(View.GONE);
				if(shopItemHolder.xszfView.getVisibility() == View.GONE) {
					shopItemHolder.medalView.setVisibility(View.GONE);
				}
			}
			String oilReservePrice = bus.getOilReservePrice();
			int oilReserve = 0;
			try{
				oilReserve = Integer.valueOf(oilReservePrice);
			} catch(Exception e) {
			}
			String engineOilLevel = UserSessionManager.getEngineOilLevel();
			if(TextUtils.isEmpty(engineOilLevel)) {
				// With no stored level, 1 is used, so the oil line still shows a suggested amount.
				engineOilLevel = "1";
			}
			int engineOilLevelInt = 0;
			try{
				engineOilLevelInt = Integer.valueOf(engineOilLevel);
			} catch(Exception e) {
			}
			// With price "30" and level "4", oilReserve becomes 120 and the label shows the raw
			// price string with 4L; a level of 0 or an unparsable one leaves the per-litre price
			// as the oil cost and shows the plain label.
			if(engineOilLevelInt > 0) {
				oilReserve *= engineOilLevelInt;
				shopItemHolder.oilView.setText("机油（¥" + oilReservePrice + "/L，建议" + engineOilLevelInt + "L）");
			} else {
				shopItemHolder.oilView.setText("机油");
			}
			shopItemHolder.oilPriceView.setText("¥" + oilReserve);
			
			String filterReservePrice = bus.getFilterReservePrice();
			int filterReserve = 0;
			try{
				filterReserve = Integer.valueOf(filterReservePrice);
			} catch(Exception e) {
			}
			shopItemHolder.filterPriceView.setText("¥" + filterReserve);
			
			//工时费
			String workReservePrice = bus.getWorkReservePrice();
			int workReserve = 0;
			try{
				workReserve = Integer.valueOf(workReservePrice);
			} catch(Exception e) {
			}
			shopItemHolder.labourCostView.setText("¥" + workReserve);
			// Example: oil 120, filter 25 and labour 50 give a total of ¥195; the sum uses the
			// parsed values, so any unparsable part adds 0.
			shopItemHolder.totalCostView.setText("¥" + (oilReserve + filterReserve + workReserve));
			//关注人数
			String attentionNumber = bus.getAttentionNumber();
			// An empty or null count shows "0", while the good ratio below is shown as received.
			shopItemHolder.attentionCountView.setText(TextUtils.isEmpty(attentionNumber)?"0" : attentionNumber);
			//好评率
			shopItemHolder.goodRatioView.setText(bus.getTotalGoodRatio());

			// The logo loads asynchronously through the shared ImageLoader, using the inherited
			// display options and loading listener.
			ImageLoader.getInstance().displayImage(bus.getLogo(), shopItemHolder.logoView, displayOptions, imageLoadingListener);
		}

		return convertView;
	}
	
    private static class ShopItemHolder {
    	//距离
        private Button distanceButton;
        //门店名称
        private TextView nameView;
        //地址
        private TextView addressView;
        //关注人数
        private TextView attentionCountView;
        //好评率
        private TextView goodRatioView;
        //logo
        private ImageView logoView;
        //等级
        private RatingBar ratingBar;
        //勋章整体
        private View medalView;
        //授单认证
        private View sdrzView;
        //信用保障
        private View xybzView;
        //线上支付
        private View xszfView;        
        //机油
        private TextView oilView;
        //机油价格
        private TextView oilPriceView;
        //机滤价格
        private TextView filterPriceView;
        //工时价格
        private TextView labourCostView;
        //总费用
        private TextView totalCostView;

        public ShopItemHolder(View convertView) {
        	distanceButton = (Button)convertView.findViewById(R.id.busslist_lv_item_distance);
            nameView = (TextView)convertView.findViewById(R.id.busslist_lv_item_bussname);
            addressView = (TextView)convertView.findViewById(R.id.busslist_lv_item_adress);
            attentionCountView = (TextView) convertView.findViewById(R.id.attention_count);
            goodRatioView = (TextView) convertView.findViewById(R.id.good_appraise_rat);
            logoView = (ImageView)convertView.findViewById(R.id.busslist_lv_item_pic);
            ratingBar = (RatingBar)convertView.findViewById(R.id.busslist_lv_item_ratingbar);
            medalView = convertView.findViewById(R.id.busslist_lv_item_medal);
            sdrzView = convertView.findViewById(R.id.busslist_lv_item__sdrz_shop);
            xybzView = convertView.findViewById(R.id.busslist_lv_item__xybz_shop);
            xszfView = convertView.findViewById(R.id.busslist_lv_item__xszf_shop);
            oilView = (TextView)convertView.findViewById(R.id.busslist_lv_item_oil);
            oilPriceView = (TextView)convertView.findViewById(R.id.busslist_lv_item_oil_price);
            filterPriceView = (TextView)convertView.findViewById(R.id.busslist_lv_item_oil_filter_price);
            labourCostView = (TextView)convertView.findViewById(R.id.busslist_lv_item_labour_costs_price);
            totalCostView = (TextView)convertView.findViewById(R.id.busslist_lv_item_total_costs);
        }
    }

}
