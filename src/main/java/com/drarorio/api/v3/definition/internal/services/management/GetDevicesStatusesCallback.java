/*
 * Completes an asynchronous getDevicesStatuses request by writing either the MetaDeviceStatuses
 * response or an error back to the Thrift client through the nonblocking server's frame buffer.
 * The frame buffer, process function and sequence id are fixed at construction and shared by both
 * callbacks. Each callback builds one message and hands it to fcall.sendResponse.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.MetaDeviceStatuses;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetDevicesStatusesCallback implements AsyncMethodCallback<MetaDeviceStatuses> {

  @Override
  public void onComplete(MetaDeviceStatuses response) {
    // On success the statuses go into the result's success field and are sent as a REPLY; the
    // return skips the close, which runs only after a failed write has been logged.
    MetaDevicesApi.getDevicesStatuses_result result = new MetaDevicesApi.getDevicesStatuses_result();
    result.success = response;
    try {
      fcall.sendResponse(fb, result, TMessageType.REPLY, seqid); 
      return;
    } catch (Exception e) {
      MetaDevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
    }
    fb.close();
  }

  @Override
  public void onError(Exception e) {
    // REPLY is the default because declared exceptions are delivered inside the result struct;
    // only the fallback branch changes it.
    byte msgType = TMessageType.REPLY;
    TBase msg;
    MetaDevicesApi.getDevicesStatuses_result result = new MetaDevicesApi.getDevicesStatuses_result();
    // The checks run in order (authentication, invalid parameter, unavailable), and the first
    // instanceof that matches fills its field and sets its isSet flag.
    if (e instanceof AuthenticationException) {
        result.ae = (AuthenticationException) e;
        result.setAeIsSet(true);
        msg = result;
    }
    else if (e instanceof InvalidParameterException) {
        result.ipe = (InvalidParameterException) e;
        result.setIpeIsSet(true);
        msg = result;
    }
    else if (e instanceof UnavailableException) {
        result.ue = (UnavailableException) e;
        result.setUeIsSet(true);
        msg = result;
    }
     else
     {
      msgType = TMessageType.EXCEPTION;
      // Any other exception becomes an INTERNAL_ERROR TApplicationException with the original
      // message and is sent as an EXCEPTION.
      msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      fcall.sendResponse(fb,msg,msgType,seqid);
    } catch (Exception ex) {
      MetaDevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      fb.close();
    }
  }

  private final AbstractNonblockingServer.AsyncFrameBuffer fb;
  private final AsyncProcessFunction fcall;
  private final int seqid;

  private final MetaDevicesApi.AsyncProcessor.getDevicesStatuses owner;

  GetDevicesStatusesCallback(MetaDevicesApi.AsyncProcessor.getDevicesStatuses main, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.owner = main; 
    this.fcall = fcall;
    this.fb = fb;
    this.seqid = seqid;
  }

}
