/*
 * Answers one asynchronous getServiceConfiguration request on the connection's frame buffer. The
 * processor creates the callback with buffer and seqid, and the service code then calls onComplete
 * with a ServiceConfiguration or onError with the failure. onComplete fills the success field of a
 * fresh result. onError either fills ae or ue, or replaces the message with a
 * TApplicationException. Both end in function.sendResponse, and a throwing write is logged and the
 * buffer closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for one getServiceConfiguration call. It writes a single Thrift message for the outcome
 * to the connection's frame buffer.
 */
class GetServiceConfigurationCallback
  implements AsyncMethodCallback<ServiceConfiguration>
{
  final ServiceApi.AsyncProcessor.getServiceConfiguration parent;
  /**
   * Its sendResponse serializes the message onto buffer as the reply to this call.
   */
  final AsyncProcessFunction function;
  /**
   * The frame buffer of the connection that sent the request; every response and any close go to
   * it.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;
  /**
   * Must match the request's sequence id, or the client cannot pair the reply with its call.
   */
  final int seqid;

  /**
   * Stores the references only; no message is written here.
   */
  GetServiceConfigurationCallback(ServiceApi.AsyncProcessor.getServiceConfiguration parent, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.parent = parent;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }
  
  public void onComplete(ServiceConfiguration o) {
    // A new result per call, with just the success field filled.
    ServiceApi.getServiceConfiguration_result result = new ServiceApi.getServiceConfiguration_result();
    result.success = o;
    try {
      // Type 2 marks a normal REPLY carrying the success field.
      this.function.sendResponse(this.buffer, result, TMessageType.REPLY, this.seqid);
    } catch (Exception e) {
      // A failed write closes the buffer, ending the connection rather than leaving the client
      // waiting.
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      this.buffer.close();
    } 
  }
  
  public void onError(Exception e) {
    byte msgType;
    ServiceApi.getServiceConfiguration_result result = new ServiceApi.getServiceConfiguration_result();
    // msg starts as result, so the two declared branches need no further assignment. Only the
    // generic branch swaps it out.
    TBase msg = result;
    // Only AE and UE are declared here. An InvalidParameterException has no slot in this result,
    // so it falls to the generic branch below.
    if (e instanceof AuthenticationException) {
      result.ae = (AuthenticationException)e;
      result.setAeIsSet(true);
      msgType = TMessageType.REPLY;
    } else if (e instanceof UnavailableException) {
      result.ue = (UnavailableException)e;
      result.setUeIsSet(true);
      msgType = TMessageType.REPLY;
    } else {
      // Type 3 (EXCEPTION) with INTERNAL_ERROR, code 6, keeps only the message text.
      msgType = TMessageType.EXCEPTION;
      // e.getMessage() may be null, so the client can receive INTERNAL_ERROR with no text.
      msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    } 
    try {
      // One message per call, written under the same seqid as the request.
      this.function.sendResponse(this.buffer, msg, msgType, this.seqid);
    } catch (Exception ex) {
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      this.buffer.close();
    } 
  }
}
