/*
 * Subscriber for DataClient.uploadVehicleType that only logs under the "uploaded" tag; the
 * response body is ignored, and nothing is reported to a caller on either outcome.
 */
package com.quameren.daq.sdk.net;

import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.util.Logger2;

class VehicleTypeCallback extends ResultSubscriber<Object> {
    final DataClient client;

    VehicleTypeCallback(DataClient client) {
        this.client = client;
    }

    @Override
    public void onNext(Object responseBody) {
        Logger2.log("uploaded", "onNext");
    }

    @Override
    public void onError(RxHttpException error) {
        Logger2.log("uploaded", "onError");
    }
}
