/*
 * Completes an asynchronous Thrift call on a nonblocking server whose result is a map of string
 * keys to inner maps of HistoricalScores. The processor creates this callback with its function,
 * frame buffer and sequence id. The service code later reports success through onComplete or
 * failure through onError, and both paths end in one sendResponse to that buffer.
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

class UserScoresComponentsHistoryCallback implements AsyncMethodCallback<Map<String, Map<String, HistoricalScores>>> {
    final Scores.AsyncProcessor.getUserScoresComponentsHistory owner;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer frameBuffer;
    /**
     * Reused unchanged in the response header so the reply pairs with the pending request on the
     * client.
     */
    final int seqId;

    UserScoresComponentsHistoryCallback(Scores.AsyncProcessor.getUserScoresComponentsHistory owner, AsyncProcessFunction fcall, AsyncFrameBuffer buffer, int sequenceId) {
      this.owner = owner;
      function = fcall;
      frameBuffer = buffer;
      seqId = sequenceId;
    }

    @Override
    public void onComplete(Map<String, Map<String, HistoricalScores>> success) {
      Scores.getUserScoresComponentsHistory_result result = new Scores.getUserScoresComponentsHistory_result();
      result.success = success;
      try {
        // A successful map is always sent as REPLY, even when it is empty.
        function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        // A failed write is logged and the connection's frame buffer closed; no retry is made.
        frameBuffer.close();
      }
    }

    @Override
    public void onError(Exception e) {
      byte msgType = TMessageType.REPLY;
      Scores.getUserScoresComponentsHistory_result result = new Scores.getUserScoresComponentsHistory_result();
      TBase msg;
      // Each declared exception type gets its own slot in the result struct plus an isSet flag.
      // The first matching check fills one slot, and the reply stays REPLY.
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
        // For example, an IllegalStateException matches none of the five types. It is sent as an
        // EXCEPTION message with an INTERNAL_ERROR TApplicationException.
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
