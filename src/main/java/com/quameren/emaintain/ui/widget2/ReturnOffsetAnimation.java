/*
 * Each frame scales the layout linearly from startOffset down to zero and advances
 * progressAnimation with the same time. For example, startOffset 0.8 at time 0.5 gives scale 0.4.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ReturnOffsetAnimation extends Animation {

    final SuperSwipeRefreshLayout layout;

    ReturnOffsetAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        float targetScale = (layout.startOffset + (-layout.startOffset) * interpolatedTime);
        layout.setAnimationProgress(targetScale);
        layout.progressAnimation(interpolatedTime);
    }
}
