package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

import java.util.Hashtable;

/**
 * Stand-in for the Easemob chat SDK (not served by any registry): a chat service is not rebuilt.
 * Login takes any non-empty user name and password (there is no chat server to ask) and answers on
 * the main thread; the conversations are a local store on this device, filled by saveMessage and sendMessage.
 */
public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String currentUser;
    private String currentUserNick;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(final String userName, String password, final EMCallBack callback) {
        final boolean ok = userName != null && !userName.isEmpty() && password != null && !password.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    currentUser = userName;
                    callback.onSuccess();
                } else {
                    callback.onError(-1, "user name or password empty");
                }
            }
        });
    }

    public void logout(final EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /** False when nobody is logged in. */
    public boolean updateCurrentUserNick(String nick) {
        if (currentUser == null) {
            return false;
        }
        currentUserNick = nick;
        return true;
    }

    /** The store is in memory: there is nothing more to load. */
    public void loadAllConversations() {
    }

    /** Keeps a message in the conversation with its other party (the sender of a received message). */
    public void saveMessage(EMMessage message) {
        String other = message.direct == EMMessage.Direct.RECEIVE ? message.getFrom() : message.getTo();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(other);
            if (conversation == null) {
                conversation = new EMConversation(other, false);
                conversations.put(other, conversation);
            }
            conversation.addMessage(message);
        }
    }

    /** There is no chat server to deliver to: the message is kept in its conversation and the send succeeds. */
    public void sendMessage(EMMessage message, final EMCallBack callback) {
        saveMessage(message);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String userName, boolean isGroup) {
        return conversations.remove(userName) != null;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }
}
