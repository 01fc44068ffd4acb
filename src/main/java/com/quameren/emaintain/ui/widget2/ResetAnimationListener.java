package com.quameren.emaintain.ui.widget2;

import android.view.animation.Animation;

/**
 * Chains the scale-down animation after reset, unless the layout is already in scale-down mode.
 */
class ResetAnimationListener implements Animation.AnimationListener {

    final SuperSwipeRefreshLayout layout;

    ResetAnimationListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        if (!layout.scaleDown) {
            layout.startScaleDownAnimation(null);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
