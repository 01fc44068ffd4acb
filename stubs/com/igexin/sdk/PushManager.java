package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GeTui push SDK (not served by any registry): there is no push service here, so no
 * message arrives; the feedback that the app sends for a message is kept.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    /** Feedback given to sendFeedbackMessage, as "taskId/messageId/actionId", oldest first. */
    public final List<String> feedback = new ArrayList<String>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    /** False before initialize or without a task or message id. */
    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (this.context == null || taskId == null || messageId == null) {
            return false;
        }
        feedback.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }
}
