/*
 * Lists points-mall items with name, description, point price, a channel label and an image loaded
 * asynchronously through Universal Image Loader. The display options are built once in the
 * constructor and shared by every row. setMalls replaces the data and refreshes the list.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.MallInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

//积分商城
public class IntegralMallAdapter extends BaseAdapter {

	private List<MallInfo> malls;
	private Context context;
	/**
	 * Protected so subclasses can reach it; it is built once by initDisplayOptions in the
	 * constructor.
	 */
	protected DisplayImageOptions displayOptions;

	public IntegralMallAdapter(Context context) {
		this.context = context;
		initDisplayOptions();
	}

	public void setMalls(List<MallInfo> malls) {
		this.malls = malls;
		notifyDataSetChanged();
	}

	public List<MallInfo> getMalls() {
		return malls;
	}

	private void initDisplayOptions() {
		// One placeholder drawable serves as the stub, empty-URI and failure image. Memory and
		// disc caching, power-of-two downsampling and RGB_565 reduce memory per bitmap, and each
		// image fades in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_mall_default2)
				.showImageForEmptyUri(R.drawable.ic_mall_default2)
				.showImageOnFail(R.drawable.ic_mall_default2).cacheInMemory()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getMall and getView are reached only for positions below
		// the list size.
		return malls == null ? 0 : malls.size();
	}

	public MallInfo getMall(int index) {
		// No null check here; this relies on getCount returning 0 while malls is null.
		return malls.get(index);
	}

	@Override
	public Object getItem(int position) {
		return getMall(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntegralMallViewHolder holder = null;

		if (convertView == null) {
			convertView = View
					.inflate(context, R.layout.lv_item_integralmall, null);
			holder = new IntegralMallViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (IntegralMallViewHolder) convertView.getTag();
		}
		MallInfo mall = malls.get(position);
		holder.nameView.setText(mall.getName());
		holder.descriptionView.setText(mall.getDescription());
		holder.codeView.setText(mall.getPointPrice());
        // Only channels "1" (兑换) and "2" (抽奖) set a label. Any other channel, or null, clears it.
        if("1".equals(mall.getAwardChannel())){
        	  holder.awardChannelView.setText("兑换");
        }else if("2".equals(mall.getAwardChannel())){
      	  holder.awardChannelView.setText("抽奖");
        }else{
      	  holder.awardChannelView.setText("");
        }
		// Called on every bind, so a recycled ImageView is pointed at this row's URL and shows the
		// stub until the image loads.
		ImageLoader.getInstance().displayImage(mall.getHomeUrl(), holder.imageView,
				displayOptions, null);
		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row.
	 */
	private static class IntegralMallViewHolder {
		private TextView nameView;
		private TextView descriptionView;
		private TextView codeView;
		private TextView awardChannelView;
		private ImageView imageView;
		public IntegralMallViewHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.mIntegralMallName);
			descriptionView = (TextView) view.findViewById(R.id.mIntegralMallDese);
			codeView = (TextView) view.findViewById(R.id.mIntegralMallCode);
			awardChannelView = (TextView) view.findViewById(R.id.mIntegralMallawardChannel);
			imageView = (ImageView) view.findViewById(R.id.mIntegralMallIm);
		}
	}
}
