/*
 * Binds news comments to list rows showing the commenter name, date, floor number and comment
 * text. The comment list can be given at construction or later through setCommentList, which also
 * refreshes the list.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewsComment;

public class NewsCommentAdapter extends BaseAdapter {

    private EntityList<NewsComment> commentList;
    private Context context;

    public NewsCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets the list without notifying; nothing can be observing an adapter that is still being
     * built.
     */
    public NewsCommentAdapter(Context context, EntityList<NewsComment> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    public void setCommentList(EntityList<NewsComment> commentList) {
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    public EntityList<NewsComment> getCommentList() {
        return commentList;
    }

    @Override
    public int getCount() {
        // Zero rows when no list or no item list is set.
        return ((commentList == null || commentList.getItems() == null) ? 0 : commentList.getItems().size());
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    public NewsComment getComment(int position) {
        // Null when no list is set; otherwise the position indexes the item list directly.
        return ((commentList == null || commentList.getItems() == null) ? null
                : commentList.getItems().get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsCommentViewHolder holder;
        // Inflates and caches a holder only for new rows. Recycled rows reuse the holder kept in
        // their tag, which avoids repeated findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lv_item_news_comment, null);
            holder = new NewsCommentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewsCommentViewHolder) convertView.getTag();
        }

        NewsComment newsComment = commentList.getItems().get(position);
        holder.userNameView.setText(newsComment.getUserInfoName());
        holder.timeView.setText(newsComment.getCreateDate());
        // For example, floor 3 shows as " | 3楼".
        holder.floorView.setText(" | " + newsComment.getFloorNum() + "楼");
        // Every field is set on each bind, so nothing from a recycled row's previous comment
        // remains.
        holder.remarkView.setText(newsComment.getRemarks());

        return convertView;
    }

    private static class NewsCommentViewHolder {
        private TextView userNameView;
        private TextView timeView;
        private TextView floorView;
        private TextView remarkView;

        public NewsCommentViewHolder(View rootView) {
            this.userNameView = (TextView) rootView.findViewById(R.id.news_comment_lv_username);
            this.timeView = (TextView) rootView.findViewById(R.id.news_comment_lv_time);
            this.floorView = (TextView) rootView.findViewById(R.id.news_comment_lv_floor);
            this.remarkView = (TextView) rootView.findViewById(R.id.news_comment_lv_remark);
        }
    }
}
