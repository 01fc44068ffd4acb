/*
 * Lists the user's exchange and lottery records, each row showing the item name, point price, an
 * optional exchange code, a status message and an expiry line. Records arrive wrapped in an
 * EntityList through setRecords. getView picks the status text from the record's channel and
 * result codes. It then compares today's date with the record's end date through
 * getCurrentDateString and compareExpiryDate to choose the expiry wording and the exchange code's
 * colour. The holder keeps the code view's starting colours so that rows whose date cannot be
 * compared can fall back to them.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.RecordOfConversionInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordOfConversionAdapter extends BaseAdapter {

	private Context context;
	private EntityList<RecordOfConversionInfo> records;
	/**
	 * Protected and built once in the constructor, then shared by every row's image request.
	 */
	protected DisplayImageOptions displayOptions;

	public RecordOfConversionAdapter(Context context) {
		this.context = context;
		initDisplayOptions();
	}

	private void initDisplayOptions() {
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_mall_default2)
				.showImageForEmptyUri(R.drawable.ic_mall_default2)
				.showImageOnFail(R.drawable.ic_mall_default2)
				.cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	public void setRecords(EntityList<RecordOfConversionInfo> records) {
		this.records = records;
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the same wrapper the adapter reads from.
	 */
	public EntityList<RecordOfConversionInfo> getRecords() {
		return this.records;
	}

	@Override
	public int getCount() {
		return records == null || records.getItems() == null ? 0 : records
				.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		// Only the upper bound is checked, so a position at or past the end gives null.
		return records == null || records.getItems() == null
				|| position >= records.getItems().size() ? null : records
				.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RecordOfConversionViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.lv_item_record_of_conversion, null);
			holder = new RecordOfConversionViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RecordOfConversionViewHolder) convertView.getTag();
		}
		
		// Unlike getItem, this reads the list directly, so it relies on records having been set
		// before the list binds rows.
		RecordOfConversionInfo info = records.getItems().get(position);
		// Status text is set only for the four channel/result pairs below. Any other pair, or an
		// empty field, shows none, also on a recycled row.
		holder.statusText.setText("");
		// Both codes must be non-empty before they are compared, since equals is called on each of
		// them.
		if (!(TextUtils.isEmpty(info.getAwardChannel()))
				&& !(TextUtils.isEmpty(info.getResult()))) {
			if (info.getAwardChannel().equals("1")
					&& info.getResult().equals("0")) {// 未兑换
				holder.statusText.setText("还没兑换哦，快去兑换吧!");
			} else if (info.getAwardChannel().equals("1")
					&& info.getResult().equals("1")) {// 已兑换
				holder.statusText.setText("已经兑换过咯！");
			} else if (info.getAwardChannel().equals("2")
					&& info.getResult().equals("0")) {//未中奖
				holder.statusText.setText("感谢参与抽奖，抱歉未中奖！");
			} else if (info.getAwardChannel().equals("2")
					&& info.getResult().equals("1")) {//已中奖
				holder.statusText.setText("哈哈，恭喜抽中奖咯！");
			}
		}

		holder.codeText.setText(info.getPointPrice());
		holder.nameText.setText(info.getItemName());// 兑换的商品名

		// The code line is hidden when there is no code and shown again otherwise, because a
		// recycled row may have hidden it.
		if (!TextUtils.isEmpty(info.getExchangeCode())) {
			holder.exchangeCodeText.setVisibility(View.VISIBLE);
			holder.exchangeCodeText.setText("兑换码："+info.getExchangeCode());// 兑换码:
		} else {
			holder.exchangeCodeText.setVisibility(View.GONE);
		}

		ImageLoader.getInstance().displayImage(info.getHomeUrl(), holder.iconImage, displayOptions, null);

		if (info.getUseEndDate() != null && info.getUseStatrDate() != null) {
			holder.timeText.setVisibility(View.VISIBLE);
		}

		// compareExpiryDate returns 1 for usable, -1 for expired and 0 when a date fails to parse.
		// On 0 the time text is cleared and the code colour returns to the layout default.
		if (compareExpiryDate(getCurrentDateString(), info.getUseEndDate()) == 1) {
			// An end date equal to today still counts as usable, since compareExpiryDate tests
			// with <=.
			holder.timeText.setText(info.getUseEndDate() + "后过期");
			holder.exchangeCodeText.setTextColor(convertView.getResources().getColor(R.color.colFF6138));
		} else if (compareExpiryDate(getCurrentDateString(),info.getUseEndDate()) == -1) {
			holder.timeText.setText(info.getUseEndDate() + "后过期(已过期)");
			holder.exchangeCodeText.setTextColor(convertView.getResources().getColor(R.color.colC2C2C6));
		} else {
			holder.timeText.setText("");
			// defaultCodeColors came from the layout when the holder was made, so this restores
			// the original colour even after a recycled row was tinted.
			holder.exchangeCodeText.setTextColor(holder.defaultCodeColors);
		}

		return convertView;
	}

	private static class RecordOfConversionViewHolder {
		private ImageView iconImage;
		private TextView nameText;
		private TextView codeText;
		private TextView timeText;
		private TextView statusText;
		private TextView exchangeCodeText;
		private ColorStateList defaultCodeColors;

		public RecordOfConversionViewHolder(View convertView) {
			nameText = (TextView) convertView
					.findViewById(R.id.record_of_conversion_tv_name);
			codeText = (TextView) convertView
					.findViewById(R.id.record_of_conversion_code);
			statusText = (TextView) convertView
					.findViewById(R.id.record_of_chang_code);
			timeText = (TextView) convertView
					.findViewById(R.id.record_of_conversion_time);
			iconImage = (ImageView) convertView
					.findViewById(R.id.record_of_conversion_icon);
			exchangeCodeText = (TextView) convertView
					.findViewById(R.id.record_of_code);
			// Read once at inflation, before any bind changes the colour.
			defaultCodeColors = exchangeCodeText.getTextColors();
		}

	}

	// 获取当前时间
	private String getCurrentDateString() {
		// Uses the same pattern compareExpiryDate parses with, so today parses back to the start
		// of the day and the two dates compare by whole day.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(new Date(System.currentTimeMillis()));
	}

	// 判断活动时间
	private int compareExpiryDate(String currentDate, String useEndDate) {
		// Starts at 0 and stays there if either parse throws, since the catch only prints the
		// stack trace.
		int value = 0;
		DateFormat ff = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date nowDate = ff.parse(currentDate);
			Date updateDate = ff.parse(useEndDate);
			// Both values are the start of their day. An end date one day before today gives -1,
			// and an end date of today gives 1.
			if (nowDate.getTime() > updateDate.getTime()) {// 今天大于使用结束时间，就是已经过期
				value = -1;
			} else if (nowDate.getTime() <= updateDate.getTime()) {// 今天日期小于等于使用结束时间，就是可以使用
				value = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}
