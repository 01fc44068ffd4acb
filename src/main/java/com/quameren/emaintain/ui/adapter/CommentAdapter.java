/*
 * Feeds a list view with driver comments. setComments swaps in a new list and refreshes the view.
 * getView fills each new or recycled row with the comment's customer name, time and text through a
 * cached view holder.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.DriverComment;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setComments is called; while null the adapter reports zero rows.
     */
    private List<DriverComment> comments;

    public CommentAdapter(Context context){
        this.context=context;
    }
    @Override
    public int getCount() {
        return comments==null ? 0 : comments.size();
    }

    public DriverComment getCommentAt(int position){
        // Only the list itself is null-checked; a position outside it still throws from List.get.
        return comments == null ? null : comments.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCommentAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when the list is replaced.
        return position;
    }

    public void setComments(List<DriverComment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public List<DriverComment> getComments() {
        return comments;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        View view = convertView;

        // Only a newly inflated row runs the findViewById lookups; a recycled row already carries
        // its holder as its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.lv_item_driver_comments, null);
            holder = new CommentViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }

        // A null entry in the list would throw NullPointerException on the next lines.
        DriverComment comment = getCommentAt(position);
        holder.userView.setText(comment.getCustomerName());
        holder.timeView.setText(comment.getCreate_time());
        holder.contentView.setText(comment.getComment());

        return view;
    }

    private static class CommentViewHolder{
        TextView userView;
        TextView timeView;
        TextView contentView;

        public  CommentViewHolder(View view){
            userView=(TextView)view.findViewById(R.id.user);
            timeView=(TextView)view.findViewById(R.id.comment_time);
            contentView=(TextView)view.findViewById(R.id.comment_content);
        }
    }
}
