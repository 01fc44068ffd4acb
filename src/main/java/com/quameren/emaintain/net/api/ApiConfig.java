/*
 * Holds the server host and the base URLs built from it in mutable static fields. Each URL is a
 * scheme plus currentHost plus a fixed service path, first computed at class load from TEST_HOST.
 * setEnvironment switches the host between TEST_HOST and PROD_HOST and rebuilds every URL field
 * from the new host. Callers should read the fields after a switch, because a copy taken earlier
 * keeps the old host.
 */
package com.quameren.emaintain.net.api;

public class ApiConfig {

    public static final String TEST_HOST = "staging.service.example";
    public static final String PROD_HOST = "live.service.example";
    public static final String IP_HOST = "10.23.3.31";

    /**
     * Assigning this field directly leaves the URL fields on the old host; only setEnvironment
     * rebuilds them together.
     */
    public static String currentHost = TEST_HOST;

    public static String apiBaseUrl = "http://" + currentHost + "/service-app-ws/ws/0.1/";

    public static String secureApiBaseUrl = "https://" + currentHost + "/service-app-ws/ws/0.1/";

    public static String ucBaseUrl = "http://" + currentHost + "/service-uc/ws/0.1/";

    public static String secureUcBaseUrl = "https://" + currentHost + "/service-uc/ws/0.1/";
    
    public static String pubInfoBaseUrl="http://"+currentHost+"/service-pubinfo-ws/ws/0.1/";
    
    public static String shopManageBaseUrl="http://"+currentHost+"/shopmanage-ws/ws/0.1/";
    
    public static String redPacketUrl="http://"+currentHost+"/service-pubweb/activities/red-packet/redPacket.html";

    public static boolean isTestEnvironment() {
        // Compares by equals, so this is true only while the host is TEST_HOST; PROD_HOST and
        // IP_HOST both give false.
        return TEST_HOST.equals(currentHost);
    }

    public static void setEnvironment(boolean test) {

        currentHost = test ? TEST_HOST : PROD_HOST;
        apiBaseUrl = "http://" + currentHost + "/service-app-ws/ws/0.1/";
        secureApiBaseUrl = "https://" + currentHost + "/service-app-ws/ws/0.1/";
        ucBaseUrl = "http://" + currentHost + "/service-uc/ws/0.1/";
        secureUcBaseUrl = "https://" + currentHost + "/service-uc/ws/0.1/";
        pubInfoBaseUrl="http://"+currentHost+"/service-pubinfo-ws/ws/0.1/";
        shopManageBaseUrl="http://"+currentHost+"/shopmanage-ws/ws/0.1/";
        redPacketUrl="http://"+currentHost+"/service-pubweb/activities/red-packet/redPacket.html";
    }
    
}
