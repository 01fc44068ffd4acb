/*
 * A list of points whose lat and lng stay strings, so callers must parse them into numbers;
 * neither class has setters or value-taking constructors.
 */
package com.quameren.daq.sdk.entity.responsebean;

import java.util.List;

public class RespGpsBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
