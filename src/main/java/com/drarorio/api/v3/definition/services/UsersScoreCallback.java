/*
 * Answers an asynchronous Thrift call on a nonblocking server whose result is a map from string
 * keys to Double values. The callback holds the processing function, the connection's frame buffer
 * and the sequence id from the request. onComplete or onError turns the outcome into a
 * getUsersScore_result or an application exception and writes it back with sendResponse.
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

class UsersScoreCallback implements AsyncMethodCallback<Map<String, Double>> {
    final Scores.AsyncProcessor.getUsersScore parent;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer frameBuffer;
    /**
     * Identifies the request; the client compares it with the id of the call it is waiting on.
     */
    final int seqId;

    UsersScoreCallback(Scores.AsyncProcessor.getUsersScore parent, AsyncProcessFunction fcall, AsyncFrameBuffer buffer, int sequenceId) {
      this.parent = parent;
      function = fcall;
      frameBuffer = buffer;
      seqId = sequenceId;
    }

    @Override
    public void onComplete(Map<String, Double> success) {
      Scores.getUsersScore_result result = new Scores.getUsersScore_result();
      result.success = success;
      try {
        // Written as REPLY; the result holds only the success map, with every exception field left
        // unset.
        function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        frameBuffer.close();
      }
    }

    @Override
    public void onError(Exception e) {
      // Kept as REPLY for the five declared exceptions, which the client reads from the result
      // struct and rethrows as typed exceptions.
      byte msgType = TMessageType.REPLY;
      Scores.getUsersScore_result result = new Scores.getUsersScore_result();
      TBase msg;
      // For example, an InvalidParameterException fails the first check and matches the second. It
      // is stored in ipe with its isSet flag and goes out as a REPLY.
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
        // Anything else is sent with message type EXCEPTION as an INTERNAL_ERROR
        // TApplicationException built from e.getMessage().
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
