/*
 * Handles a pick in the navigation app chooser built by DialogUtils.showMapChooser. The position
 * indexes the same app list the names came from, and two package names are recognized, each
 * starting navigation to the end point. The chooser is dismissed after any pick.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.data.location.MapNavigator;
import com.quameren.emaintain.data.model.AppInfo;

import java.util.List;

final class MapAppSelectListener implements com.flyco.dialog.b.b_2 {
    final List<AppInfo> apps;
    final Context caller;
    final LatLng startLatLng;
    final LatLng endLatLng;
    final String topic;
    final String destination;
    final com.flyco.dialog.d.a_2 mapAppChooser;

    MapAppSelectListener(List<AppInfo> apps, Context caller, LatLng startLatLng, LatLng endLatLng, String topic, String destination, com.flyco.dialog.d.a_2 mapAppChooser) {
        this.apps = apps;
        this.caller = caller;
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;
        this.topic = topic;
        this.destination = destination;
        this.mapAppChooser = mapAppChooser;
    }

    @Override
    public void a(AdapterView<?> parent, View view, int position, long id) {
        AppInfo appInfo = this.apps.get(position);
        // This package navigates through MapNavigator, using both the start and end points.
        if (appInfo.getPackageName().equals("com.baidu.BaiduMap")) {
            MapNavigator.navigateByPoints(this.caller, this.startLatLng, this.endLatLng, this.topic, this.destination);
        }
        // This package gets a VIEW intent limited to that package, carrying only the destination
        // name and end coordinates, not the start point.
        if (appInfo.getPackageName().equals("com.autonavi.minimap")) {
            Intent navInt = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://navi?sourceApplication=养车宝&poiname=" + this.destination + "&lat=" + this.endLatLng.latitude + "&lon=" + this.endLatLng.longitude + "&dev=1&style=2"));
            navInt.setPackage("com.autonavi.minimap");
            this.caller.startActivity(navInt);
        }
        // This is reached for every pick, so a package matching neither name just closes the
        // chooser.
        this.mapAppChooser.dismiss();
    }
}
