/*
 * On the splash page, when the chebao animation ends, the version layout is made visible and
 * starts the version animation given at construction; start and repeat events are ignored.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * 类说明：车宝动画结束后播放版本动画
 */
class ChebaoAnimationListener implements Animation.AnimationListener {

    final SplashActivity.SplashView splashPage;
    final Animation versionAnim;

    ChebaoAnimationListener(SplashActivity.SplashView page, Animation versionAnim) {
        this.splashPage = page;
        this.versionAnim = versionAnim;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Shown before the animation starts so the animation can be seen.
        splashPage.versionLayout.setVisibility(View.VISIBLE);
        splashPage.versionLayout.startAnimation(versionAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
