/*
 * Returns the outcome of an asynchronous getUserScoreHistoryForRanges call to the requesting
 * client. Construction captures the processing function, the connection's frame buffer and the
 * request's sequence id. onComplete places the handler's HistoricalScores in a
 * getUserScoreHistoryForRanges_result and sends it as a REPLY. onError sends declared exceptions
 * in the same result type, and everything else as an INTERNAL_ERROR TApplicationException. A
 * throwing sendResponse is logged and closes the buffer.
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
 * Typed to HistoricalScores, which is what the handler supplies on success.
 */
class AsyncProcessorGetUserScoreHistoryForRangesCallback
    implements
    AsyncMethodCallback<HistoricalScores> {
  /**
   * Records the request context; replying is left to onComplete or onError.
   */
  AsyncProcessorGetUserScoreHistoryForRangesCallback(Scores.AsyncProcessor.getUserScoreHistoryForRanges outer,
      AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.outer = outer;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }

  final Scores.AsyncProcessor.getUserScoreHistoryForRanges outer;

  /**
   * Only its sendResponse method is used, to serialize the outgoing result.
   */
  final AsyncProcessFunction function;

  /**
   * Buffer for the client connection, written once and closed when that write throws.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;

  /**
   * The incoming call's id, sent back so the client can identify which request this answers.
   */
  final int seqid;

  public void onComplete(HistoricalScores o) {
    Scores.getUserScoreHistoryForRanges_result result =
      new Scores.getUserScoreHistoryForRanges_result();
    // Assigned unchanged, with no null check here.
    result.success = o;
    try {
      // 2 = Thrift REPLY message
      function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
    } catch (Exception e) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // After logging, closing the buffer stops a half-written response from staying on the
      // connection; the handler is not told.
      buffer.close();
    }
  }

  /**
   * Maps each declared exception to its own field of the result, checked by instanceof in order.
   * For example, an UnavailableException passes the first two tests, matches the third, and is
   * sent as a REPLY with only ue set. Unmatched exceptions fall through to the EXCEPTION branch.
   */
  public void onError(Exception e) {
    byte msgType = TMessageType.REPLY;
    TBase result;
    if (e instanceof AuthenticationException) {
      Scores.getUserScoreHistoryForRanges_result __ae_result =
        new Scores.getUserScoreHistoryForRanges_result();
      __ae_result.ae = ((AuthenticationException)e);
      __ae_result.setAeIsSet(true);
      result = __ae_result;
    } else if (e instanceof InvalidParameterException) {
      Scores.getUserScoreHistoryForRanges_result __ipe_result =
        new Scores.getUserScoreHistoryForRanges_result();
      __ipe_result.ipe = ((InvalidParameterException)e);
      __ipe_result.setIpeIsSet(true);
      result = __ipe_result;
    } else if (e instanceof UnavailableException) {
      Scores.getUserScoreHistoryForRanges_result __ue_result =
        new Scores.getUserScoreHistoryForRanges_result();
      __ue_result.ue = ((UnavailableException)e);
      // Sets ue's presence flag so the serializer writes it.
      __ue_result.setUeIsSet(true);
      result = __ue_result;
    } else if (e instanceof ScoreInformationNotAvailableException) {
      Scores.getUserScoreHistoryForRanges_result __scoreInformationNotAvailableException_result =
        new Scores.getUserScoreHistoryForRanges_result();
      __scoreInformationNotAvailableException_result.scoreInformationNotAvailableException = ((ScoreInformationNotAvailableException)e);
      __scoreInformationNotAvailableException_result
          .setScoreInformationNotAvailableExceptionIsSet(true);
      result = __scoreInformationNotAvailableException_result;
    } else {
      // Undeclared error: send an EXCEPTION message with INTERNAL_ERROR
      msgType = TMessageType.EXCEPTION;
      // Only the exception's message travels to the client, paired with the INTERNAL_ERROR code.
      result = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      // Sends the result with REPLY for declared errors and EXCEPTION for the fallback case.
      function.sendResponse(buffer, result, msgType, seqid);
    } catch (Exception ex) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
}
