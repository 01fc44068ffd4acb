/*
 * Copies each animated integer value into the layout's currentOffset and then calls
 * updatePosition, so every animation frame repositions the layout from that offset.
 */
package com.quameren.emaintain.ui.widget2;

import android.animation.ValueAnimator;

class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SuperSwipeRefreshLayout layout;

    OffsetUpdateListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        layout.currentOffset = (Integer) valueAnimator.getAnimatedValue();
        layout.updatePosition();
    }
}
