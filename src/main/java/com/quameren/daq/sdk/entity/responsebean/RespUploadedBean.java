/*
 * A list of uploaded journeys, each with its id and two long times, s_time and e_time; both
 * classes offer only getters, and items is null until something fills it.
 */
package com.quameren.daq.sdk.entity.responsebean;

import java.util.List;

public class RespUploadedBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String journeyId;
        private long s_time;
        private long e_time;

        public String getJourneyId() {
            return journeyId;
        }

        public long getS_time() {
            return s_time;
        }

        public long getE_time() {
            return e_time;
        }
    }
}
