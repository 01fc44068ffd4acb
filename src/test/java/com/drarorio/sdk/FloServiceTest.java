package com.drarorio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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
public class FloServiceTest {

    @Test
    public void registerLogsInAndLogoutEndsTheSession() throws Exception {
        FloHost.startup();
        Map<String, String> fields = new HashMap<>();
        fields.put(FloRegistrationFields.USERNAME.getKey(), "bob@example.com");
        fields.put(FloRegistrationFields.PASSWORD.getKey(), "secret1");
        FloUserApi.register(fields, FloHost.listener);

        assertEquals("ok", FloHost.awaitResult());
        assertTrue(FloUserApi.isLoggedIn());
        assertTrue(TelematicsServer.start().store.users.containsKey("bob@example.com"));

        FloUserApi.logout();
        FloHost.await(() -> !FloUserApi.isLoggedIn());
        assertFalse(FloUserApi.isLoggedIn());
    }
}
