/*
 * Delivers the outcome of one asynchronous getConfiguration call. On success, the
 * ServiceConfiguration goes into a getConfiguration_result sent as a reply. On failure, one of
 * three declared exceptions is set on that result, or an INTERNAL_ERROR TApplicationException
 * replaces it. Both paths call function.sendResponse with the stored seqid, and if that throws,
 * the error is logged and buffer closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for one getConfiguration call. It turns the outcome into exactly one Thrift message
 * written to that connection's frame buffer.
 */
class GetConfigurationCallback
  implements AsyncMethodCallback<ServiceConfiguration>
{
  final ServiceApi.AsyncProcessor.getConfiguration parent;
  /**
   * Supplies sendResponse, which writes the message header with type and seqid, then the struct,
   * into buffer.
   */
  final AsyncProcessFunction function;
  /**
   * The connection's frame buffer: where replies are written and what is closed when a write
   * fails.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;
  /**
   * Echoed in the reply so the client can match it to its request.
   */
  final int seqid;

  GetConfigurationCallback(ServiceApi.AsyncProcessor.getConfiguration parent, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.parent = parent;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }
  
  public void onComplete(ServiceConfiguration o) {
    ServiceApi.getConfiguration_result result = new ServiceApi.getConfiguration_result();
    // If o is null, success stays unset and the reply carries no field.
    result.success = o;
    try {
      // Message type 2 is Thrift's REPLY.
      this.function.sendResponse(this.buffer, result, TMessageType.REPLY, this.seqid);
    } catch (Exception e) {
      // If the reply cannot be written, the buffer is closed, so the client sees the connection
      // end instead of waiting forever.
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      this.buffer.close();
    } 
  }
  
  public void onError(Exception e) {
    // Left unassigned until a branch chooses it. Every branch does, as Java requires before the
    // send.
    byte msgType;
    ServiceApi.getConfiguration_result result = new ServiceApi.getConfiguration_result();
    // msg starts as the result, so the declared branches only fill a field. Only the fallback
    // branch reassigns msg.
    TBase msg = result;
    // Declared exceptions go back as a normal reply with one result field set, so the client can
    // rethrow the same type.
    if (e instanceof AuthenticationException) {
      result.ae = (AuthenticationException)e;
      result.setAeIsSet(true);
      msgType = TMessageType.REPLY;
    } else if (e instanceof InvalidParameterException) {
      result.ipe = (InvalidParameterException)e;
      result.setIpeIsSet(true);
      msgType = TMessageType.REPLY;
    } else if (e instanceof UnavailableException) {
      result.ue = (UnavailableException)e;
      result.setUeIsSet(true);
      msgType = TMessageType.REPLY;
    } else {
      // Anything else is sent as type 3, EXCEPTION, with a TApplicationException of type 6
      // (INTERNAL_ERROR). Only the message travels; the original class and stack trace are lost.
      msgType = TMessageType.EXCEPTION;
      msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    } 
    try {
      // For example, an InvalidParameterException goes out as type 2 with only ipe set.
      this.function.sendResponse(this.buffer, msg, msgType, this.seqid);
    } catch (Exception ex) {
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      // Only ex, the write failure, is logged. e appears only through the message built above.
      this.buffer.close();
    } 
  }
}
