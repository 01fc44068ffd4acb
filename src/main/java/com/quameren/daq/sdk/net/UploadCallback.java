/*
 * Relays the outcome of DataClient.uploadJourney: a RespUploadedBean goes unchanged to
 * listener.onSuccess, and any error becomes a new RxHttpException with a fixed message, so the
 * original cause is not passed on.
 */
package com.quameren.daq.sdk.net;

import com.quameren.daq.sdk.callbacks.CstNetRequestListener;
import com.quameren.daq.sdk.entity.responsebean.RespUploadedBean;
import com.quameren.daq.sdk.exception.RxHttpException;

class UploadCallback extends ResultSubscriber<RespUploadedBean> {
    final DataClient client;
    final CstNetRequestListener listener;


    UploadCallback(DataClient client, CstNetRequestListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onNext(RespUploadedBean responseBean) {
        handleUploaded(responseBean);
    }

    @Override
    public void onError(RxHttpException error) {
        listener.onFailure(new RxHttpException("请求失败"));
    }

    public void handleUploaded(RespUploadedBean bean) {
        // The bean is passed as received, so the listener must interpret the server reply itself.
        listener.onSuccess(bean);
    }
}
