/*
 * Lists points-help entries as question and answer pairs from a list passed at construction. There
 * is no setter, so the list shown is the reference given to the constructor.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.IntegralInstructionInfo;

import java.util.List;

//积分说明
public class IntegralInstructionAdapter extends BaseAdapter {

	/**
	 * Must be non-null: getCount, getItem and getView use it without a check.
	 */
	private List<IntegralInstructionInfo> items;
	private Context context;

	public IntegralInstructionAdapter(List<IntegralInstructionInfo> items,
			Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntegralInstructionViewHolder holder = null;

		// A recycled row already carries its holder in the tag, so findViewById runs only for
		// newly inflated rows.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.lv_item_integralinstruction, null);
			holder = new IntegralInstructionViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (IntegralInstructionViewHolder) convertView.getTag();
		}

		// Question and answer both come from the entry at the same position, so each row shows one
		// matched pair.
		holder.questionView.setText(items.get(position).getQuestion());
		holder.answerView.setText(items.get(position).getAnswer());
		return convertView;
		
	}

	private static class IntegralInstructionViewHolder {
		private TextView questionView;
		private TextView answerView;
		public IntegralInstructionViewHolder(View view) {
			questionView = (TextView) view.findViewById(R.id.integral_q);
			answerView = (TextView) view.findViewById(R.id.integral_a);
		}
	}
}
