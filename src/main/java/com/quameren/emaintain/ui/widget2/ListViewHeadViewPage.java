/*
 * A ViewPager meant to sit inside a scrolling parent; it claims touch gestures from that parent
 * until it sees mostly vertical movement.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ListViewHeadViewPage extends ViewPager {
    private float mDownX;
    private float mDownY;
    /**
     * 1 while the gesture is still being judged, 0 once it has been handed to the parent.
     */
    private int mGestureState = 1;
    public ListViewHeadViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewHeadViewPage(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mGestureState= 1;
                mDownX = x;
                mDownY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if(mGestureState == 1){
                    // Checked on every move while the state is 1. A dx of 5 with a dy of 12 hands
                    // the gesture to the parent for the rest of it, while a tie such as 8 and 8
                    // stays with the pager.
                    if ((Math.abs(x - mDownX) < Math.abs(y - mDownY))) {
                        //  按下后的滑动，Y动幅度大于X，事件交给ListView
                        mGestureState = 0;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {//按下后的滑动，X的移动 大于等于 Y的移动，事件由ViewPager自己消化
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
        }
        // The pager still receives every event; only the parent's interception is steered.
        return super.dispatchTouchEvent(event);
    }
}
