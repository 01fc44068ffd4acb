/*
 * On every touch of the user center list, posts to the default EventBus the Boolean returned by
 * AttachUtil.isScrollViewAttach for the fragment's scroll view, so subscribers of that event type
 * receive it.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import github.chenupt.dragtoplayout.AttachUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理用户中心列表的滑动事件
 */
class MyCenterTouchListener implements View.OnTouchListener {

    final MyCenterFragment fragment;

    MyCenterTouchListener(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        //判断用户列表是否滑动到顶部,并将此状态发送出去
        EventBus.getDefault().post(AttachUtil.isScrollViewAttach(fragment.scrollView));
        // Returning false leaves the touch unconsumed, so the scroll view still handles its own
        // scrolling.
        return false;
    }
}
