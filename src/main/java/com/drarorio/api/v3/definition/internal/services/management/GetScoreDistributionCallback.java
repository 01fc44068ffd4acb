/*
 * Delivers the result of an asynchronous score-distribution call back to the Thrift client through
 * the server's frame buffer. Fields set once in the constructor pair the reply with its frame
 * buffer and sequence id. A successful response travels in the success field of a
 * getScoreDistribution_result. On failure, onError chooses between a normal REPLY that carries a
 * declared exception and an EXCEPTION message for unexpected errors.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class GetScoreDistributionCallback implements org.apache.thrift.async.AsyncMethodCallback<ScoreDistributionResponse> { 
  GetScoreDistributionCallback(MonitoringApi.AsyncProcessor.getScoreDistribution distribution, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.distribution = distribution;
    function = fcn;
    buffer = fb;
    this.seqid = seqid;
  }

  public void onComplete(ScoreDistributionResponse o) {
    MonitoringApi.getScoreDistribution_result result = new MonitoringApi.getScoreDistribution_result();
    result.success = o;
    try {
      function.sendResponse(buffer,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
    } catch (Exception e) {
      MonitoringApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      buffer.close();
    }
  }

  public void onError(Exception e) {
    // Starts as REPLY because the three declared exceptions are sent as ordinary replies; only the
    // fallback branch switches it.
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TBase msg = null;
    MonitoringApi.getScoreDistribution_result result = new MonitoringApi.getScoreDistribution_result();
    if (e instanceof AuthenticationException) {
      result.ae = (AuthenticationException) e;
      result.setAeIsSet(true);
      // Each declared branch sets one exception field and its isSet flag, leaving success empty,
      // so the client sees which checked error the service raised.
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
      // Example: a NullPointerException from the handler matches none of the three types and
      // reaches the client as an INTERNAL_ERROR TApplicationException carrying its message, which
      // may be null.
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
      msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      function.sendResponse(buffer,msg,msgType,seqid);
    } catch (Exception ex) {
      MonitoringApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
  final MonitoringApi.AsyncProcessor.getScoreDistribution distribution;
  final org.apache.thrift.AsyncProcessFunction function;
  final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer buffer;
  final int seqid;
}
