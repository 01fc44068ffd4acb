/*
 * Turns the outcome of an asynchronous getUserScoreComponentHistory call into the Thrift response
 * for the request that started it. The server hands this callback the processing function, the
 * client's frame buffer and the request's sequence id. The handler later calls onComplete with a
 * HistoricalScores value, or onError with an exception. Both paths build a
 * getUserScoreComponentHistory_result, or a TApplicationException for undeclared errors, and write
 * it through function.sendResponse. If that write fails, the buffer is closed.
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
 * Typed to HistoricalScores, so onComplete receives exactly what the handler produces for this
 * method.
 */
class AsyncProcessorGetUserScoreComponentHistoryCallback
    implements
    AsyncMethodCallback<HistoricalScores> {
  /**
   * Only stores the four values; nothing is written until onComplete or onError runs.
   */
  AsyncProcessorGetUserScoreComponentHistoryCallback(Scores.AsyncProcessor.getUserScoreComponentHistory outer,
      AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.outer = outer;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }

  final Scores.AsyncProcessor.getUserScoreComponentHistory outer;

  /**
   * Used only for sendResponse, which serializes a result onto buffer.
   */
  final AsyncProcessFunction function;

  /**
   * Per-connection buffer the response is written to; closing it on a failed write drops that
   * client's connection.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;

  /**
   * Sequence id of the incoming call, echoed in every response so the client can match it to its
   * request.
   */
  final int seqid;

  public void onComplete(HistoricalScores o) {
    Scores.getUserScoreComponentHistory_result result =
      new Scores.getUserScoreComponentHistory_result();
    // Stored as given, with no null check here.
    result.success = o;
    try {
      // 2 = Thrift REPLY message
      function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
    } catch (Exception e) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // The write exception is logged and not rethrown, so the handler never learns the response
      // was lost.
      buffer.close();
    }
  }

  /**
   * The four declared exception types are tested in order with instanceof. The first match is sent
   * as a normal REPLY with only that field set. For example, an UnavailableException yields a
   * result with ue set and the other fields unset.
   */
  public void onError(Exception e) {
    byte msgType = TMessageType.REPLY;
    TBase result;
    if (e instanceof AuthenticationException) {
      Scores.getUserScoreComponentHistory_result __ae_result =
        new Scores.getUserScoreComponentHistory_result();
      __ae_result.ae = ((AuthenticationException)e);
      // Marks the field as present so the serialized result carries this exception.
      __ae_result.setAeIsSet(true);
      result = __ae_result;
    } else if (e instanceof InvalidParameterException) {
      Scores.getUserScoreComponentHistory_result __ipe_result =
        new Scores.getUserScoreComponentHistory_result();
      __ipe_result.ipe = ((InvalidParameterException)e);
      __ipe_result.setIpeIsSet(true);
      result = __ipe_result;
    } else if (e instanceof UnavailableException) {
      Scores.getUserScoreComponentHistory_result __ue_result =
        new Scores.getUserScoreComponentHistory_result();
      __ue_result.ue = ((UnavailableException)e);
      __ue_result.setUeIsSet(true);
      result = __ue_result;
    } else if (e instanceof ScoreInformationNotAvailableException) {
      Scores.getUserScoreComponentHistory_result __scoreInformationNotAvailableException_result =
        new Scores.getUserScoreComponentHistory_result();
      __scoreInformationNotAvailableException_result.scoreInformationNotAvailableException = ((ScoreInformationNotAvailableException)e);
      __scoreInformationNotAvailableException_result
          .setScoreInformationNotAvailableExceptionIsSet(true);
      result = __scoreInformationNotAvailableException_result;
    } else {
      // Undeclared error: send an EXCEPTION message with INTERNAL_ERROR
      msgType = TMessageType.EXCEPTION;
      // If e has no message, the application exception carries none either.
      result = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      // Same write path as onComplete, but msgType is REPLY for declared errors and EXCEPTION for
      // all others.
      function.sendResponse(buffer, result, msgType, seqid);
    } catch (Exception ex) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
}
