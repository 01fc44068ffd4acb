/*
 * Enables downward movement on the container only when the touched ScrollView sits at its top and
 * the container's scrollState is 1. It never consumes the touch, so the ScrollView still scrolls.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class ScrollBottomTouchListener implements View.OnTouchListener {

    final ScrollViewContainer container;

    ScrollBottomTouchListener(ScrollViewContainer container) {
        this.container = container;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScrollView sc = (ScrollView) v;
        if (sc.getScrollY() == 0 && container.scrollState == 1) {
            container.downEnabled = true;
        } else {
            container.downEnabled = false;
        }
        return false;
    }
}
