/*
 * Shows the chat conversations that contain messages in a ListView. The list comes from
 * setConversations before the view is built, and refresh reloads it from EMChatManager each time
 * the fragment resumes. On the first onCreateView, the layout is inflated, the list gets an empty
 * header, and the adapter is built on the conversation list. The users' details are then requested
 * from the server in one call, and a ConversationListHandler given this fragment handles the
 * reply. With no conversations, bindAdapter runs at once. Item clicks and long clicks go to
 * listeners that also receive this fragment.
 */
package com.quameren.emaintain.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.ConversationInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.ConversationListAdapter;
import com.quameren.emaintain.ui.callback.ChatCallback;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class ChatHisFragment extends BaseFragment {

    private View rootView;
    private ListView listView;
    ConversationListAdapter adapter;
    private List<EMConversation> conversations;
    ChatCallback callback;
    
    public void setCallback(ChatCallback callback) {
    	this.callback = callback;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once and the same rootView is returned afterwards, so the header,
        // adapter and server request are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_chat_history, container, false);
            initListView(rootView);
            initAdapter();
        }
        return rootView;
    }

    private void initListView(View view) {
        listView = (ListView) view.findViewById(R.id.chat_list);
        // The empty header shifts every position by one: ListView position 0 is the header, and
        // position 1 is conversations.get(0). It is added before the adapter is set in
        // bindAdapter.
        listView.addHeaderView(new View(getActivity()));
    }

    private void initAdapter() {
        // conversations must already be non-null here, because the adapter is built on it and
        // fetchUserInfos reads its size.
        adapter = new ConversationListAdapter(getActivity(), 1, conversations);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.colD9D9E2)));
        listView.setDividerHeight(1);
        // No divider is drawn under the empty header.
        listView.setHeaderDividersEnabled(false);
        fetchUserInfos();
    }

    final void bindAdapter() {
        listView.setAdapter(adapter);
        // An empty adapter hides the whole ListView.
        if (adapter.isEmpty()) {
            listView.setVisibility(View.GONE);
        } else {
        	listView.setVisibility(View.VISIBLE);
        }
        listView.setOnItemClickListener(new ChatHisItemClickListener(this));
        listView.setOnItemLongClickListener(new ChatHisItemLongClickListener(this));
    }

    /**
     * 获取联系人用户信息
     */
    private void fetchUserInfos() {
        List<String> userNames = new ArrayList<String>();
        int size = conversations.size();
        for (int i = 0; i < size; i++) {
            userNames.add(conversations.get(i).getUserName());
        }
        // With no conversations there is nothing to request, so the adapter is bound at once.
        if (userNames.size() == 0) {
        	bindAdapter();
		} else {
			// All user names go in a single request.
			ApiClient.SINGLETON.getUserInfos(userNames, new ConversationListHandler(this, getActivity()));
		}
    }

    /**
     * 刷新页面
     */
    public void refresh() {
        // 获取ConversationList
        List<EMConversation> loaded = loadConversations();
        // The first load keeps the fresh list. Later loads refill the existing list object, so the
        // list handed to the adapter in initAdapter receives the new contents.
        if (conversations == null) {
        	conversations = loaded;
        } else {
        	conversations.clear();
        	conversations.addAll(loaded);
        }
        // Before the view exists there is no adapter, so only the data is updated.
        if (adapter != null) {
        	adapter.notifyDataSetChanged();
        	listView.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns the sorted conversations that contain messages.
     */
    public static List<EMConversation> loadConversations() {
        // get all conversations
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // filter out the conversations without chat messages
        List<EMConversation> filteredConversations = new ArrayList<EMConversation>();
        for (EMConversation conversation : conversations.values()) {
            // Conversations with no messages are dropped.
            if (conversation.getAllMessages().size() != 0) {
                filteredConversations.add(conversation);
            }
        }
        // The list is sorted in place by ConversationTimeComparator.
        sortConversations(filteredConversations);
        return filteredConversations;
    }

    private static void sortConversations(List<EMConversation> conversations) {
        Collections.sort(conversations, new ConversationTimeComparator());
    }

    public void setConversations(List<EMConversation> conversations) {
        this.conversations = conversations;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded from EMChatManager whenever the fragment
        // returns to the foreground.
        refresh();
    }


    public interface OnUsersLoadedListener {
        void onUsersLoaded(List<ConversationInfo> users);
    }
}
