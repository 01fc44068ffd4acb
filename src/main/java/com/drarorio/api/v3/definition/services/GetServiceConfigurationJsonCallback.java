/*
 * Answers one asynchronous getServiceConfigurationJson request on the connection's frame buffer.
 * The processor builds the callback with buffer and seqid, and the service code later calls
 * onComplete with the String or onError with the failure. onComplete sends a fresh result with
 * success set. onError places AuthenticationException or UnavailableException in the result, or
 * substitutes a TApplicationException for anything else. Every path goes through
 * function.sendResponse, and a throwing write closes the buffer after logging.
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
 * Callback for one getServiceConfigurationJson call. Unlike getServiceConfiguration, the success
 * value is a String rather than a ServiceConfiguration.
 */
class GetServiceConfigurationJsonCallback
  implements AsyncMethodCallback<String>
{
  final ServiceApi.AsyncProcessor.getServiceConfigurationJson parent;
  /**
   * Provides sendResponse, which serializes whichever message is chosen onto buffer.
   */
  final AsyncProcessFunction function;
  /**
   * The requesting connection's frame buffer; both replies and the close on failure act on it.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;
  /**
   * Copied into the reply header so the client can match it to the pending call.
   */
  final int seqid;

  /**
   * Keeps the references only; sending waits for onComplete or onError.
   */
  GetServiceConfigurationJsonCallback(ServiceApi.AsyncProcessor.getServiceConfigurationJson parent, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.parent = parent;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }
  
  public void onComplete(String o) {
    // Only success is set on this fresh result, so the client reads the string and no exception.
    ServiceApi.getServiceConfigurationJson_result result = new ServiceApi.getServiceConfigurationJson_result();
    result.success = o;
    try {
      // Type 2 is REPLY, and the string travels in the success field.
      this.function.sendResponse(this.buffer, result, TMessageType.REPLY, this.seqid);
    } catch (Exception e) {
      // If writing fails the buffer is closed, so the client sees a dropped connection instead of
      // no answer.
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      this.buffer.close();
    } 
  }
  
  public void onError(Exception e) {
    byte msgType;
    ServiceApi.getServiceConfigurationJson_result result = new ServiceApi.getServiceConfigurationJson_result();
    // msg already points at result, so the declared branches only fill fields. The generic branch
    // replaces msg with a TApplicationException.
    TBase msg = result;
    // The result declares only AE and UE. A matching exception is sent as a regular reply so the
    // client can rethrow that type.
    if (e instanceof AuthenticationException) {
      result.ae = (AuthenticationException)e;
      result.setAeIsSet(true);
      msgType = TMessageType.REPLY;
    } else if (e instanceof UnavailableException) {
      result.ue = (UnavailableException)e;
      result.setUeIsSet(true);
      msgType = TMessageType.REPLY;
    } else {
      // Every other exception, including InvalidParameterException, becomes type 3 with
      // TApplicationException code 6 (INTERNAL_ERROR) and only its message.
      msgType = TMessageType.EXCEPTION;
      // Throwable.getMessage can be null, in which case the TApplicationException carries no text.
      msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    } 
    try {
      // Exactly one message goes out per call, tagged with the request's seqid.
      this.function.sendResponse(this.buffer, msg, msgType, this.seqid);
    } catch (Exception ex) {
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      this.buffer.close();
    } 
  }
}
