/*
 * Delivers the result of an asynchronous getUserScoreComponents call back to the client as a
 * Thrift message. It is built with the processing function, the client's frame buffer and the
 * request's sequence id. The handler then invokes onComplete with a map of String to Double, or
 * onError with an exception. Either path fills a getUserScoreComponents_result, or a
 * TApplicationException for unexpected errors, and sends it once via function.sendResponse. A
 * failed send is logged and closes the buffer.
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
 * The type argument is the map the handler returns for this method: String keys with Double
 * values.
 */
class AsyncProcessorGetUserScoreComponentsCallback
    implements
    AsyncMethodCallback<java.util.Map<java.lang.String,java.lang.Double>> {
  /**
   * Captures the context needed to answer later; this constructor sends nothing itself.
   */
  AsyncProcessorGetUserScoreComponentsCallback(Scores.AsyncProcessor.getUserScoreComponents outer,
      AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
    this.outer = outer;
    this.function = function;
    this.buffer = buffer;
    this.seqid = seqid;
  }

  final Scores.AsyncProcessor.getUserScoreComponents outer;

  /**
   * Supplies sendResponse, the only call made on it here.
   */
  final AsyncProcessFunction function;

  /**
   * Frame buffer of the requesting connection; both methods write to it, and close it if the write
   * throws.
   */
  final AbstractNonblockingServer.AsyncFrameBuffer buffer;

  /**
   * Copied into the response so the client pairs it with the call that carries the same id.
   */
  final int seqid;

  public void onComplete(java.util.Map<java.lang.String,java.lang.Double> o) {
    Scores.getUserScoreComponents_result result =
      new Scores.getUserScoreComponents_result();
    // The map is passed through unchanged; an empty map is sent as an empty success value.
    result.success = o;
    try {
      // 2 = Thrift REPLY message
      function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
    } catch (Exception e) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // After a failed write the connection is closed instead of being left in a partial state; no
      // exception reaches the handler.
      buffer.close();
    }
  }

  /**
   * Picks the message type and body from the exception's class. The declared types are tried in
   * order: AuthenticationException, InvalidParameterException, UnavailableException,
   * ScoreInformationNotAvailableException. The first instanceof hit wins, so a subclass matching
   * two branches is sent under the earlier one.
   */
  public void onError(Exception e) {
    byte msgType = TMessageType.REPLY;
    TBase result;
    if (e instanceof AuthenticationException) {
      Scores.getUserScoreComponents_result __ae_result =
        new Scores.getUserScoreComponents_result();
      __ae_result.ae = ((AuthenticationException)e);
      // Without this flag the ae field would not be treated as set when the result is written.
      __ae_result.setAeIsSet(true);
      result = __ae_result;
    } else if (e instanceof InvalidParameterException) {
      Scores.getUserScoreComponents_result __ipe_result =
        new Scores.getUserScoreComponents_result();
      __ipe_result.ipe = ((InvalidParameterException)e);
      __ipe_result.setIpeIsSet(true);
      result = __ipe_result;
    } else if (e instanceof UnavailableException) {
      Scores.getUserScoreComponents_result __ue_result =
        new Scores.getUserScoreComponents_result();
      __ue_result.ue = ((UnavailableException)e);
      __ue_result.setUeIsSet(true);
      result = __ue_result;
    } else if (e instanceof ScoreInformationNotAvailableException) {
      Scores.getUserScoreComponents_result __scoreInformationNotAvailableException_result =
        new Scores.getUserScoreComponents_result();
      __scoreInformationNotAvailableException_result.scoreInformationNotAvailableException = ((ScoreInformationNotAvailableException)e);
      __scoreInformationNotAvailableException_result
          .setScoreInformationNotAvailableExceptionIsSet(true);
      result = __scoreInformationNotAvailableException_result;
    } else {
      // Undeclared error: send an EXCEPTION message with INTERNAL_ERROR
      msgType = TMessageType.EXCEPTION;
      // The original exception's message is forwarded; its stack trace and class are not.
      result = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      // msgType is still REPLY here unless the fallback branch changed it to EXCEPTION.
      function.sendResponse(buffer, result, msgType, seqid);
    } catch (Exception ex) {
      Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      buffer.close();
    }
  }
}
