/*
 * Gives access to the DriversService Thrift service as a PluginApiClient plugin with the
 * identifier "/v3/drivers". getInstance builds and inits a new object on every call. getClient
 * returns the DriversService.Client that initClient makes from the given TBinaryProtocol.
 */
package com.drarorio.api.client.v3.plugins;

import com.drarorio.api.client.v3.CoreApiClient;
import com.drarorio.api.client.v3.PluginApiClient;
import com.drarorio.api.v3.definition.services.DriversService;

import org.apache.thrift.protocol.TBinaryProtocol;

public class DriverApiClient extends PluginApiClient {

    //------------------------------ Variables ------------------------------//
    private static DriverApiClient instance;

    private DriversService.Client client;

    //############################## Constructor(s) ##############################
    private DriverApiClient() {}

    //############################## Helpers ##############################
    public static DriverApiClient getInstance(CoreApiClient coreApiClient) {
        // Each call returns a new object; the static instance field is not read or set here.
        DriverApiClient driverApiClient = new DriverApiClient();
        driverApiClient.init(coreApiClient);
        return driverApiClient;
    }

    //############################## Abstract Method(s) ##############################
    @Override
    protected String getPluginIdentifier() {
        return "/v3/drivers";
    }

    @Override
    protected void initClient(TBinaryProtocol protocol) {
        client = new DriversService.Client(protocol);
    }

    @Override
    public DriversService.Client getClient() {
        // Null until initClient has run on this object.
        return client;
    }
}
