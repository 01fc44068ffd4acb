/*
 * Writes the result of an asynchronous score-component history request back to the client of a
 * nonblocking Thrift server. Whatever produces the history map calls onComplete with it, or
 * onError with the failure. Either path wraps the outcome in a
 * getUserScoresComponentHistory_result or an application exception, then writes it to the stored
 * frame buffer under the stored sequence id.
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

class UserScoresComponentHistoryCallback implements AsyncMethodCallback<Map<String, HistoricalScores>> {
    final Scores.AsyncProcessor.getUserScoresComponentHistory owner;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer frameBuffer;
    /**
     * Sequence id of the incoming call; the reply must carry the same value for the client to
     * accept it as the answer.
     */
    final int seqId;

    UserScoresComponentHistoryCallback(Scores.AsyncProcessor.getUserScoresComponentHistory owner, AsyncProcessFunction fcall, AsyncFrameBuffer buffer, int sequenceId) {
      this.owner = owner;
      function = fcall;
      frameBuffer = buffer;
      seqId = sequenceId;
    }

    @Override
    public void onComplete(Map<String, HistoricalScores> success) {
      Scores.getUserScoresComponentHistory_result result = new Scores.getUserScoresComponentHistory_result();
      result.success = success;
      try {
        function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        // Closing the buffer after a failed write ends this connection; the client receives no
        // reply for the request.
        frameBuffer.close();
      }
    }

    @Override
    public void onError(Exception e) {
      byte msgType = TMessageType.REPLY;
      Scores.getUserScoresComponentHistory_result result = new Scores.getUserScoresComponentHistory_result();
      TBase msg;
      // For example, an UnavailableException fails the first three checks and lands in the fourth
      // branch. It sets ue and its isSet flag and is sent as a REPLY.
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
        // Exceptions outside the five declared types are reported as a TApplicationException with
        // code INTERNAL_ERROR and the original message.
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
