/*
 * Chains animations on the layout: when this one ends and scaleDown is false, it starts the
 * layout's scale-down animation with no listener. Start and repeat events are ignored.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {

    final SuperSwipeRefreshLayout layout;

    ResetAnimationListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!layout.scaleDown) {
            layout.startScaleDownAnimation(null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
