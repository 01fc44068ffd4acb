package com.baidu.mapapi.navi;

/**
 * Stand-in for the Baidu map SDK's navigation (not served by any registry): thrown where the Baidu map
 * app cannot navigate.
 */
public class BaiduMapAppNotSupportNaviException extends Exception {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
