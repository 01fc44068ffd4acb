/*
 * Handler for NewsPicActivity's save-picture work that turns message codes into toasts: 0 means
 * saving to the gallery failed, 1 saved, 2 download failed; any other code is ignored.
 */
package com.quameren.emaintain.ui;

import android.os.Handler;
import android.os.Message;

import com.quameren.emaintain.ui.dialog.ToastUtil;

class NewsPicHandler extends Handler {

    final NewsPicActivity activity;

    NewsPicHandler(NewsPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ToastUtil.showToastDefault("保存到相册失败");
                break;
            case 1:
                ToastUtil.showToastDefault("成功保存到相册");
                break;
            case 2:
                ToastUtil.showToastDefault("下载失败");
                break;
            default:
                break;
        }
    }
}
