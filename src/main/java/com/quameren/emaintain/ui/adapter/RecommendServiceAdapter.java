/*
 * Lists recommended services, each with a name, a starting price and an optional tag. The list is
 * set with setServices, which triggers a redraw. Each row is filled from the item at its position
 * through a holder cached in the row's tag.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MianTopBusiness;

import java.util.List;

public class RecommendServiceAdapter extends BaseAdapter {

	private Context context;
	private List<MianTopBusiness.RecommendService> services;
	
	public RecommendServiceAdapter(Context context){
		this.context = context;
	}
	
	public void setServices(List<MianTopBusiness.RecommendService> services) {
		this.services = services;
		notifyDataSetChanged();
	}
	
	public List<MianTopBusiness.RecommendService> getServices() {
		return services;
	}

	@Override
	public int getCount() {
		return services != null ? services.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Null only when no list is set; an out-of-range position on a set list throws from
		// List.get.
		return services != null ? services.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendServiceHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.lv_item_main_top_recommendservice, null);
			holder = new RecommendServiceHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RecommendServiceHolder) convertView.getTag();
		}
		
		// Reads the list directly, relying on getCount to bound the position.
		MianTopBusiness.RecommendService service = services.get(position);
		holder.nameView.setText(service.getServiceName());
		// A missing reserve price shows zero, so every row gets a price line of a yen sign, the
		// amount and a starting-at suffix; for example, "58" becomes "¥58 起".
		if(!TextUtils.isEmpty(service.getReservePrice())){
			holder.priceView.setText("¥" + service.getReservePrice() + " 起");
		}else{
			holder.priceView.setText("¥0 起");
		}
		// The tag view is shown or hidden on every bind, so a recycled row never keeps an earlier
		// service's tag.
		if(!TextUtils.isEmpty(service.getTagTips())){
			holder.tagView.setVisibility(View.VISIBLE);
			holder.tagView.setText(service.getTagTips());
		}else{
			holder.tagView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	private class RecommendServiceHolder {
		
		TextView nameView;
		TextView tagView;
		TextView priceView;
		
		public RecommendServiceHolder(View view){
			nameView = (TextView) view.findViewById(R.id.main_top_serviceName);
			tagView = (TextView) view.findViewById(R.id.main_top_tagTips);
			priceView = (TextView) view.findViewById(R.id.main_top_reservePrice);
		}
	}

}
