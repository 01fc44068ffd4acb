/*
 * Sends the outcome of an asynchronous request whose result maps string keys to HistoricalScores
 * back over a nonblocking Thrift server. The constructor stores the function, frame buffer and
 * sequence id that each later response needs. onComplete sends the map as a
 * getUsersScoreHistory_result, while onError picks a declared exception field or an INTERNAL_ERROR
 * application exception.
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

class UsersScoreHistoryCallback implements AsyncMethodCallback<Map<String, HistoricalScores>> {
    final Scores.AsyncProcessor.getUsersScoreHistory owner;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer frameBuffer;
    /**
     * Sequence id of the originating request, repeated in the response header.
     */
    final int seqId;

    UsersScoreHistoryCallback(Scores.AsyncProcessor.getUsersScoreHistory owner, AsyncProcessFunction fcall, AsyncFrameBuffer buffer, int sequenceId) {
      this.owner = owner;
      function = fcall;
      frameBuffer = buffer;
      seqId = sequenceId;
    }

    @Override
    public void onComplete(Map<String, HistoricalScores> success) {
      Scores.getUsersScoreHistory_result result = new Scores.getUsersScoreHistory_result();
      result.success = success;
      try {
        // An empty map is still sent as an ordinary REPLY.
        function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        // Closing the buffer after a failed write ends this connection; nothing further is sent
        // for the request.
        frameBuffer.close();
      }
    }

    @Override
    public void onError(Exception e) {
      byte msgType = TMessageType.REPLY;
      Scores.getUsersScoreHistory_result result = new Scores.getUsersScoreHistory_result();
      TBase msg;
      // Five declared types are tried in order. The first match fills its own result field and
      // sets its isSet flag, leaving the others unset.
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
        // A failure of any other type switches the message to EXCEPTION, so the client receives a
        // TApplicationException with code INTERNAL_ERROR and the original message text.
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
