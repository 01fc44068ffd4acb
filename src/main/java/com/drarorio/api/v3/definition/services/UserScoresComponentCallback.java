/*
 * Sends the outcome of an asynchronous score-component lookup back to the client on a nonblocking
 * Thrift server. The constructor keeps the processing function, the connection's frame buffer and
 * the request's sequence id. onComplete and onError each build one message from them and write it
 * with sendResponse. A write failure is logged and the frame buffer closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class UserScoresComponentCallback implements AsyncMethodCallback<Map<String, Double>> {

    final Scores.AsyncProcessor.getUserScoresComponent component;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer frameBuffer;
    /**
     * Copied into every response so the client can match the reply to its request.
     */
    final int seqId;

    UserScoresComponentCallback(Scores.AsyncProcessor.getUserScoresComponent parent, AsyncProcessFunction fcall, AsyncFrameBuffer buffer, int sequenceId) {
      component = parent;
      function = fcall;
      frameBuffer = buffer;
      seqId = sequenceId;
    }

    @Override
    public void onComplete(Map<String, Double> success) {
      Scores.getUserScoresComponent_result result = new Scores.getUserScoresComponent_result();
      result.success = success;
      try {
        // The map goes out as the success field of a REPLY message.
        function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        frameBuffer.close();
      }
    }

    @Override
    public void onError(Exception e) {
      // Declared exceptions are sent inside the result struct as an ordinary REPLY; only the
      // fallback branch switches the type to EXCEPTION.
      byte msgType = TMessageType.REPLY;
      Scores.getUserScoresComponent_result result = new Scores.getUserScoresComponent_result();
      TBase msg;
      // The first matching check wins. Each branch stores the exception in its own result field
      // and marks that field set, so exactly one exception field is filled.
      if (e instanceof AuthenticationException) {
        result.ae = (AuthenticationException) e;
        result.setAeIsSet(true);
        msg = result;
      }
      else if (e instanceof InvalidParameterException) {
        result.ipe = (InvalidParameterException) e;
        result.setIpeIsSet(true);
        msg = result;
      }
      else if (e instanceof ObjectNotFoundException) {
        result.onfe = (ObjectNotFoundException) e;
        result.setOnfeIsSet(true);
        msg = result;
      }
      else if (e instanceof UnavailableException) {
        result.ue = (UnavailableException) e;
        result.setUeIsSet(true);
        msg = result;
      }
      else if (e instanceof ScoreInformationNotAvailableException) {
        result.scoreInformationNotAvailableException = (ScoreInformationNotAvailableException) e;
        result.setScoreInformationNotAvailableExceptionIsSet(true);
        msg = result;
      }
      else {
        // Any other exception, such as a NullPointerException, becomes an INTERNAL_ERROR
        // application exception carrying only its message text.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }
      try {
        function.sendResponse(frameBuffer, msg, msgType, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        frameBuffer.close();
      }
    }
  }
