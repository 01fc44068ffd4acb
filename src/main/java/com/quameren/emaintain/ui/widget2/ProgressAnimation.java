/*
 * Drives the layout's progressAnimation with each frame's interpolated time and applies nothing to
 * the Transformation itself, so all visible change comes from that layout method.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ProgressAnimation extends Animation {

    final SuperSwipeRefreshLayout layout;

    ProgressAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.progressAnimation(interpolatedTime);
    }
}
