/*
 * Passes a RespScoreBean unchanged to the CstNetRequestListener given to DataClient.fetchScore,
 * logging each outcome under the "uploaded" tag. Failures reach the listener as a new
 * RxHttpException with a fixed message instead of the original error.
 */
package com.quameren.daq.sdk.net;

import com.quameren.daq.sdk.callbacks.CstNetRequestListener;
import com.quameren.daq.sdk.entity.responsebean.RespScoreBean;
import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.util.Logger2;

class ScoreCallback extends ResultSubscriber<RespScoreBean> {
    final DataClient client;
    final CstNetRequestListener listener;


    ScoreCallback(DataClient client, CstNetRequestListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onNext(RespScoreBean bean) {
        handleScore(bean);
    }

    @Override
    public void onError(RxHttpException error) {
        Logger2.log("uploaded", "onError");
        listener.onFailure(new RxHttpException("请求失败"));
    }

    public void handleScore(RespScoreBean bean) {
        Logger2.log("uploaded", "onNext");
        // Nothing is inspected, so a reply whose inner score is null is still reported as success.
        listener.onSuccess(bean);
    }
}
