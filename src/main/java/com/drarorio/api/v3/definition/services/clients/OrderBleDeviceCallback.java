/*
 * Answers an asynchronous orderBleDevice request by writing its outcome to the Thrift frame buffer
 * the request came on. The service code calls onComplete with a DeviceBleOrderResponse, or onError
 * with the failure. The value is wrapped in an orderBleDevice_result, or for undeclared errors in
 * a TApplicationException. It is then sent with fcn.sendResponse under the stored sequence id.
 * This call declares UnavailableException and InvalidParameterException, and unlike several other
 * calls here it has no AuthenticationException case. A send that throws is logged and the frame
 * buffer is closed.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.data.DeviceBleOrderResponse;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class OrderBleDeviceCallback implements AsyncMethodCallback<DeviceBleOrderResponse> {
      OrderBleDeviceCallback(DirectLineGroup.AsyncProcessor.orderBleDevice owner,
          AsyncProcessFunction fcn,
          AbstractNonblockingServer.AsyncFrameBuffer fb,
          int seqid) {
        this.owner = owner;
        this.fcn = fcn;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Stores the response as the result's success value and sends it as a REPLY. A successful
       * send returns before the close.
       */
      public void onComplete(DeviceBleOrderResponse o) {
        DirectLineGroup.orderBleDevice_result result = new DirectLineGroup.orderBleDevice_result();
        result.success = o;
        try {
          fcn.sendResponse(fb,result, TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }

      /**
       * UnavailableException is checked first, then InvalidParameterException. A match fills ue or
       * ipe with its isSet flag and keeps the REPLY type.
       */
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DirectLineGroup.orderBleDevice_result result = new DirectLineGroup.orderBleDevice_result();
        if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                } else if (e instanceof InvalidParameterException) {
                        result.ipe = (InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        // Both declared branches send the same result struct; only the filled
                        // field differs.
                        msg = result;
                }
         else 
        {
          // Anything else, an AuthenticationException included, falls through to here. It is
          // reported as INTERNAL_ERROR with the exception's message.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, 
              e.getMessage());
        }
        try {
          fcn.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (Exception ex) {
          DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only when sendResponse threw; the frame buffer is closed after the error is
        // logged.
        fb.close();
      }
      private final DirectLineGroup.AsyncProcessor.orderBleDevice owner;
      private final AsyncProcessFunction fcn; 
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id of the request being answered, passed on to sendResponse so the client can
       * match the reply.
       */
      private final int seqid;
    }
