/*
 * Chains the browser splash animations: when the chebao animation ends, the page's version view is
 * made visible and runs the version animation passed in at construction; start and repeat events
 * do nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * 车宝动画结束后播放版本动画
 */
class BrowserSplashChebaoAnimListener implements Animation.AnimationListener {

    final SplashForBrowserActivity.SplashView browserSplashPage;
    final Animation versionAnimator;

    BrowserSplashChebaoAnimListener(SplashForBrowserActivity.SplashView page, Animation versionAnimator) {
        this.browserSplashPage = page;
        this.versionAnimator = versionAnimator;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility is set before the animation starts, so the animation plays on a shown view.
        browserSplashPage.versionView.setVisibility(View.VISIBLE);
        browserSplashPage.versionView.startAnimation(versionAnimator);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
