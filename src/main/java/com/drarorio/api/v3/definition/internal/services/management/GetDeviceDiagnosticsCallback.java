/*
 * Sends the outcome of an asynchronous getDeviceDiagnostics call back to the Thrift client through
 * a nonblocking server's frame buffer. The constructor captures the frame buffer, the process
 * function and the request sequence id. The handler then calls onComplete with a response or
 * onError with a failure, and both write their reply through fcall.sendResponse.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetDeviceDiagnosticsCallback implements AsyncMethodCallback<DeviceDiagnosticsResponse> {

  @Override
  public void onComplete(DeviceDiagnosticsResponse response) {
    MetaDevicesApi.getDeviceDiagnostics_result result = new MetaDevicesApi.getDeviceDiagnostics_result();
    // The response is wrapped in the result struct and sent as a REPLY; if the write throws, the
    // failure is logged and the frame buffer is closed.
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
    // Declared service exceptions are placed in their matching result field and still go out as a
    // REPLY, so the client sees them as typed errors; the first matching branch wins.
    byte msgType = TMessageType.REPLY;
    TBase msg;
    MetaDevicesApi.getDeviceDiagnostics_result result = new MetaDevicesApi.getDeviceDiagnostics_result();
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
      // Any other exception is reported as an EXCEPTION message carrying an INTERNAL_ERROR
      // TApplicationException with the original message.
      msgType = TMessageType.EXCEPTION;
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
  /**
   * Sequence id of the incoming call, echoed so the client can match the reply to its request.
   */
  private final int seqid;

  private final MetaDevicesApi.AsyncProcessor.getDeviceDiagnostics owner;

  GetDeviceDiagnosticsCallback(MetaDevicesApi.AsyncProcessor.getDeviceDiagnostics main, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.owner = main; 
    this.fcall = fcall;
    this.fb = fb;
    this.seqid = seqid;
  }

}
