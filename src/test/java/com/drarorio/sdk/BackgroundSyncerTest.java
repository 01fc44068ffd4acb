package com.drarorio.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drarorio.api.v3.definition.services.Pause;
import com.drarorio.core.powermanagement.pause.PauseActions;
import com.drarorio.sdk.enums.FloRegistrationFields;
import com.drarorio.sdk.interfaces.FloUserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import standin.TelematicsServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundSyncerTest {

    @Test
    public void aManualPauseIsSyncedToTheServer() throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "sam@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret4");
        FloUserApi.register(fields, FloHost.listener);
        assertEquals("ok", FloHost.awaitResult());

        // the pause actions that CoreSession hands the governor where pause syncing is on
        new PauseActions(FloService.getServiceInstance().getCore()).onManualPause(60000);

        TelematicsServer.Store store = TelematicsServer.start().store;
        String userId = store.users.get("sam@example.com")[1];
        FloHost.await(() -> store.pauses.containsKey(userId) && !store.pauses.get(userId).isEmpty());
        Pause pause = store.pauses.get(userId).values().iterator().next();
        assertEquals(80.0, pause.getStartBattery(), 0.01);
    }
}
