/*
 * Sends the outcome of an asynchronous getUserScoreFeedbackForValue call back to the waiting
 * client. The constructor records the processing function, the connection's frame buffer and the
 * request's sequence id. onComplete wraps a map from String to Value in a
 * getUserScoreFeedbackForValue_result and writes it as a REPLY. onError maps the exception to a
 * declared result field or to an INTERNAL_ERROR TApplicationException. Both paths use
 * function.sendResponse, and both close the buffer when the write throws.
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
 * Its type argument matches what the handler yields on success: a map of String to Value.
 */
class AsyncProcessorGetUserScoreFeedbackForValueCallback
    implements
    AsyncMethodCallback<java.util.Map<java.lang.String,com.drarorio.api.v3.definition.data.Value>> {
  /**
   * Holds the request context; no I/O happens until a callback method is invoked.
   */
  AsyncProcessorGetUserScoreFeedbackForValueCallback(Scores.AsyncProcessor.getUserScoreFeedbackForValue outer,
      AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.outer = outer;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }

  final Scores.AsyncProcessor.getUserScoreFeedbackForValue outer;

  /**
   * Provides sendResponse, which turns a result, message type and sequence id into bytes on
   * buffer.
   */
  final AsyncProcessFunction function;

  /**
   * Buffer of the requesting connection, written once per outcome and closed if that write fails.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;

  /**
   * The request's id, carried into the response so replies on one connection can be told apart.
   */
  final int seqid;

  public void onComplete(java.util.Map<java.lang.String,com.drarorio.api.v3.definition.data.Value> o) {
    Scores.getUserScoreFeedbackForValue_result result =
      new Scores.getUserScoreFeedbackForValue_result();
    // Assigned directly, with no check for null or an empty map.
    result.success = o;
    try {
      // 2 = Thrift REPLY message
      function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
    } catch (Exception e) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // Logging and closing is the whole error path; the handler is not notified and nothing is
      // retried.
      buffer.close();
    }
  }

  /**
   * Chooses between a REPLY and an EXCEPTION message. The four declared exceptions are matched by
   * instanceof in order, and each produces a result with exactly one exception field set. For
   * example, an AuthenticationException sets ae. Any other exception drops to the fallback branch.
   */
  public void onError(Exception e) {
    byte msgType = TMessageType.REPLY;
    TBase result;
    if (e instanceof AuthenticationException) {
      Scores.getUserScoreFeedbackForValue_result __ae_result =
        new Scores.getUserScoreFeedbackForValue_result();
      __ae_result.ae = ((AuthenticationException)e);
      __ae_result.setAeIsSet(true);
      result = __ae_result;
    } else if (e instanceof InvalidParameterException) {
      Scores.getUserScoreFeedbackForValue_result __ipe_result =
        new Scores.getUserScoreFeedbackForValue_result();
      __ipe_result.ipe = ((InvalidParameterException)e);
      // The presence flag tells the serializer that ipe holds a value.
      __ipe_result.setIpeIsSet(true);
      result = __ipe_result;
    } else if (e instanceof UnavailableException) {
      Scores.getUserScoreFeedbackForValue_result __ue_result =
        new Scores.getUserScoreFeedbackForValue_result();
      __ue_result.ue = ((UnavailableException)e);
      __ue_result.setUeIsSet(true);
      result = __ue_result;
    } else if (e instanceof ScoreInformationNotAvailableException) {
      Scores.getUserScoreFeedbackForValue_result __scoreInformationNotAvailableException_result =
        new Scores.getUserScoreFeedbackForValue_result();
      __scoreInformationNotAvailableException_result.scoreInformationNotAvailableException = ((ScoreInformationNotAvailableException)e);
      __scoreInformationNotAvailableException_result
          .setScoreInformationNotAvailableExceptionIsSet(true);
      result = __scoreInformationNotAvailableException_result;
    } else {
      // Undeclared error: send an EXCEPTION message with INTERNAL_ERROR
      msgType = TMessageType.EXCEPTION;
      // Only e's message text is forwarded; the error code is always INTERNAL_ERROR for this
      // branch.
      result = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      // Writes the selected result with the message type settled by the branches above.
      function.sendResponse(buffer, result, msgType, seqid);
    } catch (Exception ex) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
}
