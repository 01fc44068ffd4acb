/*
 * Lists the chat conversations held by the chat SDK that contain at least one message, sorted by a
 * comparator, with an edit mode the adapter uses for deleting them. onCreate builds the list and
 * adapter, then asks the server for user info on each conversation's user name, passing a response
 * handler. The list view gets its adapter only when bindAdapter runs. onResume reloads the same
 * list in place so the adapter picks up changes.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.ConversationListAdapter;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * 咨询历史列表
 */
public class ChatHistoryActivity extends BaseBackTitleActivity {
    ListView listView;
    View emptyView;
    TextView emptyText;
    ConversationListAdapter adapter;
    /**
     * Shared with the adapter; reloads clear and refill this instance rather than replacing it, so
     * the adapter keeps seeing current data.
     */
    private List<EMConversation> conversations = new ArrayList<EMConversation>();
    private ConversationListAdapter.OnConversationDeletedListener selectListener = new ChatHistoryEmptyListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter exists before super.onCreate, so it is ready for setTitleViews, which reads
        // adapter.isEmpty().
        conversations.addAll(loadConversations());
        adapter = new ConversationListAdapter(this, 1, conversations);
        adapter.setOnConversationDeletedListener(selectListener);
        super.onCreate(savedInstanceState);
        listView = (ListView) findViewById(R.id.chat_list);
        // Empty header added before any adapter is set; it shifts the item positions seen by click
        // listeners by one.
        listView.addHeaderView(new View(getBaseContext()));
        emptyView = findViewById(R.id.comm_nodata_root);
        emptyText = (TextView) findViewById(R.id.comm_nodata_tip);
        fetchUserInfo();
    }

    /**
     * Attaches the adapter and swaps to the empty placeholder when it has no rows.
     */
    final void bindAdapter() {
        listView.setAdapter(adapter);
        if (adapter.isEmpty()) {
            emptyText.setText("暂无聊天记录");
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        listView.setOnItemClickListener(new ChatHistoryItemClickListener(this));
    }

    private void fetchUserInfo() {
        List<String> userNames = new ArrayList<String>();
        int size = conversations.size();
        for (int i = 0; i < size; i++) {
            userNames.add(conversations.get(i).getUserName());
        }
        // With no conversations no request is made, and the placeholder is shown directly.
        if (userNames.size() == 0) {
            emptyText.setText("暂无聊天记录");
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            ApiClient.SINGLETON.fetchUserInfos(userNames, new ChatHistoryConversationHandler(this, this));
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_chat_history);
    }

    @Override
    protected void setTitleViews() {
        title = "聊天记录";
        if (!adapter.isEmpty()) {// 在没有聊天记录时，隐藏编辑按钮
            titleRightBtn.setVisibility(View.VISIBLE);
        }
        titleRightBtn.setText("编辑");
    }

    @Override
    protected void onTitleRightBtnClick() {
        // The button's own label holds the mode: "编辑" switches edit mode on and relabels it "完成",
        // any other label switches it off.
        if ("编辑".equals(titleRightBtn.getText().toString().trim())) {
            adapter.setEditMode(true);
            titleRightBtn.setText("完成");
        } else {
            adapter.setEditMode(false);
            titleRightBtn.setText("编辑");
        }
    }

    public void reloadConversations() {
        conversations.clear();
        conversations.addAll(loadConversations());
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private List<EMConversation> loadConversations() {
        Hashtable<String, EMConversation> conversationDic = EMChatManager.getInstance().getAllConversations();
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (EMConversation conversation : conversationDic.values()) {
            // Conversations with no messages are left out of the list.
            if (conversation.getAllMessages().size() != 0) {
                list.add(conversation);
            }
        }
        sortConversations(list);
        return list;
    }

    private void sortConversations(List<EMConversation> list) {
        Collections.sort(list, new ConversationTimeComparator(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so on first start the conversations are loaded twice.
        reloadConversations();
    }

}
