/*
 * Ends the browser splash chain: after the version animation, AppInitializer decides whether the
 * page opens the guide or loads advertising; start and repeat events do nothing.
 */
package com.quameren.emaintain.ui;

import android.view.animation.Animation;

import com.quameren.emaintain.app.core.AppInitializer;

/**
 * 动画播放完毕，第一次启动进入引导页，否则加载广告后进入主页
 */
class BrowserSplashVersionAnimListener implements Animation.AnimationListener {

    final SplashForBrowserActivity.SplashView browserSplashPage;

    BrowserSplashVersionAnimListener(SplashForBrowserActivity.SplashView page) {
        this.browserSplashPage = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The check runs when the animation ends, not at construction, so the value at that moment
        // decides where the page goes.
        if (AppInitializer.isFirstStart()) {
            browserSplashPage.goGuidePage();
        } else {
            browserSplashPage.loadAdvertise();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
