/*
 * Reports the outcome of an asynchronous device state transition back to a Thrift client via the
 * nonblocking server's frame buffer. The function, buffer and seqid fields are set once in the
 * constructor and read by both callbacks, and the seqid ties the reply to its request. A
 * BasicResult on success, or a declared authentication, parameter or availability exception on
 * failure, is packed into a transitionDeviceState_result and sent as REPLY. Any other failure is
 * sent as an EXCEPTION message.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class TransitionDeviceStateCallback implements org.apache.thrift.async.AsyncMethodCallback<BasicResult> { 
  TransitionDeviceStateCallback(MetaDevicesApi.AsyncProcessor.transitionDeviceState transition, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.transition = transition;
    function = fcn;
    buffer = fb;
    this.seqid = seqid;
  }

  public void onComplete(BasicResult o) {
    MetaDevicesApi.transitionDeviceState_result result = new MetaDevicesApi.transitionDeviceState_result();
    result.success = o;
    try {
      function.sendResponse(buffer,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
    } catch (Exception e) {
      MetaDevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      buffer.close();
    }
  }

  public void onError(Exception e) {
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TBase msg = null;
    MetaDevicesApi.transitionDeviceState_result result = new MetaDevicesApi.transitionDeviceState_result();
    // Type checks run in order and the first match wins; an exception that is none of the three
    // falls through to the else branch.
    if (e instanceof AuthenticationException) {
      result.ae = (AuthenticationException) e;
      result.setAeIsSet(true);
      msg = result;
    } else if (e instanceof InvalidParameterException) {
      result.ipe = (InvalidParameterException) e;
      result.setIpeIsSet(true);
      msg = result;
    } else if (e instanceof UnavailableException) {
      result.ue = (UnavailableException) e;
      result.setUeIsSet(true);
      msg = result;
    } else
    {
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
      msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      // One send serves every error path, with msgType and msg chosen by the branches above.
      function.sendResponse(buffer,msg,msgType,seqid);
    } catch (Exception ex) {
      MetaDevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
  final MetaDevicesApi.AsyncProcessor.transitionDeviceState transition;
  final org.apache.thrift.AsyncProcessFunction function;
  final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer buffer;
  final int seqid;
}
