/*
 * Static entry points for journey data sync: reading locally stored journeys, triggering uploads,
 * and requesting track, score, update-check and vehicle-type calls. Local reads and the update
 * check go through the running CstService instance and return nothing useful when it is absent.
 * The other network calls are passed to the DataClient singleton, which reports back through the
 * supplied listeners. Uploads are triggered by setting the shared static uploadEnabled flag on
 * JourneyUploadManager and then asking it to upload pending journeys.
 */
package com.quameren.daq.sdk.interfaces;

import com.quameren.daq.sdk.callbacks.CstNetRequestListener;
import com.quameren.daq.sdk.callbacks.CstResultListener;
import com.quameren.daq.sdk.core.journeylogging.datacollector.a.JourneyUploadManager;
import com.quameren.daq.sdk.db.Journey;
import com.quameren.daq.sdk.net.DataClient;
import com.quameren.daq.sdk.net.ResultSubscriber;
import com.quameren.daq.sdk.entity.JourneylocalBean;
import com.quameren.daq.sdk.entity.MapLatLon;
import com.quameren.daq.sdk.entity.responsebean.RespCheckUpdatebean;
import com.quameren.daq.sdk.entity.responsebean.RespScoreBean;
import com.quameren.daq.sdk.entity.responsebean.RespUploadedBean;
import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.rx.android.MainScheduler;
import com.quameren.daq.sdk.service.CstService;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责行程数据同步相关的操作
 */

public class CstDataSyncApi {



    /**
     * get the journeys stored locally
     */
    public static List<JourneylocalBean> getJourneys(){
        // Starts empty, so callers get an empty list rather than null when the service is not
        // running.
        List<JourneylocalBean> list = new ArrayList<>();
        if(CstService.getServiceInstance() != null){
            List<Journey> lists =CstService.getServiceInstance().getCore().getJourneyDao().loadAll();
            for(Journey m : lists){
                // Only the journey id, start time and end time are carried over into each bean.
                JourneylocalBean bean = new JourneylocalBean(m.getJourneyId() , m.getStartTime() , m.getEndTime() );
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 强制启动所有上传
     * @param isEnable true：强制上传  false：取消强制上传
     */
    public static void setForceUploads(boolean isEnable){
        // Static flag shared through JourneyUploadManager; it stays at the given value until this
        // is called again.
        JourneyUploadManager.uploadEnabled = isEnable;
    }

    public static void journeyUpload(){
        // The flag is set before uploadPendingJourneys runs and is left true afterwards.
        setForceUploads(true);
        JourneyUploadManager.uploadPendingJourneys();
    }

    public static void reqUploadedData(Long journeyId, int interval, CstNetRequestListener<RespUploadedBean> listener){
        DataClient.getInstance().uploadJourney(journeyId,interval,listener);
    }



    public static void reqGpsData(String id, CstResultListener<List<MapLatLon>> resultListener){
        DataClient.getInstance().fetchTrack(id,resultListener);
    }

    public static void reqScore(String id,  CstNetRequestListener<RespScoreBean> resultListener){
        DataClient.getInstance().fetchScore(id,resultListener);
    }


    public static void checkNew(String packageName, String currentVersion, final CstNetRequestListener<RespCheckUpdatebean> listener){
        // Without a running service the update service cannot be reached, and the listener is
        // never called.
        if(CstService.getServiceInstance() == null){
            return;
        }
        Observable<RespCheckUpdatebean> observable = CstService.getServiceInstance().getCore().getUbiService().checkUpdate(packageName, "ubisdk", currentVersion);
        if(observable == null){
            return;
        }

        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, so the listener may update UI directly.
        observable.subscribeOn(Schedulers.io())//工作线程中
                .observeOn(MainScheduler.mainThread()) //Android主线程中
                .subscribe(new ResultSubscriber<RespCheckUpdatebean>() {

                    @Override
                    public void onError(RxHttpException e) {

                    }
                    @Override
                    public void onNext(RespCheckUpdatebean respCheckUpdatebean) {
                        // The listener is called only here, on a successful response.
                        listener.onSuccess(respCheckUpdatebean);
                    }
                });
    }

    /**
     * 车辆类型设置
     */

    public static void uploadVehType(String vehicleId, int type){
        DataClient.getInstance().uploadVehicleType(vehicleId,type);
    }
}
