/*
 * Completes an asynchronous getUserScoreFeedback request by turning the handler's outcome into a
 * Thrift message on the client's connection. The function, frame buffer and sequence id come in
 * through the constructor. A successful call hands onComplete a map from String to Value, which
 * becomes the success field of getUserScoreFeedback_result. A failing call hands onError an
 * exception: the four declared kinds become fields of that result, and any other becomes a
 * TApplicationException. The chosen body is written with function.sendResponse, and the buffer is
 * closed if writing throws.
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
 * Typed to a map of String keys and Value objects, the success payload of this method.
 */
class AsyncProcessorGetUserScoreFeedbackCallback
    implements
    AsyncMethodCallback<java.util.Map<java.lang.String,com.drarorio.api.v3.definition.data.Value>> {
  /**
   * Keeps the request context; the response is produced later by one of the callback methods.
   */
  AsyncProcessorGetUserScoreFeedbackCallback(Scores.AsyncProcessor.getUserScoreFeedback outer,
      AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.outer = outer;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }

  final Scores.AsyncProcessor.getUserScoreFeedback outer;

  /**
   * Only sendResponse is called on it, to serialize whichever result is chosen.
   */
  final AsyncProcessFunction function;

  /**
   * The client connection's buffer; it is closed on a failed write, ending that connection.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;

  /**
   * Returned in the response header so the client can match the reply to its request.
   */
  final int seqid;

  public void onComplete(java.util.Map<java.lang.String,com.drarorio.api.v3.definition.data.Value> o) {
    Scores.getUserScoreFeedback_result result =
      new Scores.getUserScoreFeedback_result();
    // No null or emptiness check is made; the map is sent as received.
    result.success = o;
    try {
      // 2 = Thrift REPLY message
      function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
    } catch (Exception e) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // The failure is logged and swallowed; closing the buffer keeps a broken response from
      // lingering on the connection.
      buffer.close();
    }
  }

  /**
   * Checks the exception against the declared types in a fixed order. A
   * ScoreInformationNotAvailableException, for example, is reached only after the three earlier
   * instanceof tests fail. It is then sent as a REPLY with that field alone set.
   */
  public void onError(Exception e) {
    byte msgType = TMessageType.REPLY;
    TBase result;
    if (e instanceof AuthenticationException) {
      Scores.getUserScoreFeedback_result __ae_result =
        new Scores.getUserScoreFeedback_result();
      __ae_result.ae = ((AuthenticationException)e);
      __ae_result.setAeIsSet(true);
      result = __ae_result;
    } else if (e instanceof InvalidParameterException) {
      Scores.getUserScoreFeedback_result __ipe_result =
        new Scores.getUserScoreFeedback_result();
      __ipe_result.ipe = ((InvalidParameterException)e);
      // Sets the presence flag so ipe is written during serialization.
      __ipe_result.setIpeIsSet(true);
      result = __ipe_result;
    } else if (e instanceof UnavailableException) {
      Scores.getUserScoreFeedback_result __ue_result =
        new Scores.getUserScoreFeedback_result();
      __ue_result.ue = ((UnavailableException)e);
      __ue_result.setUeIsSet(true);
      result = __ue_result;
    } else if (e instanceof ScoreInformationNotAvailableException) {
      Scores.getUserScoreFeedback_result __scoreInformationNotAvailableException_result =
        new Scores.getUserScoreFeedback_result();
      __scoreInformationNotAvailableException_result.scoreInformationNotAvailableException = ((ScoreInformationNotAvailableException)e);
      // Same pattern as the other branches: assign the exception, then mark its field as set.
      __scoreInformationNotAvailableException_result
          .setScoreInformationNotAvailableExceptionIsSet(true);
      result = __scoreInformationNotAvailableException_result;
    } else {
      // Undeclared error: send an EXCEPTION message with INTERNAL_ERROR
      msgType = TMessageType.EXCEPTION;
      // Uses the exception's message, which can be null, as the error text.
      result = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      // Shares the onComplete write and close-on-failure handling, with msgType chosen above.
      function.sendResponse(buffer, result, msgType, seqid);
    } catch (Exception ex) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
}
