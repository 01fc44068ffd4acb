/*
 * Shows a list of point changes, each row with a reason, a date and the signed change amount. The
 * list arrives wrapped in an EntityList through setPoints, which triggers a redraw. Counts and
 * lookups read the wrapper's getItems list and treat a missing wrapper or list as empty.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PointDetail;

public class PointDetailAdapter extends BaseAdapter {
	
	private Context context;
	private EntityList<PointDetail> points;

	public PointDetailAdapter(Context context) {
		this.context = context;
	}
	
	public void setPoints(EntityList<PointDetail> points) {
		this.points = points;
		notifyDataSetChanged();
	}
	
	public EntityList<PointDetail> getPoints() {
		return points;
	}

	@Override
	public int getCount() {
		return points != null && points.getItems() != null ?
				points.getItems().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null rather than throwing; a negative position still
		// reaches List.get.
		if(points == null || points.getItems() == null || 
				position >= points.getItems().size()) {
			return null;
		}
		return points.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PointDetailHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.lv_item_point_detail, null);
			holder = new PointDetailHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PointDetailHolder) convertView.getTag();
		}
		
		// Unlike getItem, this reads the list directly, relying on getCount to bound the position.
		PointDetail pd = points.getItems().get(position);
		holder.reasonView.setText(pd.getReason());
		holder.dateView.setText(pd.getCreateDate());
		
		String point = pd.getChangeIntegral();
		holder.pointView.setText(point);
		// The amount is checked as text and must not be null. A value starting with a minus sign,
		// such as "-20", gets the first colour; anything else, such as "20" or "+20", gets the
		// second.
		if(point.startsWith("-")) {
			holder.pointView.setTextColor(context.getResources().getColor(R.color.colF56C7E));
		} else {
			holder.pointView.setTextColor(context.getResources().getColor(R.color.col52BEA7));
		}
		
		return convertView;
	}
	
	private class PointDetailHolder {
		TextView reasonView;
		TextView dateView;
		TextView pointView; 

		public PointDetailHolder(View convertView) {
			reasonView = (TextView) convertView.findViewById(R.id.pointDetail_reason);
			dateView = (TextView) convertView.findViewById(R.id.pointDetail_date);
			pointView = (TextView) convertView.findViewById(R.id.pointDetail_point);
		}
		
	}

}
