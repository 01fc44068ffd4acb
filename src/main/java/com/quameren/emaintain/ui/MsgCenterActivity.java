/*
 * Runs the message center, which merges two sources: locally stored chat conversations, shown
 * through an added ChatHisFragment, and system and account status summaries taken from the
 * SyncTimes cache or fetched by a sync request. refresh loads the chats first and sets
 * hasLoadedChats, so a later showStatusMsgs can tell whether an empty status list means no
 * messages at all. The empty view appears only when both sources are empty. loadMessages, the
 * ChatCallback entry point, asks the server for the newest messages using the stored sync times,
 * and markMessageRead sends a status update for one item type.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SyncTimes;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.NewestMsgInfos;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.callback.ChatCallback;
import com.quameren.emaintain.ui.fragment.ChatHisFragment;
import com.quameren.emaintain.utils.DateUtils2;
import com.easemob.chat.EMConversation;

import java.util.List;

public class MsgCenterActivity extends BaseBackTitleActivity implements ChatCallback {

    public static final String tag = MsgCenterActivity.class.getSimpleName();

    protected MsgCenterView msgCenterView;

    @Override
    public void loadMessages() {
        // Both stored sync times are formatted with DateUtils2 and sent as the request's system
        // and account time parameters.
        long accSyncTime = SyncTimes.getAccSyncTime();
        long sysSyncTime = SyncTimes.getSysSyncTime();
        String accTime = DateUtils2.formatDateTime(accSyncTime);
        String sysTime = DateUtils2.formatDateTime(sysSyncTime);
        ApiClient.SINGLETON.getNewestMsg(UserSessionManager.getUserInfoId(),
                sysTime,
                accTime,
                new MsgCenterNewestCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContentView() {
        msgCenterView = new MsgCenterView(this);
        setContentView(msgCenterView);
    }

    @Override
    protected void setTitleViews() {
        title = "消息中心";

    }

    /**
     * Construction inflates the layout, wires the rows and calls refresh, so the screen starts
     * loading as soon as setContentView builds it.
     */
    class MsgCenterView extends FrameLayout {
        final MsgCenterActivity activity = MsgCenterActivity.this;


        private LinearLayout hasMsgLayout;

        LinearLayout systemMsgLayout;
        LinearLayout accountMsgLayout;

        ImageView systemTipPoint;
        ImageView accountTipPoint;

        private TextView systemTimeText;
        private TextView accountTimeText;
        private TextView systemContentText;
        private TextView accountContentText;

        private View noDataView;
        private TextView noDataTipText;

        //聊天记录
        private List<EMConversation> chatConversations;

        /**
         * Status summaries from the sync data; null until refresh or loadStatusInfo fills it, and
         * hasStatusInfo turns true at the same point.
         */
        List<NewestMsgInfos.NewestMsg> newestMsgs;

        /**
         * Set by refresh once the chats are read, so showStatusMsgs shows the empty view only
         * after the chat side is known.
         */
        private boolean hasLoadedChats = false;
        boolean hasStatusInfo = false;

        /**
         * The same listener instances serve both rows, for clicks and for long clicks.
         */
        private OnClickListener itemClickListener = new MsgCenterEntryClickListener(this);
        private OnLongClickListener itemLongClickListener = new MsgCenterLongClickListener(this);

        public MsgCenterView(Context context) {
            super(context);
            initViews();
            refresh();
        }

        private void initViews() {
            inflate(MsgCenterActivity.this, R.layout.activity_msgcenter, this);

            hasMsgLayout = (LinearLayout) findViewById(R.id.msgcenter_hasmsg_lay);

            systemMsgLayout = (LinearLayout) findViewById(R.id.msgcenter_systemMsg_lay);
            accountMsgLayout = (LinearLayout) findViewById(R.id.msgcenter_accountMsg_lay);

            systemTipPoint = (ImageView) findViewById(R.id.msgcenter_systemMsg_tipPoint);
            accountTipPoint = (ImageView) findViewById(R.id.msgcenter_accountMsg_tipPoint);


            systemTimeText = (TextView) findViewById(R.id.msgcenter_systemMsg_time);
            accountTimeText = (TextView) findViewById(R.id.msgcenter_accountMsg_time);
            systemContentText = (TextView) findViewById(R.id.msgcenter_systemMsg_content);
            accountContentText = (TextView) findViewById(R.id.msgcenter_accountMsg_content);

            noDataView = findViewById(R.id.comm_nodata_root);
            noDataTipText = (TextView) findViewById(R.id.comm_nodata_tip);

            systemMsgLayout.setOnClickListener(itemClickListener);
            accountMsgLayout.setOnClickListener(itemClickListener);
            systemMsgLayout.setOnLongClickListener(itemLongClickListener);
            accountMsgLayout.setOnLongClickListener(itemLongClickListener);


        }

        final void refresh() {
            // Chats are read, and hasLoadedChats is set, before any status code runs, since
            // showStatusMsgs depends on both.
            chatConversations = ChatHisFragment.loadConversations();
            hasLoadedChats = true;

            if (hasChats()) {
                // Whenever there is at least one conversation, a new ChatHisFragment is added with
                // this activity as its callback and with the loaded list.
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                ChatHisFragment fragment = new ChatHisFragment();
                fragment.setCallback(MsgCenterActivity.this);
                fragment.setConversations(chatConversations);
                t.add(R.id.msgcenter_chatlist_container, fragment);
                t.commit();

            } else if (hasStatusInfo) {
                // On the first refresh hasStatusInfo is still false, so this check only matters on
                // later calls.
                if (!hasStatusMsgs()) {
                    showEmptyView();

                }
            }

            NewestMsgInfos infos = SyncTimes.getNewestMsgInfos();
            // Cached info that has a status list is shown directly; if the info or its list is
            // missing, loadStatusInfo either reuses the cache or starts a sync.
            if (infos != null && infos.getMsgStatusInfo() != null) {
                hasStatusInfo = true;
                newestMsgs = infos.getMsgStatusInfo();
                showStatusMsgs();
            } else {
                loadStatusInfo();
            }

            // Final check after both sources: for example, zero conversations and a null or empty
            // status list give the empty view, while one conversation alone keeps the message
            // layout.
            if (!hasChats() && !hasStatusMsgs()) {
                showEmptyView();
            }

        }

        private void showEmptyView() {
            hasMsgLayout.setVisibility(GONE);
            noDataView.setVisibility(VISIBLE);
            noDataTipText.setText("暂无任何消息");

        }

        private void showMsgList() {
            hasMsgLayout.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
        }

        private boolean hasChats() {
            return chatConversations != null && chatConversations.size() > 0;

        }

        private boolean hasStatusMsgs() {
            return newestMsgs != null && newestMsgs.size() > 0;
        }

        private void loadStatusInfo() {
            NewestMsgInfos infos = SyncTimes.getNewestMsgInfos();
            // If cached info exists but has no status list, newestMsgs becomes null, which
            // showStatusMsgs then treats as empty; a sync request, with a callback built with this
            // view and the activity, goes out only when no info is cached.
            if (infos != null) {
                hasStatusInfo = true;
                newestMsgs = SyncTimes.getNewestMsgInfos().getMsgStatusInfo();
                showStatusMsgs();
            } else {
                SyncTimes.requestSyncWith(new MsgCenterNewestUpdateCallback(this, MsgCenterActivity.this));
            }
        }

        final void showStatusMsgs() {
            if (hasStatusMsgs()) {
                // Item type "1" fills the system row and "2" fills the account row; any other type
                // is skipped, and a later message of the same type overwrites the row an earlier
                // one filled.
                for (int i = 0; i < newestMsgs.size(); i++) {
                    NewestMsgInfos.NewestMsg msg = newestMsgs.get(i);
                    if ("1".equals(msg.getItemType())) {
                        showSystemMsg(msg);
                    } else if ("2".equals(msg.getItemType())) {
                        showAccountMsg(msg);
                    }

                }
            } else if (hasLoadedChats) {
                if (!hasChats()) {
                    showEmptyView();
                }
            }
        }


        private void showAccountMsg(NewestMsgInfos.NewestMsg msg) {
            // Status "0" hides the row; "1" shows it with its time and text and may raise the tip
            // dot; "2" shows it and clears the dot; any other status leaves the row visible with
            // whatever it showed before.
            if (isAccountRead(msg)) {
                accountMsgLayout.setVisibility(GONE);
            } else {
                accountMsgLayout.setVisibility(VISIBLE);
                if (isUnread(msg)) {

                    // The dot is switched on only while SyncTimes.hasNewAccMsg() returns false,
                    // and this branch never switches it off.
                    if (!SyncTimes.hasNewAccMsg()) {
                        accountTipPoint.setVisibility(VISIBLE);
                    }

                    accountTimeText.setText(msg.getLastDate());
                    accountContentText.setText(msg.getLastContent());
                } else if ("2".equals(msg.getStatus())) {
                    accountTipPoint.setVisibility(GONE);

                    accountTimeText.setText(msg.getLastDate());
                    accountContentText.setText(msg.getLastContent());
                }
            }
        }

        private boolean isAccountRead(NewestMsgInfos.NewestMsg msg) {
            return "0".equals(msg.getStatus());
        }

        private void showSystemMsg(NewestMsgInfos.NewestMsg msg) {
            // Same rules as the account row, with the same status check: "0" hides the row, "1"
            // shows it and may raise the dot depending on SyncTimes.hasNewSysMsg(), and "2" shows
            // it without the dot.
            if (isAccountRead(msg)) {
                systemMsgLayout.setVisibility(GONE);
            } else {
                systemMsgLayout.setVisibility(VISIBLE);

                if (isUnread(msg)) {
                    if (!SyncTimes.hasNewSysMsg()) {
                        systemTipPoint.setVisibility(VISIBLE);
                    }

                    systemTimeText.setText(msg.getLastDate());
                    systemContentText.setText(msg.getLastContent());
                } else if ("2".equals(msg.getStatus())) {
                    systemTipPoint.setVisibility(GONE);
                    systemTimeText.setText(msg.getLastDate());
                    systemContentText.setText(msg.getLastContent());

                }

            }
        }

        private boolean isUnread(NewestMsgInfos.NewestMsg msg) {
            return "1".equals(msg.getStatus());
        }


        public void markMessageRead(String itemType) {
            // The item type goes both to the request and to the handler, along with this view and
            // the activity.
            ApiClient.SINGLETON.updateMsgStatus(
                    UserSessionManager.getUserInfoId(),
                    itemType, new MsgDeleteResponseHandler(this, MsgCenterActivity.this, itemType));
        }

    }

}
