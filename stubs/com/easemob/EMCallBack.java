package com.easemob;

/**
 * Stand-in for the Easemob chat SDK (not served by any registry): the outcome of a chat call.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
