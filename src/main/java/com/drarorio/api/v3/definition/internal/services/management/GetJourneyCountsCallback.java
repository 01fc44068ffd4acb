/*
 * Turns the outcome of an asynchronous journey-count call into a Thrift message, written back
 * through the nonblocking server's frame buffer. The constructor keeps the processing function,
 * the frame buffer and the request's sequence id. onComplete packs a response into a
 * getJourneyCounts_result and sends it as a REPLY. onError maps declared service exceptions into
 * that same result struct and turns anything else into an application-level EXCEPTION message.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class GetJourneyCountsCallback implements org.apache.thrift.async.AsyncMethodCallback<JourneyCountsResponse> { 
  GetJourneyCountsCallback(MonitoringApi.AsyncProcessor.getJourneyCounts count, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.count = count;
    function = fcn;
    buffer = fb;
    this.seqid = seqid;
  }

  public void onComplete(JourneyCountsResponse o) {
    MonitoringApi.getJourneyCounts_result result = new MonitoringApi.getJourneyCounts_result();
    // Only the success field is filled, so the reply carries the response and no exception fields.
    result.success = o;
    try {
      // The stored seqid is echoed so the client can match this reply to its original request.
      function.sendResponse(buffer,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
    } catch (Exception e) {
      MonitoringApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // If writing fails the response cannot be delivered, so the error is logged and the buffer
      // closed instead of being rethrown to the caller.
      buffer.close();
    }
  }

  public void onError(Exception e) {
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TBase msg = null;
    MonitoringApi.getJourneyCounts_result result = new MonitoringApi.getJourneyCounts_result();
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
      function.sendResponse(buffer,msg,msgType,seqid);
    } catch (Exception ex) {
      MonitoringApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
  final MonitoringApi.AsyncProcessor.getJourneyCounts count;
  final org.apache.thrift.AsyncProcessFunction function;
  final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer buffer;
  final int seqid;
}
