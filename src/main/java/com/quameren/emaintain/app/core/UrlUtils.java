package com.quameren.emaintain.app.core;

import com.loopj.android.http.AsyncHttpClient;
import com.quameren.emaintain.BuildConfig;
import com.quameren.emaintain.net.api.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's HTTP clients and the URLs they are sent to. A URL built while another backend host
 * was current (static URL fields) is pointed at ApiConfig.currentHost before it is sent.
 */
public final class UrlUtils
{
    private static final UrlUtils INSTANCE = new UrlUtils();

    private static final String USER_AGENT = "EMaintain/" + BuildConfig.VERSION_NAME + " (Android)";

    private final List<AsyncHttpClient> clients = new ArrayList<AsyncHttpClient>();

    private UrlUtils()
    {
    }

    public static UrlUtils getInstance()
    {
        return INSTANCE;
    }

    /**
     * 登记App的http客户端
     */
    public synchronized void registerClient(AsyncHttpClient client)
    {
        if (!clients.contains(client))
        {
            clients.add(client);
            client.setUserAgent(USER_AGENT);
        }
    }

    /**
     * 请求前设置客户端：未登记的客户端先登记
     */
    public static void applyClient(AsyncHttpClient client)
    {
        INSTANCE.registerClient(client);
    }

    /**
     * 把其他环境主机的地址换成当前主机
     */
    public static String resolveUrl(String url)
    {
        if (url == null)
        {
            return null;
        }
        String host = ApiConfig.currentHost;
        if (!host.equals(ApiConfig.TEST_HOST))
        {
            url = url.replace("//" + ApiConfig.TEST_HOST + "/", "//" + host + "/");
        }
        if (!host.equals(ApiConfig.PROD_HOST))
        {
            url = url.replace("//" + ApiConfig.PROD_HOST + "/", "//" + host + "/");
        }
        return url;
    }
}
