/*
 * Gives access to the Invite Thrift service as a PluginApiClient plugin with the identifier
 * "/v3/invite". Every getInstance call creates and inits a fresh object. getClient returns the
 * Invite.Client that initClient builds from the supplied TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.Invite;

import org.apache.thrift.protocol.TBinaryProtocol;

public class InviteApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private Invite.Client client;

    //############################## Constructor(s) ##############################
    private InviteApiClient() {}

    //############################## Helpers ##############################
    public static InviteApiClient getInstance(CoreApiClient coreApiClient) {
        // No shared instance: each call gives its own object and client.
        InviteApiClient inviteApiClient = new InviteApiClient();
        inviteApiClient.init(coreApiClient);
        return inviteApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/invite";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new Invite.Client(protocol);
    }

    @Override
    public Invite.Client getClient() {
        // Null until initClient has been called on this object.
        return client;
    }
}
