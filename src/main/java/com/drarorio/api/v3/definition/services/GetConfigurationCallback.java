package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for one getConfiguration call. It turns the outcome into exactly one Thrift message
 * written to that connection's frame buffer.
 */
class GetConfigurationCallback
  implements AsyncMethodCallback<ServiceConfiguration>
{
  final ServiceApi.AsyncProcessor.getConfiguration parent;
  final AsyncProcessFunction function;
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;
  /**
   * Echoed in the reply so the client can match it to its request.
   */
  final int seqid;

  GetConfigurationCallback(ServiceApi.AsyncProcessor.getConfiguration paramgetConfiguration, AsyncProcessFunction paramAsyncProcessFunction, AbstractNonblockingServer.AsyncFrameBuffer paramAsyncFrameBuffer, int paramInt) {
    this.parent = paramgetConfiguration;
    this.function = paramAsyncProcessFunction;
    this.buffer = paramAsyncFrameBuffer;
    this.seqid = paramInt;
  }
  
  public void onComplete(ServiceConfiguration paramServiceConfiguration) {
    ServiceApi.getConfiguration_result localgetConfiguration_result = new ServiceApi.getConfiguration_result();
    localgetConfiguration_result.success = paramServiceConfiguration;
    try {
      // Message type 2 is Thrift's REPLY.
      this.function.sendResponse(this.buffer, localgetConfiguration_result, (byte)2, this.seqid);
    } catch (Exception localException) {
      // If the reply cannot be written, the buffer is closed, so the client sees the connection
      // end instead of waiting forever.
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", localException);
      this.buffer.close();
    } 
  }
  
  public void onError(Exception paramException) {
    byte b;
    ServiceApi.getConfiguration_result localgetConfiguration_result = new ServiceApi.getConfiguration_result();
    TBase tBase = localgetConfiguration_result;
    // Declared exceptions go back as a normal reply with one result field set, so the client can
    // rethrow the same type.
    if (paramException instanceof AuthenticationException) {
      localgetConfiguration_result.ae = (AuthenticationException)paramException;
      localgetConfiguration_result.setAeIsSet(true);
      b = 2;
    } else if (paramException instanceof InvalidParameterException) {
      localgetConfiguration_result.ipe = (InvalidParameterException)paramException;
      localgetConfiguration_result.setIpeIsSet(true);
      b = 2;
    } else if (paramException instanceof UnavailableException) {
      localgetConfiguration_result.ue = (UnavailableException)paramException;
      localgetConfiguration_result.setUeIsSet(true);
      b = 2;
    } else {
      // Anything else is sent as type 3, EXCEPTION, with a TApplicationException of type 6
      // (INTERNAL_ERROR). Only the message travels; the original class and stack trace are lost.
      b = 3;
      tBase = (TBase)new TApplicationException(6, paramException.getMessage());
    } 
    try {
      this.function.sendResponse(this.buffer, tBase, (byte)b, this.seqid);
    } catch (Exception localException) {
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", localException);
      this.buffer.close();
    } 
  }
}
