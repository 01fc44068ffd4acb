/*
 * Sets the layout's animation progress to one minus the interpolated time, so it runs from 1 at
 * the start down to 0 at the end.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ReverseOffsetAnimation extends Animation {

    final SuperSwipeRefreshLayout layout;

    ReverseOffsetAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.setAnimationProgress(1 - interpolatedTime);
    }
}
