/*
 * Displays an about screen whose whole content is an inner FrameLayout that inflates the about
 * layout, labels a button with the app version read through PackageManager, and puts a click
 * listener on the introduction text. Only when DebugUtils reports debug mode does a second button
 * appear, naming the current API environment and carrying a toggle listener; otherwise that button
 * is set to GONE and takes no space.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.utils.DebugUtils;

public class AboutUsActivity extends BaseBackTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        FrameLayout contentView = new AboutUsView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "关于我们";
    }

    /**
     * 获取应用版本名称
     */
    public String getVersionName() {
        // Default used when the package lookup fails; it carries no version-name prefix, unlike
        // the success path.
        String versionName = "1.0";
        try {

            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;

            // 前面加上版本号前缀
            versionName = getString(R.string.version_name) + versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // Reset here because the prefix lookup can fail after versionName was already
            // overwritten, so any failure yields the plain default.
            versionName = "1.0";
        }
        return versionName;

    }

    class AboutUsView extends FrameLayout {
        private Button versionButton;
        Button debugModeButton;
        private TextView introduceText;

        public AboutUsView(Context context) {
            super(context);
            initView();
        }

        private void initView() {
            // Inflates with this frame as root, so the findViewById calls below find the children
            // inside this view.
            inflate(AboutUsActivity.this, R.layout.activity_about_us, this);

            versionButton = (Button) findViewById(R.id.version_btn);
            debugModeButton = (Button) findViewById(R.id.debugmodel_btn);
            introduceText = (TextView) findViewById(R.id.aboutus_ycb_introduce);

            /** Version text */
            versionButton.setText(getVersionName());
            /** Debug button, for test only */
            if (DebugUtils.isDebugMode()) {
                debugModeButton.setVisibility(View.VISIBLE);
                // The label names the environment active when the view is built; it is read once
                // here.
                debugModeButton.setText(ApiConfig.isTestEnvironment() ? "测试环境" : "线上环境");
                debugModeButton.setOnClickListener(new EnvToggleListener(this));
            } else {
                debugModeButton.setVisibility(View.GONE);
            }

            introduceText.setOnClickListener(new WebsiteOpenClickListener(this));
        }

    }

}
