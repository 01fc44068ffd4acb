/*
 * Binds collected news items to list rows with title, summary, date and picture, showing each
 * row's delete button only in edit mode. A delete tap goes through NewsItemClickListener to
 * confirmDelete, whose DeleteNewsConfirmListener sends the server request. On success,
 * DeleteNewsCallback calls removeNews, which then notifies the delete listener. clearNews and
 * addNews change the held list in place, so a list with non-null items must be set first.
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
import com.quameren.emaintain.data.model.NewsColletion;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collection;

public class CollectNewsAdapter extends BaseAdapter {

    private boolean editMode;

    private CollectShopAdapter.OnItemRemovedListener deleteListener;
    private DisplayImageOptions displayOptions;
    private EntityList<NewsColletion> newsList;
    /**
     * Package-visible so DeleteNewsConfirmListener can pass it, cast to Activity, to the delete
     * callback.
     */
    Context context;

    public CollectNewsAdapter(Context context) {
        this.context = context;
        initDisplayOptions();
    }
    /**
     * A grey color stands in while loading, for empty URLs and on failure. Images are cached in
     * memory and on disk, sampled by powers of two, and faded in over 300 ms.
     */
    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
        .showStubImage(R.color.colBEBEBE)
        .showImageForEmptyUri(R.color.colBEBEBE)
        .showImageOnFail(R.color.colBEBEBE)
        .cacheInMemory()
        .cacheOnDisc()
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public void setNewsList(EntityList<NewsColletion> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public EntityList<NewsColletion> getNewsList() {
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

    /**
     * Null for a missing list or a position at or past the end; NewsItemClickListener reads rows
     * through here.
     */
    public NewsColletion getNews(int position) {
        return ((newsList == null || newsList.getItems() == null || position >= newsList.getItems().size()) ? null
                        : newsList.getItems().get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clearNews() {
        // Empties the item list itself, so any holder of the same EntityList from getNewsList sees
        // it cleared too.
        newsList.getItems().clear();
        notifyDataSetChanged();
    }

    public boolean addNews(Collection<NewsColletion> news) {
        // Appends after the existing items and returns addAll's result, which is true only if the
        // list changed.
        boolean addResult = newsList.getItems().addAll(news);
        notifyDataSetChanged();
        return addResult;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectNewsViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_collect_news, null);
            holder = new CollectNewsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectNewsViewHolder) convertView.getTag();
        }
        NewsColletion news = newsList.getItems().get(position);
        holder.titleView.setText(news.getTitle());
        holder.summaryView.setText(news.getSummary());
        holder.timeView.setText(news.getCreateDate());
        if(editMode){
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        // Rewritten on each bind so a recycled row's delete button reports the position it now
        // shows.
        holder.deleteView.setTag(position);
        holder.deleteView.setOnClickListener(itemClickListener);
        ImageLoader.getInstance().displayImage(news.getPic(), holder.picView, displayOptions, null);
        return convertView;
    }

    private View.OnClickListener itemClickListener = new NewsItemClickListener(this);

    private static class CollectNewsViewHolder {
        private TextView titleView;
        private TextView summaryView;
        private TextView timeView;
        private ImageView picView;
        private ImageView deleteView;

        public CollectNewsViewHolder(View rootView) {
            this.titleView = (TextView) rootView.findViewById(R.id.news_colletion_carnews_title);
            this.summaryView = (TextView) rootView.findViewById(R.id.news_colletion_carnews_summry);
            this.timeView = (TextView) rootView.findViewById(R.id.news_colletion_carnews_time);
            this.picView = (ImageView) rootView.findViewById(R.id.news_colletion_carnews_img);
            this.deleteView = (ImageView) rootView.findViewById(R.id.news_colletion_delete_btn);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Rebinds all rows so the delete buttons appear or hide at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Opens the confirmation dialog only; nothing is sent until the user confirms.
     */
    final void confirmDelete(final int position, final String newsId) {
        DialogUtils.showDialog(context).showTitle("删除确认提示").setOkButton("确定").setCancelButton("取消")
                .setMessage("确定要删除吗?").setCallback(new DeleteNewsConfirmListener(this, newsId, position));
    }

    /**
     * Called by DeleteNewsCallback with the position captured at tap time. An index now out of
     * range throws inside the try and is logged, with the list unchanged.
     */
    protected synchronized void removeNews(int position) {
        if (!isEmpty()) {
            try {
                newsList.getItems().remove(position);
                notifyDataSetChanged();
                deleteListener.onItemRemoved();
            } catch (Exception e) {
                LogUtil.logStackTrace(e);
            }
        }
    }

    /**
     * Receives onItemRemoved after each successful removeNews.
     */
    public void setDeleteListener(CollectShopAdapter.OnItemRemovedListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
