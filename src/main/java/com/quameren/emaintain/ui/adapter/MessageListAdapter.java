/*
 * Binds message center rows and holds the edit-mode flag that switches each row's button between
 * opening and deleting. Opening goes through MessageClickListener, which calls markRead for an
 * unread message and then openMessage. markRead sends the read status to the server, and
 * MarkReadResponseHandler later sets the flag locally and redraws. setMessages and setEditMode
 * both redraw, so rows pick up the new data or the new button label.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.Message;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.MsgDetailActivity;
import com.quameren.emaintain.ui.WebViewActivity;

/**
 * Adapter for the message center; the detail button marks unread messages read and opens them,
 * and in edit mode hands the message to the item listener to delete.
 */
public class MessageListAdapter extends BaseAdapter {
	
	private EntityList<Message> messages;
	/**
	 * Package-private because MessageClickListener calls it directly in edit mode, so it must be
	 * set before a button is pressed in edit mode.
	 */
	MessageItemListener itemListener;
	private boolean editMode = false;
	private Context context;

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	public MessageListAdapter(Context context) {
		this.context = context;
	}
	
	public void setMessages(EntityList<Message> messages) {
		this.messages = messages;
		this.notifyDataSetChanged();
	}
	
	public EntityList<Message> getMessages() {
		return messages;
	}
	
	@Override
	public int getCount() {
		return messages == null || messages.getItems() == null ? 0 : messages.getItems().size();
	}

	public Message getMessage(int position) {
		// Returns null when there is no data or the position is at or past the end of the items.
		if (messages == null || messages.getItems() == null || position >= messages.getItems().size()) {
			return null;
		}
		return messages.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setEditMode(boolean value) {
		this.editMode = value;
		this.notifyDataSetChanged();
	}
	
	public boolean isEditMode() {
		return this.editMode;
	}
	
	public void setItemListener(MessageItemListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageItemHolder messageItemHolder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_item_msgcenter, null);
			messageItemHolder = new MessageItemHolder(convertView);
			convertView.setTag(messageItemHolder);
		} else {
			messageItemHolder = (MessageItemHolder) convertView.getTag();
		}
		
		Message msg = messages.getItems().get(position);
		messageItemHolder.titleView.setText(msg.getTitle());
		messageItemHolder.contentView.setText(msg.getRemarks());
		messageItemHolder.dateView.setText(msg.getSendDate());		
		// A read message (flag 1) gets a disabled title and any other flag gets an enabled one; in
		// edit mode the title keeps the state it last had.
		if(!editMode) {
			if(msg.isRead() == 1) {
				messageItemHolder.titleView.setEnabled(false);
			} else {
				messageItemHolder.titleView.setEnabled(true);
			}
		}
		// A new listener on every bind, so a recycled row's button opens (in edit mode deletes) the
		// message it shows now.
		messageItemHolder.detailButton.setText(editMode ? R.string.msg_delete : R.string.msg_detail);
		messageItemHolder.detailButton.setOnClickListener(new MessageClickListener(this, msg));
		return convertView;
	}

    private static class MessageItemHolder {
    	
    	TextView titleView;
        TextView contentView;
        TextView dateView;
        TextView detailButton;
        
        public MessageItemHolder(View convertView) {
            contentView = (TextView)convertView.findViewById(R.id.msgcenter_lv_item_content);
            titleView = (TextView)convertView.findViewById(R.id.msgcenter_lv_item_ititle);
            dateView = (TextView)convertView.findViewById(R.id.msgcenter_lv_item_isenddate);
            detailButton = (TextView)convertView.findViewById(R.id.msgcenter_lv_item_igomsgdetail);
        }
    }
    
    public interface MessageItemListener {
		/**
		 * MessageClickListener passes the message's list position here, or -1 if the message is no
		 * longer in the list.
		 */
		void onItemAction(Message message, int type);
	}
    
    void markRead(Message message){
		ApiClient.SINGLETON
				.updateMessageReadStatus(UserSessionManager.getUserInfoId(), "" + message.getMessageId(), "1", new MarkReadResponseHandler(this, message));
    }
    
    final void openMessage(Message message){
    	// 如果消息的url存在那么就使用WebViewActiviyshow页面，否则显示原来内容显示页面
        if (TextUtils.isEmpty(message.getMessageUrl())) {
            Intent i = new Intent(this.context, MsgDetailActivity.class);
            // The id is passed as a string extra under "key_msgId", so the detail screen must read
            // it back as a string.
            i.putExtra("key_msgId", String.valueOf(message.getMessageId()));
            context.startActivity(i);
        } else {
            WebViewActivity.start(context, message.getMessageUrl());
        }
    }

}
