/*
 * Answers an asynchronous getUserScoreComponentsHistory request by writing the handler's outcome
 * back to the client's frame buffer. The processing function, the buffer and the request's
 * sequence id are fixed at construction. On success the handler passes a map from String to
 * HistoricalScores. On failure it passes an exception, which is mapped either to one of four
 * declared fields of getUserScoreComponentsHistory_result or to an INTERNAL_ERROR
 * TApplicationException. Every response goes through function.sendResponse, and a write failure
 * closes the buffer.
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
 * Typed to a map of String keys to HistoricalScores values, matching what onComplete receives.
 */
class AsyncProcessorGetUserScoreComponentsHistoryCallback
    implements
    AsyncMethodCallback<java.util.Map<java.lang.String,HistoricalScores>> {
  /**
   * Stores the request context for later use by onComplete or onError.
   */
  AsyncProcessorGetUserScoreComponentsHistoryCallback(Scores.AsyncProcessor.getUserScoreComponentsHistory outer,
      AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.outer = outer;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }

  final Scores.AsyncProcessor.getUserScoreComponentsHistory outer;

  /**
   * Its sendResponse serializes the chosen result, message type and sequence id onto buffer.
   */
  final AsyncProcessFunction function;

  /**
   * Connection buffer shared by both outcome paths; it is closed when sendResponse throws.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;

  /**
   * Echoed back unchanged so the client can correlate this reply with its call.
   */
  final int seqid;

  public void onComplete(java.util.Map<java.lang.String,HistoricalScores> o) {
    Scores.getUserScoreComponentsHistory_result result =
      new Scores.getUserScoreComponentsHistory_result();
    // Stored without inspection; an empty map is a valid success value.
    result.success = o;
    try {
      // 2 = Thrift REPLY message
      function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
    } catch (Exception e) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // Closing discards the connection rather than leaving it open after a failed or partial
      // write; the exception is only logged.
      buffer.close();
    }
  }

  /**
   * Converts the handler's exception into a response. AuthenticationException,
   * InvalidParameterException, UnavailableException and ScoreInformationNotAvailableException each
   * go out as a REPLY with just their own field set. For example, an InvalidParameterException
   * sets ipe. Anything else becomes an EXCEPTION message.
   */
  public void onError(Exception e) {
    byte msgType = TMessageType.REPLY;
    TBase result;
    if (e instanceof AuthenticationException) {
      Scores.getUserScoreComponentsHistory_result __ae_result =
        new Scores.getUserScoreComponentsHistory_result();
      __ae_result.ae = ((AuthenticationException)e);
      __ae_result.setAeIsSet(true);
      result = __ae_result;
    } else if (e instanceof InvalidParameterException) {
      Scores.getUserScoreComponentsHistory_result __ipe_result =
        new Scores.getUserScoreComponentsHistory_result();
      __ipe_result.ipe = ((InvalidParameterException)e);
      // Flags ipe as present so the serializer includes it.
      __ipe_result.setIpeIsSet(true);
      result = __ipe_result;
    } else if (e instanceof UnavailableException) {
      Scores.getUserScoreComponentsHistory_result __ue_result =
        new Scores.getUserScoreComponentsHistory_result();
      __ue_result.ue = ((UnavailableException)e);
      __ue_result.setUeIsSet(true);
      result = __ue_result;
    } else if (e instanceof ScoreInformationNotAvailableException) {
      Scores.getUserScoreComponentsHistory_result __scoreInformationNotAvailableException_result =
        new Scores.getUserScoreComponentsHistory_result();
      __scoreInformationNotAvailableException_result.scoreInformationNotAvailableException = ((ScoreInformationNotAvailableException)e);
      __scoreInformationNotAvailableException_result
          .setScoreInformationNotAvailableExceptionIsSet(true);
      result = __scoreInformationNotAvailableException_result;
    } else {
      // Undeclared error: send an EXCEPTION message with INTERNAL_ERROR
      msgType = TMessageType.EXCEPTION;
      // The INTERNAL_ERROR code and e's message are all the client sees of an undeclared failure.
      result = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      // A declared exception is sent as a REPLY, and only the fallback branch sends an EXCEPTION.
      function.sendResponse(buffer, result, msgType, seqid);
    } catch (Exception ex) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
}
