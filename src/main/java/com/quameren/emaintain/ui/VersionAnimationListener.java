/*
 * When the version animation ends, a first start sends message 1 to the splash view's handler, and
 * any later start calls showAdvertise; the start and repeat callbacks do nothing.
 */
package com.quameren.emaintain.ui;

import android.view.animation.Animation;

import com.quameren.emaintain.app.core.AppInitializer;

/**
 * 类说明：动画播放完毕，第一次启动进入引导页，否则显示广告后进入主页
 */
class VersionAnimationListener implements Animation.AnimationListener {

    final SplashActivity.SplashView splashPage;

    VersionAnimationListener(SplashActivity.SplashView page) {
        this.splashPage = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (AppInitializer.isFirstStart()) {
            splashPage.handler.sendEmptyMessage(1);
        } else {
            splashPage.showAdvertise();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
