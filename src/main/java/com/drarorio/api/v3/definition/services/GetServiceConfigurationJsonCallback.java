package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for one getServiceConfigurationJson call. Unlike getServiceConfiguration, the success
 * value is a String rather than a ServiceConfiguration.
 */
class GetServiceConfigurationJsonCallback
  implements AsyncMethodCallback<String>
{
  final ServiceApi.AsyncProcessor.getServiceConfigurationJson parent;
  final AsyncProcessFunction function;
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;
  /**
   * Copied into the reply header so the client can match it to the pending call.
   */
  final int seqid;

  GetServiceConfigurationJsonCallback(ServiceApi.AsyncProcessor.getServiceConfigurationJson paramgetServiceConfigurationJson, AsyncProcessFunction paramAsyncProcessFunction, AbstractNonblockingServer.AsyncFrameBuffer paramAsyncFrameBuffer, int paramInt) {
    this.parent = paramgetServiceConfigurationJson;
    this.function = paramAsyncProcessFunction;
    this.buffer = paramAsyncFrameBuffer;
    this.seqid = paramInt;
  }
  
  public void onComplete(String paramString) {
    ServiceApi.getServiceConfigurationJson_result localgetServiceConfigurationJson_result = new ServiceApi.getServiceConfigurationJson_result();
    localgetServiceConfigurationJson_result.success = paramString;
    try {
      // Type 2 is REPLY, and the string travels in the success field.
      this.function.sendResponse(this.buffer, localgetServiceConfigurationJson_result, (byte)2, this.seqid);
    } catch (Exception localException) {
      // If writing fails the buffer is closed, so the client sees a dropped connection instead of
      // no answer.
      ServiceApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", localException);
      this.buffer.close();
    } 
  }
  
  public void onError(Exception paramException) {
    byte b;
    ServiceApi.getServiceConfigurationJson_result localgetServiceConfigurationJson_result = new ServiceApi.getServiceConfigurationJson_result();
    TBase tBase = localgetServiceConfigurationJson_result;
    // The result declares only AE and UE. A matching exception is sent as a regular reply so the
    // client can rethrow that type.
    if (paramException instanceof AuthenticationException) {
      localgetServiceConfigurationJson_result.ae = (AuthenticationException)paramException;
      localgetServiceConfigurationJson_result.setAeIsSet(true);
      b = 2;
    } else if (paramException instanceof UnavailableException) {
      localgetServiceConfigurationJson_result.ue = (UnavailableException)paramException;
      localgetServiceConfigurationJson_result.setUeIsSet(true);
      b = 2;
    } else {
      // Every other exception, including InvalidParameterException, becomes type 3 with
      // TApplicationException code 6 (INTERNAL_ERROR) and only its message.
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
