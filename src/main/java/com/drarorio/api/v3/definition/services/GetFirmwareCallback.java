package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BleFirmwareResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for one getFirmware call. Each path writes one response for seqId.
 */
class GetFirmwareCallback implements AsyncMethodCallback<BleFirmwareResponse> {
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqId;

    GetFirmwareCallback(BleDevices.AsyncProcessor.getFirmware getFirmware, AsyncProcessFunction asyncProcessFunction, AbstractNonblockingServer.AsyncFrameBuffer asyncFrameBuffer, int i) {
        this.fcall = asyncProcessFunction;
        this.fb = asyncFrameBuffer;
        this.seqId = i;
    }

    public void onComplete(BleFirmwareResponse bleFirmwareResponse) {
        BleDevices.getFirmware_result result = new BleDevices.getFirmware_result();
        result.success = bleFirmwareResponse;
        try {
            // 2 is Thrift's REPLY message type.
            this.fcall.sendResponse(this.fb, result, (byte) 2, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            // Nothing is rethrown. The failure is logged and the connection closed, so the client
            // sees a dropped connection instead of a missing reply.
            this.fb.close();
        }
    }

    public void onError(Exception exc) {
        TBase tBase;
        byte b;
        BleDevices.getFirmware_result result = new BleDevices.getFirmware_result();
        // Only AuthenticationException, InvalidParameterException and UnavailableException map to
        // result fields. Any other declared exception needs its own branch here, or it is reported
        // as an internal error.
        if (exc instanceof AuthenticationException) {
            result.ae = (AuthenticationException) exc;
            result.setAeIsSet(true);
            tBase = result;
            b = 2;
        } else if (exc instanceof InvalidParameterException) {
            result.ipe = (InvalidParameterException) exc;
            result.setIpeIsSet(true);
            tBase = result;
            b = 2;
        } else if (exc instanceof UnavailableException) {
            result.ue = (UnavailableException) exc;
            result.setUeIsSet(true);
            tBase = result;
            b = 2;
        } else {
            // 6 is INTERNAL_ERROR and 3 is the EXCEPTION message type.
            tBase = (TBase) new TApplicationException(6, exc.getMessage());
            b = 3;
        }
        try {
            this.fcall.sendResponse(this.fb, tBase, b, this.seqId);
        } catch (Exception e) {
            BleDevices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            this.fb.close();
        }
    }
}
