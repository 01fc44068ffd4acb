/*
 * A LinearLayout whose visibility changes can run animation resources set by id, where -1 means
 * none. Showing starts the animation and makes the view visible at once. Hiding only starts the
 * animation and leaves the real change to onAnimationEnd, which applies the last requested
 * visibility and then notifies the optional listener.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class EdgePopLayer extends LinearLayout {
    private int pendingVisibility = View.GONE;

    private int showAnimation = -1;
    private int hideAnimation = -1;
    private AnimationEndListener animationEndListener;



    public EdgePopLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdgePopLayer(Context context) {
        super(context);
    }

    public void setShowAnimation(int showAnimation) {
        this.showAnimation = showAnimation;
    }

    public void setHideAnimation(int hideAnimation) {
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void setVisibility(int visibility) {
        // Recorded before the switch so the animation end applies the latest request, even if
        // another call arrives mid-animation.
        pendingVisibility = visibility;
        switch (visibility) {
            case View.VISIBLE:
                if (showAnimation == -1)
                    super.setVisibility(visibility);
                else {
                    startAnimation(AnimationUtils
                            .loadAnimation(getContext(), showAnimation));
                    super.setVisibility(View.VISIBLE);
                }
                break;
            case INVISIBLE:
            case GONE:
                if (hideAnimation == -1)
                    super.setVisibility(visibility);
                else
                    startAnimation(AnimationUtils
                            .loadAnimation(getContext(), hideAnimation));
                break;
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // Runs after any animation on this view, show animations included; for those it reapplies
        // VISIBLE.
        super.setVisibility(pendingVisibility);
        if (animationEndListener != null)
            animationEndListener.onFinished();

    }

    public void setOnAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public interface AnimationEndListener {
        void onFinished();
    }

}
