/*
 * Links the yang animation to the next one: when it ends, the page's chebao view is shown and runs
 * the chebao animation given at construction; start and repeat events do nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * 杨动画结束后播放车宝动画
 */
class BrowserSplashYangAnimListener implements Animation.AnimationListener {

    final SplashForBrowserActivity.SplashView browserSplashPage;
    final Animation cheBaoAnimator;

    BrowserSplashYangAnimListener(SplashForBrowserActivity.SplashView page, Animation cheBaoAnimator) {
        this.browserSplashPage = page;
        this.cheBaoAnimator = cheBaoAnimator;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is shown first so that its animation is visible.
        browserSplashPage.chebaoView.setVisibility(View.VISIBLE);
        browserSplashPage.chebaoView.startAnimation(cheBaoAnimator);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
