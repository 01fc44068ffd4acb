/*
 * Checks that the core sends heartbeats to TelematicsServer: one after a user registers and logs
 * in, and another when a push broadcast arrives. The server's store outlives single tests, so each
 * test counts heartbeats before startup and waits for growth, never for an exact total. A
 * heartbeat's model is compared with Build.MODEL.
 */
package com.drarorio.sdk;

import static com.quameren.emaintain.TestSupport.await;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.drarorio.api.v3.definition.services.AppHeartbeatRequest;
import com.drarorio.sdk.enums.FloRegistrationFields;
import com.drarorio.sdk.interfaces.FloUserApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.TelematicsServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeartbeatTest {

    @After
    public void end() throws Exception {
        FloHost.end();
    }

    @Test
    public void aLoggedInCoreSendsItsHeartbeat() throws Exception {
        TelematicsServer.Store store = TelematicsServer.start().store;
        // Taken before startup, so any heartbeat this test causes counts as growth.
        int before = store.heartbeats.size();
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "ray@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret7");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());

        await(() -> store.heartbeats.size() > before);
        // The newest heartbeat is taken to be this login's and must carry the device model.
        AppHeartbeatRequest heartbeat = store.heartbeats.get(store.heartbeats.size() - 1);
        assertEquals(Build.MODEL, heartbeat.getModel());
    }

    @Test
    public void aHeartbeatPingPushSendsAHeartbeat() throws Exception {
        TelematicsServer.Store store = TelematicsServer.start().store;
        int initial = store.heartbeats.size();
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "pip@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret7");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());

        // the push comes while the login's initial heartbeat may still run: each sends its own
        Application app = RuntimeEnvironment.getApplication();
        // Granted so that the push broadcast, sent under this permission, reaches the SDK.
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
        // A push broadcast addressed to this app's package.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("t", "14"));

        // Waiting for two more heartbeats, not one, so the login's heartbeat alone cannot satisfy
        // the check.
        await(() -> store.heartbeats.size() >= initial + 2);
    }
}
