/*
 * Base for per-service Thrift clients that reuse a CoreApiClient's session and base URL. init must
 * run before use. It copies core and baseUrl, posts to baseUrl plus the subclass's
 * getPluginIdentifier(), and applies the 30-second timeouts and app info headers. It then hands
 * the binary protocol to the subclass's initClient.
 */
package com.drarorio.api.client.v3;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;

import lombok.SneakyThrows;

public abstract class PluginApiClient extends BaseApiClient {
    private static final int TIMEOUT = 30000;

    protected CoreApiClient coreApiClient;
    protected String baseUrl;
    protected String apiUrl;

    @SneakyThrows
    public void init(CoreApiClient coreApiClient) {
        this.coreApiClient = coreApiClient;
        this.core = coreApiClient.getCore();
        this.baseUrl = coreApiClient.getBaseUrl();
        this.apiUrl = baseUrl + getPluginIdentifier();

        THttpClient client = new THttpClient(apiUrl);
        client.setConnectTimeout(TIMEOUT);
        client.setReadTimeout(TIMEOUT);
        enforceAppInfoHeaders(core, client);
        initClient(new TBinaryProtocol(client));
    }

    @Deprecated
    public String getAuthenticationToken() {
        return core.getCoreApi().getAuthenticationToken();
    }

    public CoreApiClient getCoreApiClient() {
        return coreApiClient;
    }

    protected abstract String getPluginIdentifier();

    protected abstract void initClient(TBinaryProtocol protocol);

}
