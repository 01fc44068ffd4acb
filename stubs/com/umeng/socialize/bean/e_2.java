package com.umeng.socialize.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: the status code of a share on each of several platforms.
 */
public class e_2 {

    final Map<g_2, Integer> codes = new LinkedHashMap<g_2, Integer>();

    public e_2(g_2[] platforms, int code) {
        for (g_2 platform : platforms) {
            codes.put(platform, code);
        }
    }

    @Override
    public String toString() {
        return codes.toString();
    }
}
