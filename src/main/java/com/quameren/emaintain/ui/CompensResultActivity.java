/*
 * Shows the progress of one compensation claim as a timeline of events, each with optional
 * pictures, and lets the user cancel or modify the claim. The activity reads the claim ids from
 * its intent, and CompensResultView builds the layout and requests the detail. The response
 * handler stores the detail and calls refresh, which fills the list, the title and the bottom
 * buttons. CompensEventAdapter renders each event row and nests a CompensPicAdapter grid for the
 * row's images. The detail is requested again on every onRestart.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CompensDetail;
import com.quameren.emaintain.data.model.CompensDetail.CompensEvent;
import com.quameren.emaintain.data.model.CompensDetail.CompensPic;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class CompensResultActivity extends BaseBackTitleActivity {

	public static final String EXTRA_ORDER_ID = "orderId";
	public static final String EXTRA_COMPENS_ORDER_ID = "compensOrderId";

	public static void start(final Activity context, final String orderId,
			final String compensOrderId) {
		Intent intent = new Intent(context, CompensResultActivity.class);
		intent.putExtra(EXTRA_ORDER_ID, orderId);
		intent.putExtra(EXTRA_COMPENS_ORDER_ID, compensOrderId);
		context.startActivity(intent);
	}

	String orderId;
	String compensOrderId;
	private CompensResultView contentView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The ids are read before super.onCreate because CompensResultView sends its request from
		// its constructor using compensOrderId. The field therefore has to be set in case the base
		// class builds the content view during super.onCreate.
		orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
		compensOrderId = getIntent().getStringExtra(EXTRA_COMPENS_ORDER_ID);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		// The view is built through this hook rather than in onCreate, and its constructor
		// inflates the layout and starts the first detail request.
		contentView = new CompensResultView(this);
		setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		title = "赔付进度";
	}

	@Override
	protected void onRestart() {
		contentView.loadDetail();
		super.onRestart();
	}

	class CompensResultView extends FrameLayout {
		final CompensResultActivity activity = CompensResultActivity.this;

		private ListView eventList;
		private Button modifyButton;
		private Button cancelButton;
		private LinearLayout bottomLayout;
		/**
		 * Nothing in this class assigns detail, so it must be set before refresh runs, because
		 * refresh reads it without a null check.
		 */
		CompensDetail detail;
		/**
		 * This is a field initializer, so the listener exists before the constructor calls
		 * initViews, which attaches it to both buttons.
		 */
		private OnClickListener clickListener = new CompensResultClickListener(
				this);

		public CompensResultView(final Context context) {
			super(context);
			initViews();
			loadDetail();
		}

		private void initViews() {
			inflate(CompensResultActivity.this,
					R.layout.activity_compensation_advance, this);
			eventList = (ListView) findViewById(R.id.compensation_advance_lv);
			modifyButton = (Button) findViewById(R.id.compensation_advance_modify_btn);
			cancelButton = (Button) findViewById(R.id.compensation_advance_cancel_btn);
			bottomLayout = (LinearLayout) findViewById(R.id.compensation_advance_bottom_lay);

			modifyButton.setOnClickListener(clickListener);
			cancelButton.setOnClickListener(clickListener);
		}

		/**
		 * Rebuilds the event list with a fresh adapter and sets the title to the claim's status
		 * name. It then picks the bottom bar from orderOperate: "1" hides it, "2" shows it, and
		 * "3" shows it with the modify button hidden. Any other value, including null, leaves
		 * visibility as it was.
		 */
		final void refresh() {
			eventList.setAdapter(new CompensEventAdapter(getContext(), detail
					.getEvents()));
			setBackActivityTitle(detail.getOrderStatusName());
			String orderOperate = detail.getOrderOperate();
			if ("1".equals(orderOperate)) {
				bottomLayout.setVisibility(View.GONE);
			} else if ("2".equals(orderOperate)) {
				bottomLayout.setVisibility(View.VISIBLE);
			} else if ("3".equals(orderOperate)) {
				bottomLayout.setVisibility(View.VISIBLE);
				modifyButton.setVisibility(View.GONE);
			}
		}

		/**
		 * Requests the claim detail for the customer id held by UserSessionManager and for
		 * compensOrderId, and the handler receives both this view and the activity.
		 */
		private void loadDetail() {
			ApiClient.SINGLETON.loadCompensDetail(
					UserSessionManager.getCustomerId(), compensOrderId,
					new CompensResultDetailHandler(this,
							CompensResultActivity.this));
		}

		/**
		 * Asks for confirmation before cancelling the application, and the answer goes to
		 * CompensResultCancelDialogListener, which is given this view.
		 */
		final void showCancelDialog() {
			DialogUtils
					.showDialog(getContext(), false)
					.setMessage("确定要撤消申请吗？")
					.setCancelButton("取消")
					.setOkButton("确定")
					.setCallback(
							new CompensResultCancelDialogListener(this));
		}

	}

	/**
	 * Adapter for the event timeline; rows are recycled through an EventViewHolder stored as the
	 * view's tag.
	 */
	public class CompensEventAdapter extends BaseAdapter {

		Context context;
		private List<CompensEvent> events;

		@Override
		public Object getItem(final int position) {
			return getEvent(position);
		}

		public CompensEventAdapter(final Context context,
				final List<CompensEvent> events) {
			this.context = context;
			this.events = events;
		}

		public void setEvents(final List<CompensEvent> events) {
			this.events = events;
			notifyDataSetChanged();
		}

		public List<CompensEvent> getEvents() {
			return events;
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the ListView shows no rows until events are
			// supplied.
			return events == null ? 0 : events.size();
		}

		public CompensEvent getEvent(final int position) {
			// Returns null when the list is null or empty; otherwise the position is passed
			// straight to the list.
			return events != null && events.size() > 0 ? events
					.get(position) : null;
		}

		@Override
		public long getItemId(final int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			EventViewHolder viewHolder;
			// Only a new row is inflated and given a holder, while a recycled row reuses the
			// holder from its tag, so the findViewById lookups run once per row view.
			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.lv_item_compensation_advance, null);

				viewHolder = new EventViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (EventViewHolder) convertView.getTag();
			}

			CompensEvent event = events.get(position);
			// Operate type "1" gets the plain style: the operate-type label is hidden, the divider
			// is D9D9E2 and the background is the input box. Any other value, null included, gets
			// the highlighted style with the label shown, an F7CC7A divider and the FEF4CA
			// background. Both branches set every property because a recycled row still carries
			// the previous event's style.
			if ("1".equals(event.getOperateType())) {
				viewHolder.operateTypeView.setVisibility(View.GONE);

				viewHolder.divider.setBackgroundColor(context
						.getResources().getColor(R.color.colD9D9E2));
				viewHolder.detailLayout
						.setBackgroundResource(R.drawable.selector_comm_inputbox_bg);
			} else {
				viewHolder.operateTypeView.setVisibility(View.VISIBLE);

				viewHolder.divider.setBackgroundColor(context
						.getResources().getColor(R.color.colF7CC7A));
				viewHolder.detailLayout
						.setBackgroundResource(R.drawable.selector_comm_fef4ca_bg);
			}
			viewHolder.timeView.setText(event.getOperateDate());
			viewHolder.titleView.setText(event.getTitle());
			viewHolder.descView.setText(event.getDescription());
			List<CompensPic> imgs = event.getImgs();
			// The picture grid is shown only for a non-empty image list. Otherwise it is hidden,
			// so a recycled row doesn't keep the previous event's pictures. The click listener
			// gets the same list the grid displays.
			if (imgs != null && imgs.size() > 0) {
				viewHolder.picGrid.setVisibility(View.VISIBLE);
				viewHolder.picGrid.setAdapter(new CompensPicAdapter(
						context, imgs));
				viewHolder.picGrid
						.setOnItemClickListener(new CompensResultPicClickListener(
								this, imgs));
			} else {
				viewHolder.picGrid.setVisibility(View.GONE);
			}
			return convertView;
		}

		private class EventViewHolder {

			private TextView timeView;
			private TextView operateTypeView;
			private TextView titleView;
			private TextView descView;
			private GridView picGrid;
			private View detailLayout;
			private View divider;

			public EventViewHolder(final View view) {
				detailLayout = view
						.findViewById(R.id.compens_advance_lv_item_detail_lay);
				timeView = (TextView) view
						.findViewById(R.id.compens_advance_lv_item_time);
				operateTypeView = (TextView) view
						.findViewById(R.id.compens_advance_lv_item_operateType);

				titleView = (TextView) view
						.findViewById(R.id.compens_advance_lv_item_title);
				descView = (TextView) view
						.findViewById(R.id.compens_advance_lv_item_desc);
				picGrid = (GridView) view
						.findViewById(R.id.compens_advance_lv_item_pic_gv);
				divider = view
						.findViewById(R.id.compens_advance_lv_item_divider);
			}
		}
	}

	/**
	 * Adapter for one event's picture grid, where each cell loads its image asynchronously through
	 * the shared ImageLoader instance.
	 */
	public class CompensPicAdapter extends BaseAdapter {

		private Context context;
		private List<CompensPic> pics;
		private DisplayImageOptions displayOptions;

		@Override
		public Object getItem(final int position) {
			return getPic(position);
		}

		public CompensPicAdapter(final Context context,
				final List<CompensPic> pics) {
			this.context = context;
			this.pics = pics;
			initDisplayOptions();
		}

		/**
		 * Loading, empty-URI and failure states all show the same grey color resource. Images are
		 * cached on disc only, stretched to fill the cell, decoded as RGB_565 at two bytes per
		 * pixel and faded in over 300 ms.
		 */
		private void initDisplayOptions() {
			displayOptions = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.color.colBEBEBE)
					.showImageOnFail(R.color.colBEBEBE)
					.showStubImage(R.color.colBEBEBE).cacheOnDisc()
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(300)).build();
		}

		public void setPics(final List<CompensPic> pics) {
			this.pics = pics;
			notifyDataSetChanged();
		}

		public List<CompensPic> getPics() {
			return pics;
		}

		@Override
		public int getCount() {
			return pics == null ? 0 : pics.size();
		}

		public CompensPic getPic(final int position) {
			return pics != null && pics.size() > 0 ? pics.get(position)
					: null;
		}

		@Override
		public long getItemId(final int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {

			PicViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.gv_item_compensdetail_pic, null);

				viewHolder = new PicViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (PicViewHolder) convertView.getTag();
			}
			// The URL comes from getAbbrImgUrl, and a recycled cell is pointed at the new path by
			// calling displayImage again on the same ImageView.
			String path = pics.get(position).getAbbrImgUrl();
			ImageLoader.getInstance().displayImage(path,
					viewHolder.picView, displayOptions, null);
			return convertView;
		}

		private class PicViewHolder {

			private ImageView picView;

			public PicViewHolder(final View view) {
				picView = (ImageView) view
						.findViewById(R.id.compensdetail_picgv_item_pic);
			}
		}
	}

}
