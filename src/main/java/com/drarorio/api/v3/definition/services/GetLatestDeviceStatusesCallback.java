/*
 * Completes an asynchronous getLatestDeviceStatuses request by writing its outcome back to the
 * Thrift client through the nonblocking server's frame buffer. The processor function creates one
 * instance per request, holding the frame buffer and the request's sequence id. The handler then
 * calls onComplete with a DeviceLatestStatusesResponse or onError with the failure. Either path
 * builds one message and passes it to sendResponse; if writing fails, the error is logged and the
 * buffer closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.DeviceLatestStatusesResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class GetLatestDeviceStatusesCallback implements org.apache.thrift.async.AsyncMethodCallback<DeviceLatestStatusesResponse> { 
      GetLatestDeviceStatusesCallback(Devices.AsyncProcessor.getLatestDeviceStatuses outer, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.function = fcn;
        this.buffer = fb;
        this.seqid = seqid;
      }

      private final Devices.AsyncProcessor.getLatestDeviceStatuses outer;
      private final org.apache.thrift.AsyncProcessFunction function;
      private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer buffer;
      /**
       * Sent back with the reply so the client can tell which outstanding request it answers.
       */
      private final int seqid;

      /**
       * The response becomes the success field of a new result struct and goes out as an ordinary
       * REPLY. Transport and other write errors are handled the same way: they are logged and the
       * buffer is closed.
       */
      public void onComplete(DeviceLatestStatusesResponse response) {
        Devices.getLatestDeviceStatuses_result result = new Devices.getLatestDeviceStatuses_result();
        result.success = response;
        try {
          function.sendResponse(buffer,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        } catch (org.apache.thrift.transport.TTransportException e) {
          Devices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        } catch (Exception e) {
          Devices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          buffer.close();
        }
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Devices.getLatestDeviceStatuses_result result = new Devices.getLatestDeviceStatuses_result();
        // The checks run in the order authentication, unavailable, invalid parameter. The first
        // instanceof match decides which typed field is set, and the exception is still delivered
        // as a REPLY carrying the result struct.
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
        }
                  else 
        if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
        }
                  else 
        if (e instanceof InvalidParameterException) {
                        result.ipe = (InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
        }
         else {
          // Any exception outside the declared three is reduced to an INTERNAL_ERROR
          // TApplicationException with only its message, sent with message type EXCEPTION.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        // The single send covers both the typed-result case and the application-exception case. A
        // failure here is logged and the buffer closed rather than thrown.
        try {
          function.sendResponse(buffer,msg,msgType,seqid);
        } catch (Exception ex) {
          Devices.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
    }
