package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for one getServiceConfiguration call. It writes a single Thrift message for the outcome
 * to the connection's frame buffer.
 */
class GetServiceConfigurationCallback
  implements AsyncMethodCallback<ServiceConfiguration>
{
  final ServiceApi.AsyncProcessor.getServiceConfiguration parent;
  final AsyncProcessFunction function;
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;
  /**
   * Must match the request's sequence id, or the client cannot pair the reply with its call.
   */
  final int seqid;

  GetServiceConfigurationCallback(ServiceApi.AsyncProcessor.getServiceConfiguration paramgetServiceConfiguration, AsyncProcessFunction paramAsyncProcessFunction, AbstractNonblockingServer.AsyncFrameBuffer paramAsyncFrameBuffer, int paramInt) {
    this.parent = paramgetServiceConfiguration;
    this.function = paramAsyncProcessFunction;
    this.buffer = paramAsyncFrameBuffer;
    this.seqid = paramInt;
  }
  
  public void onComplete(ServiceConfiguration paramServiceConfiguration) {
    ServiceApi.getServiceConfiguration_result localgetServiceConfiguration_result = new ServiceApi.getServiceConfiguration_result();
    localgetServiceConfiguration_result.success = paramServiceConfiguration;
    try {
      // Type 2 marks a normal REPLY carrying the success field.
      this.function.sendResponse(this.buffer, localgetServiceConfiguration_result, (byte)2, this.seqid);
    } catch (Exception localException) {
      // A failed write closes the buffer, ending the connection rather than leaving the client
      // waiting.
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", localException);
      this.buffer.close();
    } 
  }
  
  public void onError(Exception paramException) {
    byte b;
    ServiceApi.getServiceConfiguration_result localgetServiceConfiguration_result = new ServiceApi.getServiceConfiguration_result();
    TBase tBase = localgetServiceConfiguration_result;
    // Only AE and UE are declared here. An InvalidParameterException has no slot in this result,
    // so it falls to the generic branch below.
    if (paramException instanceof AuthenticationException) {
      localgetServiceConfiguration_result.ae = (AuthenticationException)paramException;
      localgetServiceConfiguration_result.setAeIsSet(true);
      b = 2;
    } else if (paramException instanceof UnavailableException) {
      localgetServiceConfiguration_result.ue = (UnavailableException)paramException;
      localgetServiceConfiguration_result.setUeIsSet(true);
      b = 2;
    } else {
      // Type 3 (EXCEPTION) with INTERNAL_ERROR, code 6, keeps only the message text.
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
