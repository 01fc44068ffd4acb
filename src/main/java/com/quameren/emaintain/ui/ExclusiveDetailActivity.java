/*
 * Shows a tailored maintenance plan for one maintenance history record. onCreate reads the record
 * id from the intent and requests the plan through ApiClient.getExclusiveDetail. addItemViews
 * fills a LinearLayout with one row per MaintainItem, then appends a total row whose amount comes
 * from maintainDetail. The layout holds two such lists, items to replace and items to inspect,
 * which ExclusiveDetailView binds. The title's neighbour button opens an explanatory dialog.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MaintainDetail;
import com.quameren.emaintain.data.model.MaintainItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;

import java.util.List;

public class ExclusiveDetailActivity extends BaseBackTitleActivity {

	private static final String NO_PRICE_TEXT = "暂无报价";
	private static final String YUAN_UNIT = "元";
	private static final String TOTAL_LABEL = "合计：";

	public static final String TAG = ExclusiveDetailActivity.class
			.getSimpleName();

	private ExclusiveDetailView contentView;
	List<MaintainItem> changeItems;
	List<MaintainItem> checkItems;
	MaintainDetail maintainDetail;
	LinearLayout needChangeLayout;
	LinearLayout needCheckLayout;
	private Context context;
	private String maintainHistoryId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra key is spelled "mMaintainHistroryId", and a caller must use exactly this key.
		maintainHistoryId = getIntent().getStringExtra("mMaintainHistroryId");
		context = this;
		ExclusiveDetailHandler handler = new ExclusiveDetailHandler(this, this);
		ApiClient.SINGLETON.getExclusiveDetail(maintainHistoryId, handler);
	}

	@Override
	protected void setContentView() {
		contentView = new ExclusiveDetailView(this);
		this.setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		title = "专属保养";
		titleNeighborBtn.setText("说明");
		titleNeighborBtn.setTextSize(14);
		titleNeighborBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onTitleNeighborClick() {
		// Explains that the plan is based on the car model and region and covers only the current
		// service car; a plan for another car requires switching cars in the garage first.
		DialogUtils
				.showDialog(this, false)
				.setOkButton("确定")
				.setMessage("1. 根据您的车型和地域制定最合适的保养方案，绝非复制官方保养模型；"
						+ "\n2. 为当前服务车辆制定保养方案，如需为其他车辆制定保养方案，请到车库中切换服务车辆。");
	}

	/**
	 * maintainDetail must be set before this runs, since the total row reads it. An empty list
	 * still produces the total row.
	 */
	final void addItemViews(List<MaintainItem> datas, LinearLayout layout) {
		for (int i = 0; i < datas.size(); i++) {
			View child = View.inflate(ExclusiveDetailActivity.this,
					R.layout.lv_item_exclusivemaintenance, null);
			TextView maintainName = (TextView) child
					.findViewById(R.id.maintenance_item_name);
			maintainName.setText((datas.get(i)).getMaintainName());
			TextView maintainPrice = (TextView) child
					.findViewById(R.id.maintenance_item_price);
			// The placeholder "暂无报价" (no quote yet) is shown as is; any other price gets the yuan
			// suffix, so "120" becomes "120元".
			String price = NO_PRICE_TEXT.equals(datas.get(i).getMaintainPrice()) ? datas
					.get(i).getMaintainPrice() : (datas.get(i)
					.getMaintainPrice() + YUAN_UNIT);
			maintainPrice.setText(price);
			layout.addView(child);
		}
		RelativeLayout totalpriceLayout = new RelativeLayout(context);
		ViewGroup.LayoutParams rlayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// These padding values, like those on the total text, are raw pixels, not dp.
		totalpriceLayout.setPadding(0, 14, 0, 14);
		totalpriceLayout.setLayoutParams(rlayoutParams);
		totalpriceLayout.setGravity(Gravity.RIGHT
				| Gravity.CENTER_VERTICAL);

		TextView totalprice = new TextView(context);
		ViewGroup.LayoutParams tlayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		totalprice.setLayoutParams(tlayoutParams);
		totalprice.setPadding(0, 0, 26, 0);
		totalprice.setTextSize(14);
		// Only the replace-items layout shows the change total; any other layout, including the
		// check list, shows the check total.
		if (layout.getId() == R.id.need_change_ll) {
			totalprice.setText(TOTAL_LABEL
					+ maintainDetail.getChangeTotalPrice() + YUAN_UNIT);
		} else {
			totalprice.setText(TOTAL_LABEL
					+ maintainDetail.getCheckTotalPrice() + YUAN_UNIT);
		}
		totalprice.setTextColor(getResources().getColor(R.color.colCC9846));
		totalpriceLayout.addView(totalprice);
		layout.addView(totalpriceLayout);
	}

	private class ExclusiveDetailView extends FrameLayout {

		public ExclusiveDetailView(Context context) {
			super(context);
			inflateLayout();
			bindLayouts();
		}

		private void inflateLayout() {
			View.inflate(ExclusiveDetailActivity.this,
					R.layout.activity_exclusive_detail, this);
		}

		/**
		 * Runs after inflateLayout, because findViewById searches only the children that
		 * inflateLayout added.
		 */
		private void bindLayouts() {
			needChangeLayout = (LinearLayout) findViewById(R.id.need_change_ll);
			needCheckLayout = (LinearLayout) findViewById(R.id.need_check_ll);
		}

	}
}
