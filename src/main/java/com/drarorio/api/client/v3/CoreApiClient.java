/*
 * Builds the Thrift client for the core service: a binary protocol over HTTP posting to baseUrl
 * plus "/v3/core", with 30-second connect and read timeouts and app info headers applied before
 * wrapping. CoreApi creates one per thread, and plugin clients take core and baseUrl from it.
 */
package com.drarorio.api.client.v3;

import com.f.core.CoreSession;
import com.drarorio.api.v3.definition.services.Core;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

public class CoreApiClient extends BaseApiClient {
    private static final int TIMEOUT = 30000;

    private final Core.Client client;
    private final String baseUrl;
    private final String apiUrl;

    public CoreApiClient(String baseUrl, CoreSession core) throws TTransportException {
        this.core = core;
        this.baseUrl = baseUrl;
        // Example: a baseUrl of B gives B/v3/core.
        this.apiUrl = baseUrl + "/v3/core";
        THttpClient client = new THttpClient(apiUrl);
        client.setConnectTimeout(TIMEOUT);
        client.setReadTimeout(TIMEOUT);
        enforceAppInfoHeaders(core, client);
        this.client = new Core.Client(new TBinaryProtocol(client));
    }

    protected CoreSession getCore() { return this.core; }

    @Override
    public Core.Client getClient() {
        return client;
    }

    @Deprecated
    public String getAuthenticationToken() {
        return core.getCoreApi().getAuthenticationToken();
    }

    public String getBaseUrl() {
        return baseUrl;
    }



}
