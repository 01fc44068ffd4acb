/*
 * Finishes a refresh-view animation by acting on the layout's flags. When refreshing with
 * loadingMore set, it optionally shows and spins the progress view and then fires the load-more
 * callback. When not refreshing, it hides the refresh view and either scales it to zero or moves
 * it back. In every case it then records the refresh view's top and resets the layout.
 */
package com.quameren.emaintain.ui.widget2;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Animation;

class RefreshAnimationListener implements Animation.AnimationListener {

    final SuperSwipeRefreshLayout layout;

    RefreshAnimationListener(SuperSwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        layout.animationRunning = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.animationRunning = true;
        if (layout.refreshing) {
            if (layout.loadingMore) {
                if(layout.showLoadingProgress){
                    ViewCompat.setAlpha(layout.progressView, 1);
                    layout.progressView.setRotating(true);
                    // The progress view is itself a Runnable, and a new thread is started for it
                    // each time this branch runs.
                    new Thread(layout.progressView).start();
                }
                if (layout.onLoadMoreListener != null) {
                    layout.onLoadMoreListener.onLoadMore();
                }
            }
        } else {
            layout.refreshView.setVisibility(View.GONE);
            if (layout.scaleDown) {
                layout.setAnimationProgress(0);
            } else {
                // The offset passed is relative: totalDistance minus currentTop moves the view
                // from its recorded top to totalDistance.
                layout.setTargetOffsetTopAndBottom(layout.totalDistance - layout.currentTop, true);
            }
        }
        layout.currentTop = layout.refreshView.getTop();
        layout.reset();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
