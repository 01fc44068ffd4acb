/*
 * Lists chat conversations with a display name, an unread marker, the last message's text and
 * time, and a delete button shown only in edit mode. Two lists are kept: conversations is the list
 * handed to ArrayAdapter and so drives what is displayed, while allConversations is a separate
 * copy that the filter searches and restores from. Deletion runs from the delete button through
 * ConversationDeleteClickListener and ConversationDeleteCallback to deleteConversation2. Nicknames
 * from setNickNames replace raw user names where a mapping exists.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.easemobchat.SmileUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationListAdapter extends ArrayAdapter<EMConversation> {

	/**
	 * The same list object given to the ArrayAdapter constructor, so refilling it in
	 * publishResults changes the displayed rows.
	 */
	private List<EMConversation> conversations;

	Context context;
	private LayoutInflater inflater;
	/**
	 * Copied once at construction and trimmed by deleteConversation2; an empty filter prefix
	 * restores the display from it.
	 */
	private List<EMConversation> allConversations;
	private ConversationFilter filter;
	private Map<String, String> nickNames = new HashMap<String, String>();
	private OnConversationDeletedListener conversationDeletedListener;
	private boolean editMode = false;

	public ConversationListAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
		super(context, textViewResourceId, objects);
		this.conversations = objects;
		allConversations = new ArrayList<EMConversation>();
		allConversations.addAll(objects);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Copies the entries into the adapter's own map, so later changes to the caller's map are not
	 * seen.
	 */
	public void setNickNames(Map<String, String> nickNames) {
		if (this.nickNames.size() > 0) {
			this.nickNames.clear();
		}
		this.nickNames.putAll(nickNames);
	}

	public String getNickName(String toChatUsername) {
		return this.nickNames.get(toChatUsername);
	}

	/**
	 * 获取item的布局
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_item_chat_history_4_msgcenter, parent, false);
		}
		ConversationViewHolder holder = (ConversationViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ConversationViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.chat_lv_item_name);
			holder.unreadView = convertView.findViewById(R.id.chat_lv_item_unread_msg_number);
			holder.messageView = (TextView) convertView.findViewById(R.id.chat_lv_item_message);
			holder.timeView = (TextView) convertView.findViewById(R.id.chat_lv_item_time);
			holder.deleteView = convertView.findViewById(R.id.chat_lv_item_del);
			convertView.setTag(holder);
		}

		EMConversation conversation = getItem(position);
		String username = conversation.getUserName();

		String nickName = nickNames.get(username);
		if (nickName != null) {
			holder.nameView.setText(nickName);
		} else {
			holder.nameView.setText(username);
		}

		if (conversation.getUnreadMsgCount() > 0) {
			holder.unreadView.setVisibility(View.VISIBLE);
		} else {
			holder.unreadView.setVisibility(View.INVISIBLE);
		}

		// The tag is refreshed to the current position because recycled rows keep old tags;
		// outside edit mode the listener is cleared as well as the button hidden.
		if (editMode) {
			holder.deleteView.setTag(position);
			holder.deleteView.setOnClickListener(new ConversationDeleteClickListener(this));
			holder.deleteView.setVisibility(View.VISIBLE);
		} else {
			holder.deleteView.setOnClickListener(null);
			holder.deleteView.setVisibility(View.GONE);
		}

		if (conversation.getMsgCount() != 0) {
			// 把最后一条消息的内容作为item的message内容
			EMMessage lastMessage = conversation.getLastMessage();
			holder.messageView.setText(SmileUtils.getSmiledText(getContext(), buildLastMessageText(lastMessage,
					getContext())), TextView.BufferType.SPANNABLE);

			holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
		}

		return convertView;
	}

	/**
	 * Picks preview text by message type: a received location formats location_recv with the
	 * sender, a sent one uses the location prefix; an image gives the picture label plus file
	 * name; voice gives the voice label; text gives the body, prefixed with the voice-call label
	 * when is_voice_call is true. Any other type yields an empty string and logs to standard
	 * error.
	 */
	private String buildLastMessageText(EMMessage message, Context ctx) {
		String ret = "";
		switch (message.getType()) {
		case LOCATION:
			ret = message.direct == EMMessage.Direct.RECEIVE ? String.format(getString2(ctx, R.string.location_recv),
					message.getFrom()) : getString2(ctx, R.string.location_prefix);
			break;
		case IMAGE:
			ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
			ret = getString2(ctx, R.string.picture) + imageBody.getFileName();
			break;
		case VOICE:
			ret = getString2(ctx, R.string.voice);
			break;
		case TXT:
			boolean is_voice_call = message.getBooleanAttribute("is_voice_call", false);
			if(!is_voice_call){
				ret = ((TextMessageBody) message.getBody()).getMessage();
			}else{
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				ret = getString2(ctx, R.string.voice_call) + txtBody.getMessage();
			}
			break;
		default:
			System.err.println("error, unknow type");
		}
		
		return ret;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * 删除选中位置的会话
	 * 
	 * @param position
	 */
	public void deleteConversation2(int position) {
		// Removed from the chat manager, from the display list through ArrayAdapter.remove and
		// from allConversations, so a later filter pass cannot bring it back; the listener is told
		// after the lists change.
		EMConversation conversation = getItem(position);
		EMChatManager.getInstance().deleteConversation(conversation.getUserName(), conversation.isGroup());
		remove(conversation);
		allConversations.remove(conversation);
		notifyDataSetChanged();
		
		if( conversationDeletedListener != null ){
			conversationDeletedListener.onConversationDeleted();
		}
		
	}

	String getString2(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new ConversationFilter(allConversations);
		}
		return filter;
	}

	private class ConversationFilter extends Filter {
		List<EMConversation> mOriginalValues = null;

		public ConversationFilter(List<EMConversation> mList) {
			mOriginalValues = mList;
		}

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			if (mOriginalValues == null) {
				mOriginalValues = new ArrayList<EMConversation>();
			}
			// A null or empty prefix returns the whole allConversations list, undoing any earlier
			// filter.
			if (prefix == null || prefix.length() == 0) {
				results.values = allConversations;
				results.count = allConversations.size();
			} else {
				String prefixString = prefix.toString();
				final int count = mOriginalValues.size();
				final ArrayList<EMConversation> newValues = new ArrayList<EMConversation>();

				for (int i = 0; i < count; i++) {
					final EMConversation value = mOriginalValues.get(i);
					String username = value.getUserName();

					// 如果是群聊，获取群聊名称，否则获取username
					EMGroup group = EMGroupManager.getInstance().getGroup(username);
					// When the group manager returns a group for this name, its group name is
					// matched instead.
					if (group != null) {
						username = group.getGroupName();
					}

					// Matching is case-sensitive: a name matches if it, or any space-separated
					// word in it, starts with the prefix; with prefix "Ser", "Car Service" fails
					// the first test but its word "Service" matches, and the break stops it being
					// added twice.
					if (username.startsWith(prefixString)) {
						newValues.add(value);
					} else {
						final String[] words = username.split(" ");
						final int wordCount = words.length;

						// Start at index 0, in case username starts with space(s)
						for (int k = 0; k < wordCount; k++) {
							if (words[k].startsWith(prefixString)) {
								newValues.add(value);
								break;
							}
						}
					}
				}
				results.values = newValues;
				results.count = newValues.size();
			}
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the UI thread after performFiltering; the display list is refilled in place,
			// and an empty result invalidates the data set instead of just reporting a change.
			conversations.clear();
			conversations.addAll((List<EMConversation>) results.values);
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}

		}

	}

	private static class ConversationViewHolder {
		TextView nameView;
		View unreadView;
		TextView messageView;
		TextView timeView;
		View deleteView;
	}

	public static interface OnConversationDeletedListener {
		public void onConversationDeleted();
	}
	
	public void setOnConversationDeletedListener(OnConversationDeletedListener listener) {
		conversationDeletedListener = listener;
	}
}
