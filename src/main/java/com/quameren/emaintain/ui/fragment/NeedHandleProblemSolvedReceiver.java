/*
 * Reloads the need-handle list from page 0 when a broadcast with the problem-solved action arrives
 * with a true ischang extra. Any other action, or a missing or false extra, is ignored.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 问题处理状态变化的广播接收器
 */
class NeedHandleProblemSolvedReceiver extends BroadcastReceiver {

    final NeedHandleFragment fragment;

    NeedHandleProblemSolvedReceiver(NeedHandleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 收到已处理消息后,刷新需处理列表
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                "com.quameren.emaintain.ui.dialog.DCV_SolveProblem.datachang")) {

            // getBooleanExtra falls back to false, so an intent without the extra never triggers a
            // reload.
            boolean ischang = intent.getBooleanExtra("ischang", false);

            if (ischang) {
                fragment.programView.loadPage(0);
            }
        }
    }
}
