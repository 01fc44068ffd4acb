/*
 * Binds news items to list rows, filling in the title, a summary cut to a fixed length, an
 * attention count, a colored tag label, and a picture loaded through the shared ImageLoader.
 * Callers set the list through setNewsList and read it back unchanged through getNewsList.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.NewsList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class NewsAdapter extends BaseAdapter {

    private Activity activity;
    private NewsList<News> newsList;
    private DisplayImageOptions displayOptions;
    
    /**
     * Tags are matched by substring against this whole string. Any single tag here, or any
     * fragment of the string such as one that spans a dash, gets the highlight color.
     */
    final String specialTag = "官方-专题-促销-活动-优惠-号外";

    public NewsAdapter(Activity activity) {
        this.activity = activity;
        initDisplayOptions();
    }

    private void initDisplayOptions() {
        // Grey stands in while loading, for empty URLs and on failure. Pictures are scaled to fill
        // the view exactly, cached in memory and on disk, and faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.color.colBEBEBE)
                .showImageOnFail(R.color.colBEBEBE)
                .showStubImage(R.color.colBEBEBE)
                .cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public void setNewsList(NewsList<News> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public NewsList<News> getNewsList() {
        return newsList;
    }

    @Override
    public int getCount() {
        return ((newsList == null || newsList.getItems() == null) ? 0 : newsList.getItems().size());
    }

    @Override
    public Object getItem(int position) {
        return getNews(position);
    }

    public News getNews(int position) {
        // Returns null when no list or item list is set.
        return ((newsList == null || newsList.getItems() == null) ? null : newsList.getItems().get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsListViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.lv_item_news, null);
            holder = new NewsListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewsListViewHolder) convertView.getTag();
        }
        News news = newsList.getItems().get(position);

        holder.titleView.setText(news.getTitle());
        // A null summary is treated as empty, so the length logic below never sees null.
        String summary = news.getSummary() == null ? "" : news.getSummary();
        int summaryInitLength = summary.length();
        // Summaries of 28 characters or fewer show whole; longer ones keep the first 29 characters
        // and gain "...". For example, 40 characters give 29 plus "...", 28 give all 28, and an
        // empty summary gives length 0.
        int limitLength = TextUtils.isEmpty(summary) ? summaryInitLength : ((summaryInitLength <= 28) ? summaryInitLength : 29);
        String newsSummary = summary.substring(0, limitLength);
        newsSummary = summaryInitLength > 28 ? (newsSummary + "...") : newsSummary;
        holder.summaryView.setText(newsSummary);

        String attentionNumber = news.getAttentionNumber();
        // Only exactly "0" hides the count; any other value is shown with the 关注 suffix.
        if("0".equals(attentionNumber)){
            holder.attentionView.setVisibility(View.GONE);
        } else {
            holder.attentionView.setVisibility(View.VISIBLE);
            holder.attentionView.setText(attentionNumber + "关注");
        }
        String tagName = news.getTag();

        // An empty or null tag hides the label entirely.
        if(!TextUtils.isEmpty(tagName)){
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(tagName);

            // For example, a tag of 促销 is found in specialTag and gets colFB451F; any tag not
            // found gets col508DCF.
            if(specialTag.contains(tagName)){
                holder.tagView.setBackgroundColor(activity.getResources().getColor(R.color.colFB451F));
            } else {
                holder.tagView.setBackgroundColor(activity.getResources().getColor(R.color.col508DCF));
            }
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        // Every bind requests the picture, so a recycled row's ImageView is reassigned to the
        // current item's URL.
        ImageLoader.getInstance().displayImage(news.getPic(), holder.picView, displayOptions, null);

        return convertView;
    }

    private static class NewsListViewHolder {
        private TextView titleView;
        private TextView summaryView;
        private TextView attentionView;
        private TextView tagView;
        private ImageView picView;

        public NewsListViewHolder(View rootView) {
            this.titleView = (TextView) rootView.findViewById(R.id.news_lv_item_title);
            this.summaryView = (TextView) rootView.findViewById(R.id.news_lv_item_summary);
            this.tagView = (TextView) rootView.findViewById(R.id.news_lv_item_tag);
            this.attentionView = (TextView) rootView.findViewById(R.id.news_lv_item_attentionNum);
            this.picView = (ImageView) rootView.findViewById(R.id.news_lv_item_img);
        }
    }
}
