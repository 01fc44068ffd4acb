/*
 * Enables upward movement on the container only when the touched ScrollView is scrolled fully down
 * and scrollState is 0. Fully down means scrollY equals the child's height minus the view's
 * height, e.g. 1500 - 800 = 700. The touch is never consumed.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class ScrollTopTouchListener implements View.OnTouchListener {

    final ScrollViewContainer container;

    ScrollTopTouchListener(ScrollViewContainer container) {
        this.container = container;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScrollView sc = (ScrollView) v;
        int height = sc.getMeasuredHeight();
        int scrollViewMeasuredHeight = sc.getChildAt(0).getMeasuredHeight();
        if(sc.getScrollY() == (scrollViewMeasuredHeight - height) && container.scrollState == 0){
            container.upEnabled =  true;
        }else{
            container.upEnabled =  false;
        }
        return false;
    }

}
