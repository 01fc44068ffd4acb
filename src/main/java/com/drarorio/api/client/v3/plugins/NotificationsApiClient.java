/*
 * Exposes a Thrift Notifications.Client bound to the "/v3/notifications" path of a CoreApiClient.
 * A single static wrapper serves every caller passing an equal core client.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Notifications;

import org.apache.thrift.protocol.TBinaryProtocol;

public class NotificationsApiClient extends PluginApiClient {

    private static NotificationsApiClient instance;
    private Notifications.Client client;

    private NotificationsApiClient() { }

    /**
     * A new wrapper is created and initialised when nothing is cached or the cached one's core
     * client is not equal to the argument. Otherwise the existing object is returned.
     */
    public static NotificationsApiClient getInstance(CoreApiClient client) {
        if (instance == null || (instance != null && !instance.getCoreApiClient().equals(client))) {
            instance = new NotificationsApiClient();
            instance.init(client);
        }
        return instance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/notifications";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Notifications.Client(protocol);
    }

    @Override
    public Notifications.Client getClient() {
        // Null before initClient runs.
        return client;
    }

}
