/*
 * Turns a RespGpsBean response into a list of MapLatLon points and hands it to a
 * CstResultListener; DataClient.fetchTrack subscribes it, so both callbacks run on the main
 * thread. On error it logs and reports a fixed failure message, so the original exception does not
 * reach the listener.
 */
package com.quameren.daq.sdk.net;

import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.entity.MapLatLon;
import com.quameren.daq.sdk.entity.responsebean.RespGpsBean;
import com.quameren.daq.sdk.exception.CstException;
import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;

class GpsCallback extends ResultSubscriber<RespGpsBean> {
    final DataClient client;
    final CstResultListener<List<MapLatLon>> listener;


    GpsCallback(DataClient client, CstResultListener<List<MapLatLon>> listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onNext(RespGpsBean respGpsBean) {
        handleGps(respGpsBean);
    }

    @Override
    public void onError(RxHttpException error) {
        Logger2.log("uploaded", "onError");
        // The RxHttpException is dropped; the listener sees only a new CstException with a fixed
        // message.
        listener.onFailure(new CstException("请求失败"));
    }

    /**
     * 轨迹数据转换
     */
    public void handleGps(RespGpsBean bean) {
        Logger2.log("uploaded", "onNext");

        List<MapLatLon> list = new ArrayList<MapLatLon>();
        // Items are converted in response order, so the list keeps the server's sequence; an empty
        // item list still reaches onSuccess as an empty list.
        for (RespGpsBean.ItemsBean item : bean.getItems()) {
            // Both coordinates arrive as strings: lat "31.2" and lng "121.5" become
            // MapLatLon(31.2, 121.5), while a null or non-numeric value makes parseDouble throw
            // out of onNext before onSuccess runs.
            list.add(new MapLatLon(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng())));
        }

        listener.onSuccess(list);
    }
}
