/*
 * Moves the refresh view from initialOffset toward a target distance as time advances. It hands
 * setTargetOffsetTopAndBottom the step relative to the view's current top.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ScrollToTargetAnimation extends Animation{

    final SuperSwipeRefreshLayout layout;

    ScrollToTargetAnimation(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    public void applyTransformation(float interpolatedTime, Transformation t) {
        int targetTop;
        int distance;
        // Unless useFixedTarget is set, the distance already pulled is subtracted. For example,
        // targetScrollDistance 200 with totalDistance -50 gives 150, and at time 0.5 from
        // initialOffset 0 the wanted top is 75, minus the current top.
        if (!layout.useFixedTarget) {
            distance = (int) (layout.targetScrollDistance - Math.abs(layout.totalDistance));
        } else {
            distance = (int) layout.targetScrollDistance;
        }
        targetTop = (layout.initialOffset + (int) ((distance - layout.initialOffset) * interpolatedTime))
            - layout.refreshView.getTop();
        layout.setTargetOffsetTopAndBottom(targetTop, false);
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        super.setAnimationListener(listener);
    }
}
