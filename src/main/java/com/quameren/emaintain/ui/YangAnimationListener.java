/*
 * Chains the splash animations: when the first one ends, the splash view's chebaoImage is made
 * visible and starts chebaoAnim, which was given at construction; the start and repeat callbacks
 * are ignored.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * 类说明：杨动画结束后播放车宝动画
 */
class YangAnimationListener implements Animation.AnimationListener {

    final SplashActivity.SplashView splashPage;
    final Animation chebaoAnim;

    YangAnimationListener(SplashActivity.SplashView page, Animation chebaoAnim) {
        this.splashPage = page;
        this.chebaoAnim = chebaoAnim;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility is set before starting, so the second animation plays on a view that is
        // shown.
        splashPage.chebaoImage.setVisibility(View.VISIBLE);
        splashPage.chebaoImage.startAnimation(chebaoAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
