/*
 * Plays the host system's part for the daq tests: it puts an appId into the app's meta-data and
 * builds CstService from the intent the app passed to startService.
 */
package com.quameren.daq.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.quameren.daq.sdk.service.CstService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The host's part for the daq tests: creates the service that startSDK asked for, runs the main looper. */
final class DaqHost {

    private DaqHost() {
    }

    /** The appId meta-data that UserApi reads (from the manifest once it names it). */
    static void appIdMetaData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Edits the shadow package manager's own ApplicationInfo, so later reads of the meta-data
        // see the change.
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        // Set only when absent, so a value already in the manifest is kept and a second call
        // changes nothing.
        if (!info.metaData.containsKey("com.quameren.daq.sdk.appId")) {
            info.metaData.putString("com.quameren.daq.sdk.appId", "emaintain");
        }
    }

    /** Starts the service that the app asked for, as the system would. */
    static ServiceController<CstService> startRequestedService() {
        // Takes the next service intent the application started, removing it from the shadow's
        // queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<CstService> c = Robolectric.buildService(CstService.class, intent);
        // create, then startCommand with flags 0 and start id 1, in the order the system uses for
        // a new service.
        c.create().startCommand(0, 1);
        return c;
    }
}
