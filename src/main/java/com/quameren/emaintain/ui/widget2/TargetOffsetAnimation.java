/*
 * Sets the layout's animation progress directly to each frame's interpolated time, running from 0
 * to 1, the reverse of ReverseOffsetAnimation.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class TargetOffsetAnimation extends Animation {

    final SuperSwipeRefreshLayout layout;

    TargetOffsetAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.setAnimationProgress(interpolatedTime);
    }
}
