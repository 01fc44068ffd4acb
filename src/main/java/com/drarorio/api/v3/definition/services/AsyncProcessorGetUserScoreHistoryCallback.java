/*
 * Reports the outcome of an asynchronous getUserScoreHistory call to the client over Thrift. The
 * constructor stores the processing function, frame buffer and sequence id. The handler then calls
 * onComplete with a HistoricalScores value, or onError with an exception. Success is written as
 * the success field of getUserScoreHistory_result. Declared exceptions fill their own field of
 * that result, and undeclared ones become a TApplicationException. Each response is written once
 * via function.sendResponse, and a failed write closes the buffer.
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
 * Typed to HistoricalScores, the success value this method returns.
 */
class AsyncProcessorGetUserScoreHistoryCallback
    implements
    AsyncMethodCallback<HistoricalScores> {
  /**
   * Saves the context needed to reply later; nothing is sent from here.
   */
  AsyncProcessorGetUserScoreHistoryCallback(Scores.AsyncProcessor.getUserScoreHistory outer,
      AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.outer = outer;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }

  final Scores.AsyncProcessor.getUserScoreHistory outer;

  /**
   * Used solely for sendResponse to write the chosen result.
   */
  final AsyncProcessFunction function;

  /**
   * Connection buffer that receives the response; it is closed if sending fails.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;

  /**
   * Copied into the response header so the client can pair reply and request.
   */
  final int seqid;

  public void onComplete(HistoricalScores o) {
    Scores.getUserScoreHistory_result result =
      new Scores.getUserScoreHistory_result();
    // Passed through as received, without a null check.
    result.success = o;
    try {
      // 2 = Thrift REPLY message
      function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
    } catch (Exception e) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // The exception is logged and not rethrown; closing the buffer abandons the connection.
      buffer.close();
    }
  }

  /**
   * The exception class decides the response: AuthenticationException, InvalidParameterException,
   * UnavailableException and ScoreInformationNotAvailableException are tested in that order. The
   * first match produces a REPLY whose result has only that field set. No match produces an
   * EXCEPTION message.
   */
  public void onError(Exception e) {
    byte msgType = TMessageType.REPLY;
    TBase result;
    if (e instanceof AuthenticationException) {
      Scores.getUserScoreHistory_result __ae_result =
        new Scores.getUserScoreHistory_result();
      __ae_result.ae = ((AuthenticationException)e);
      // Records ae as set so it is included when the result is serialized.
      __ae_result.setAeIsSet(true);
      result = __ae_result;
    } else if (e instanceof InvalidParameterException) {
      Scores.getUserScoreHistory_result __ipe_result =
        new Scores.getUserScoreHistory_result();
      __ipe_result.ipe = ((InvalidParameterException)e);
      __ipe_result.setIpeIsSet(true);
      result = __ipe_result;
    } else if (e instanceof UnavailableException) {
      Scores.getUserScoreHistory_result __ue_result =
        new Scores.getUserScoreHistory_result();
      __ue_result.ue = ((UnavailableException)e);
      __ue_result.setUeIsSet(true);
      result = __ue_result;
    } else if (e instanceof ScoreInformationNotAvailableException) {
      Scores.getUserScoreHistory_result __scoreInformationNotAvailableException_result =
        new Scores.getUserScoreHistory_result();
      __scoreInformationNotAvailableException_result.scoreInformationNotAvailableException = ((ScoreInformationNotAvailableException)e);
      __scoreInformationNotAvailableException_result
          .setScoreInformationNotAvailableExceptionIsSet(true);
      result = __scoreInformationNotAvailableException_result;
    } else {
      // Undeclared error: send an EXCEPTION message with INTERNAL_ERROR
      msgType = TMessageType.EXCEPTION;
      // Forwards e's message, possibly null, with the INTERNAL_ERROR code.
      result = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      // The same send and close-on-failure logic as onComplete, with msgType set by the branches
      // above.
      function.sendResponse(buffer, result, msgType, seqid);
    } catch (Exception ex) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
}
