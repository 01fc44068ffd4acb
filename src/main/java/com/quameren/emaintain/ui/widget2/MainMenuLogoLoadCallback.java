/*
 * Receives a shop logo from AsyncImageLoader and puts it into the menu's shop image view. The URL
 * argument is ignored, so each completed load replaces the current image.
 */
package com.quameren.emaintain.ui.widget2;

import android.graphics.drawable.Drawable;

import com.quameren.emaintain.utils.AsyncImageLoader;

// 下载商家Logo后回调，更新商家Logo图片
class MainMenuLogoLoadCallback implements AsyncImageLoader.ImageLoaderCallback {
    final MainMenuContent menu;
    MainMenuLogoLoadCallback(MainMenuContent menu) {
        this.menu = menu;
    }
    @Override
    public void onImageLoaded(Drawable imgDrawable, final String imgUrl) {
        menu.shopImage.setImageDrawable(imgDrawable);
    }
}
