/*
 * Records touch activity on the header ad pager so that auto-scroll holds off. Every down, move,
 * up or cancel stamps lastScrollTime. Down and move pause scrolling, and up or cancel clears the
 * pause.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class AdTouchListener implements View.OnTouchListener {

    final NewsListFragment.NewsHeaderADFrame owner;

    AdTouchListener(NewsListFragment.NewsHeaderADFrame owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下的时候
                owner.lastScrollTime = System.currentTimeMillis();
                owner.scrollPaused = true;
                break;

            case MotionEvent.ACTION_UP:// 放开时
            case MotionEvent.ACTION_CANCEL:
                owner.lastScrollTime = System.currentTimeMillis();
                owner.scrollPaused = false;
                break;

            case MotionEvent.ACTION_MOVE:// 移动时，即滑动的时候
                owner.lastScrollTime = System.currentTimeMillis();
                owner.scrollPaused = true;
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still handles the swipe
        // itself.
        return false;
    }
}
