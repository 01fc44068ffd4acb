/*
 * List adapter for traffic violations, held in an EntityList of VioDetail. setViolations replaces
 * the list and refreshes it. getView fills simple_list_item_2 with the time and place on the first
 * line, and the reason, points and fine on the second.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.VioDetail;

/**
 * 违章列表：每行显示违章时间、地点，原因、扣分和罚款。
 */
public class ViolationAdapter extends BaseAdapter {

	private Context context;
	private EntityList<VioDetail> violations;

	public ViolationAdapter(Context context) {
		this.context = context;
	}

	public EntityList<VioDetail> getViolations() {
		return violations;
	}

	public void setViolations(EntityList<VioDetail> violations) {
		this.violations = violations;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return violations == null || violations.getItems() == null ? 0 : violations.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return violations.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		// Fields are concatenated as they are, so a null field appears as "null" in the row.
		VioDetail item = violations.getItems().get(position);
		((TextView) convertView.findViewById(android.R.id.text1))
				.setText(item.getOffenceTime() + " " + item.getOffenceLocation());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getOffenceReason() + " 扣"
				+ item.getOffencePoint() + "分 罚款" + item.getOffenceAmount() + "元");
		// Example for the second line: reason R, 3 points and amount 200 give "R 扣3分 罚款200元".
		return convertView;
	}
}
