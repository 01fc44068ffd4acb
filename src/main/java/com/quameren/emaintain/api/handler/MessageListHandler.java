/*
 * Parses a message-list JSON response into an EntityList of Message items, logs the result, and
 * passes it to onMessages, an empty hook for subclasses. The generic type that Gson needs comes
 * from MessageListTypeToken.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.Message;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * ClassName: MessageListHandler
 * Description: 消息列表的结果回调
 */
public class MessageListHandler extends BaseHttpHandler {
    public final static String TAG = MessageListHandler.class.getSimpleName();

    public MessageListHandler() {
        super();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        // A new Gson and a new type token are built for each response, and the token is given this
        // handler.
        EntityList<Message> bussinesses = gson.fromJson(
                response.toString(),
                new MessageListTypeToken(this).getType()
        );
        // The whole parsed list is logged through its toString before the hook is called.
        LogUtil.info(TAG, "bussinesses:" + bussinesses);
        onMessages(bussinesses);
    }

    /**
     * 当获取通知列表完成时
     */
    protected void onMessages(EntityList<Message> messages) {
    }
}
