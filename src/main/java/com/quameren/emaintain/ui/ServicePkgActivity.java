/*
 * Hosts the service-package list: it uses the shared news layout and fills its container with a
 * ServicePackageFragment under a fixed title.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.fragment.ServicePackageFragment;

public class ServicePkgActivity extends BaseBackTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replace rather than add, so the container holds only this one fragment each time
        // onCreate runs.
        ft.replace(R.id.activity_news_container, new ServicePackageFragment());
        ft.commit();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_news);
    }

    @Override
    protected void setTitleViews() {
        title = "套餐";
    }
}
