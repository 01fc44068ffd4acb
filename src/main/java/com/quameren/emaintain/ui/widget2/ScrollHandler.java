package com.quameren.emaintain.ui.widget2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * Each message moves the container one 10px step toward the target page, then requests a layout.
 * For example, a containerHeight of 1000 takes 100 messages.
 */
@SuppressLint("HandlerLeak") class ScrollHandler extends Handler {

    final ScrollViewContainer container;

    ScrollHandler(ScrollViewContainer container) {
        this.container = container;
    }

    @Override
    public void handleMessage(Message msg) {
        // At offset 0 no step is taken; once the animation has ended (state neither
        // STATE_EXPANDED nor STATE_COLLAPSED) the timer is stopped. A layout is still requested
        // below.
        if(container.offsetY != 0 || (container.state != ScrollViewContainer.STATE_EXPANDED && container.state != ScrollViewContainer.STATE_COLLAPSED)){
            // STATE_EXPANDED moves up toward -containerHeight, STATE_COLLAPSED moves down toward 0,
            // and any other state stops the timer.
            if(container.state == ScrollViewContainer.STATE_EXPANDED){
                container.offsetY = container.offsetY - 10;
                // Clamps so the last step never overshoots the page height, then marks the lower
                // page as shown.
                if(container.offsetY <= -container.containerHeight){
                    container.offsetY = -container.containerHeight;
                    container.state = ScrollViewContainer.STATE_IDLE;
                    container.scrollState = 1;
                    if (container.scrollEndListener != null) {
                        container.scrollEndListener.onScrollEnd();
                    }
                }
            }else if(container.state == ScrollViewContainer.STATE_COLLAPSED){
                container.offsetY = container.offsetY + 10;
                // Clamps at 0, marks the upper page as shown and reports the new state.
                if(container.offsetY >= 0){
                    container.offsetY = 0;
                    container.state = ScrollViewContainer.STATE_IDLE;
                    container.scrollState =  0;
                    if (container.stateListener != null) {
                        container.stateListener.onStateChanged(container.state);
                    }
                }
            }else{
                container.scrollTimer.cancel();
            }
        }
        container.requestLayout();
    }
}
