/*
 * Exposes a Thrift Users.Client bound to the "/v3/users" path of a CoreApiClient, producing a
 * fresh wrapper for each getInstance call.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Users;

import org.apache.thrift.protocol.TBinaryProtocol;

public class UsersApiClient extends PluginApiClient {

    private Users.Client client;

    private UsersApiClient() { }

    /**
     * Nothing is shared between calls, and each wrapper holds its own Users.Client field.
     */
    public static UsersApiClient getInstance(CoreApiClient client) {
        UsersApiClient newInstance = new UsersApiClient();
        newInstance.init(client);
        return newInstance;
    }

    @Override
    protected String getPluginIdentifier() {
        return "/v3/users";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        // Until this runs, getClient returns null.
        client = new Users.Client(protocol);
    }

    @Override
    public Users.Client getClient() { return client; }

}
