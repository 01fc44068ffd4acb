/*
 * Shows a page of news records as rows with a picture, title, summary and creation time. The
 * records arrive wrapped in an EntityList through setRecords. Every count and lookup reads through
 * records.getItems(), returning zero or null when the wrapper or its list is missing. Images load
 * through the shared ImageLoader, with one options object and one loading listener reused for
 * every row.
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
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.News;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class NewsAdapter2 extends BaseAdapter{

	private Context context;
	private DisplayImageOptions displayOptions;
	private EntityList<News> records;
	
	/**
	 * One listener instance, built with this adapter, is passed along with every row's image
	 * request.
	 */
	private SimpleImageLoadingListener imageLoadingListener = new NewsImageLoadingListener(this);
	
	public NewsAdapter2(Context context){
		this.context = context;
		initDisplayOptions();
	}
	
	public void setRecords(EntityList<News> records) {
		this.records = records;
		notifyDataSetChanged();
	}
	
	public List<News> getRecords() {
		// Returns null when no records have been set, otherwise whatever getItems() gives.
		return records == null ? null : records.getItems();
	}
	
	private void initDisplayOptions() {
		// The options are fixed at construction, and the fade-in runs for 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
								.showStubImage(R.drawable.ic_lv_item_loading_default)// 加载中图
								.showImageForEmptyUri(R.drawable.ic_lv_item_loading_default)// uri 为空
								.showImageOnFail(R.drawable.ic_lv_item_loading_default)// 失败
								.cacheInMemory()// 开启内存缓存
								.cacheOnDisc()// 开启硬盘缓存
								.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//缩放比例
								.bitmapConfig(Bitmap.Config.RGB_565)//解码策略
								.displayer(new FadeInBitmapDisplayer(300)).build();// 设置渐现
	}

	@Override
	public int getCount() {
		return records == null || records.getItems() == null ?0:records.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public News getItemAt(int position){
		// Only the upper bound is checked: a position at or past the end gives null instead of
		// throwing.
		return records == null || records.getItems() == null ||  position >= records.getItems().size() ? null : records.getItems().get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder viewHolder;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.lv_item_search_news, null);
			viewHolder = new NewsViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (NewsViewHolder)convertView.getTag();
		}
		
		News news = getItemAt(position);
		// A null item leaves the row's views as they were last bound.
		if(news != null){
			// The summary goes into fromText and the title into msgText.
			viewHolder.fromText.setText(news.getSummary());
			viewHolder.msgText.setText(news.getTitle());
			viewHolder.timeText.setText(news.getCreateDate());
			// The default loading drawable shows while the image loads, when the pic URI is empty,
			// and when loading fails.
			ImageLoader.getInstance().displayImage(news.getPic(),viewHolder.picImage, displayOptions, imageLoadingListener);
		}
		
		return convertView;
	}
	
	private static class NewsViewHolder{
		public NewsViewHolder(View convertView) {
			picImage = (ImageView)convertView.findViewById(R.id.search_news_img);	
			msgText = (TextView)convertView.findViewById(R.id.search_news_msg);
			fromText = (TextView)convertView.findViewById(R.id.search_news_from);
			timeText = (TextView)convertView.findViewById(R.id.search_news_time);
		}
		private ImageView picImage;
		private TextView msgText;
		private TextView fromText;
		private TextView timeText;
	}
}
