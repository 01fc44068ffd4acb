/*
 * Toggles ApiConfig between the test and live environments on each click of the about-us debug
 * button, and relabels the button with the environment now in effect.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.net.api.ApiConfig;

class EnvToggleListener implements View.OnClickListener {
    final AboutUsActivity.AboutUsView aboutUsView;

    EnvToggleListener(AboutUsActivity.AboutUsView aboutUsView) {
        this.aboutUsView = aboutUsView;
    }

    @Override
    public void onClick(View v) {
        if (ApiConfig.isTestEnvironment()) {
            ApiConfig.setEnvironment(false);
            aboutUsView.debugModeButton.setText("线上环境");
        } else {
            ApiConfig.setEnvironment(true);
            aboutUsView.debugModeButton.setText("测试环境");
        }
    }

}
