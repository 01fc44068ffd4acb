/*
 * Sends journey upload, track, score and vehicle-type requests through one UbiService taken from
 * CstService, running each network call on the io scheduler and delivering results on
 * MainScheduler's main thread. Each public method builds an Observable from the service and
 * subscribes a dedicated ResultSubscriber that turns the response into listener calls. The service
 * is fetched once in the constructor, so CstService must already have a core before the first
 * getInstance(); otherwise the constructor throws a NullPointerException.
 */
package com.quameren.daq.sdk.net;

import com.quameren.daq.sdk.callbacks.CstNetRequestListener;
import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.entity.MapLatLon;
import com.quameren.daq.sdk.entity.responsebean.ReqUploadedBean;
import com.quameren.daq.sdk.entity.responsebean.ReqVehTypeBean;
import com.quameren.daq.sdk.entity.responsebean.RespGpsBean;
import com.quameren.daq.sdk.entity.responsebean.RespScoreBean;
import com.quameren.daq.sdk.entity.responsebean.RespUploadedBean;
import com.quameren.daq.sdk.rx.android.MainScheduler;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.PreferenceUtil;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.List;

public class DataClient {
    private final UbiService api;

    /**
     * Holder idiom: the instance is created when SingletonHolder is first touched, and class
     * initialisation runs once even under concurrent first calls.
     */
    public static DataClient getInstance() {
        return SingletonHolder.instance;
    }

    public DataClient() {
        // The service is resolved once, so later changes to CstService's core are not seen by this
        // instance.
        api = CstService.getServiceInstance().getCore().getUbiService();
    }

    private static class SingletonHolder {
        private static final DataClient instance = new DataClient();
    }

    public void uploadJourney(Long journeyID, int status, CstNetRequestListener listener) {
        // Only this method checks for a missing CstService; without one it does nothing, and the
        // listener is never called.
        if (CstService.getServiceInstance() != null) {
            // Falls back to "-1" when no user_id is stored, for example before RegisterCallback
            // saves one; the request is still sent with that value.
            String uid = PreferenceUtil.getString(CstService.getServiceInstance(), "user_id", "-1");

            ReqUploadedBean body = new ReqUploadedBean(status, journeyID);

            Observable<RespUploadedBean> observable = api.getUploadedJourneys(uid, status, journeyID);

            // If the service returns null, nothing is subscribed and the listener never hears
            // back; the other methods behave the same way.
            if (observable != null) {
                // subscribeOn moves the call onto the io pool, and observeOn makes UploadCallback,
                // and so the listener, run on the main thread.
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new UploadCallback(this, listener));
            }
        }

    }

    /**
     * The listener receives the MapLatLon list built by GpsCallback, not the raw RespGpsBean.
     */
    public void fetchTrack(String journeyId, CstResultListener<List<MapLatLon>> listListener) {
        Observable<RespGpsBean> observable = api.getGps(journeyId);

        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new GpsCallback(this, listListener));
        }
    }

    /**
     * 获取评分数据
     */
    public void fetchScore(String journeyId, CstNetRequestListener<RespScoreBean> listener) {
        // On error, ScoreCallback reports a fixed message rather than the original cause.
        Observable<RespScoreBean> observable = api.getScore(journeyId);

        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ScoreCallback(this, listener));
        }
    }

    /**
     * 上传选择车辆
     */
    public void uploadVehicleType(String journeyId, int vehType) {
        // The vehicle type travels as a ReqVehTypeBean body, while the other requests pass plain
        // arguments.
        ReqVehTypeBean body = new ReqVehTypeBean(vehType);
        Observable<Object> observable = api.updateJourney(journeyId, body);

        if (observable != null) {
            // No listener is taken, so the caller learns nothing of success or failure;
            // VehicleTypeCallback only logs.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new VehicleTypeCallback(this));
        }
    }
}
