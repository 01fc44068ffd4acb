/*
 * When an Animator ends, a positive level with an endListener set raises refreshFlag and calls
 * that listener's onRefresh. Otherwise, including level 0 or a missing listener, the layout's
 * finishRefresh runs and refreshFlag is cleared.
 */
package com.quameren.emaintain.ui.widget2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class RefreshEndAnimatorListener extends AnimatorListenerAdapter {

    final SuperSwipeRefreshLayout layout;
    final int level;

    RefreshEndAnimatorListener(SuperSwipeRefreshLayout layout, int level) {
        this.layout = layout;
        this.level = level;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(level > 0 && layout.endListener != null){
            layout.refreshFlag = true;
            layout.endListener.onRefresh();
        }else{
            layout.finishRefresh();
            layout.refreshFlag = false;
        }
    }

}
