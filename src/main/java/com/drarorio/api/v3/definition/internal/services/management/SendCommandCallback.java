/*
 * Sends the outcome of an asynchronous device-command call back over a nonblocking Thrift server
 * connection. onComplete wraps the DeviceSendCommandResponse in a sendCommand_result. onError
 * converts the failure into either that result with an exception field set or a
 * TApplicationException. Both then go through the same sendResponse call, using the buffer and
 * seqid captured at construction.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class SendCommandCallback implements org.apache.thrift.async.AsyncMethodCallback<DeviceSendCommandResponse> { 
  SendCommandCallback(MetaDevicesApi.AsyncProcessor.sendCommand command, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.command = command;
    function = fcn;
    buffer = fb;
    this.seqid = seqid;
  }

  public void onComplete(DeviceSendCommandResponse o) {
    MetaDevicesApi.sendCommand_result result = new MetaDevicesApi.sendCommand_result();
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
    // The result struct is built up front but is only sent when the exception is one of the three
    // declared types.
    MetaDevicesApi.sendCommand_result result = new MetaDevicesApi.sendCommand_result();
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
      // Undeclared exceptions have no slot in the result struct, so they are wrapped as a generic
      // INTERNAL_ERROR keeping only the message text, and the message type becomes EXCEPTION.
      msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      function.sendResponse(buffer,msg,msgType,seqid);
    } catch (Exception ex) {
      MetaDevicesApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      // A write failure is only logged and the buffer closed; nothing is thrown, so onError
      // returns normally even though the reply was lost.
      buffer.close();
    }
  }
  final MetaDevicesApi.AsyncProcessor.sendCommand command;
  final org.apache.thrift.AsyncProcessFunction function;
  final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer buffer;
  final int seqid;
}
