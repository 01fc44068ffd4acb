/*
 * Delivers an asynchronous result, shaped as a map of string keys to inner maps of doubles, to the
 * client of a nonblocking Thrift server. onComplete wraps the map in a
 * getUserScoresComponents_result. onError maps the failure to a declared exception field or to an
 * INTERNAL_ERROR application exception. Both write through sendResponse with the saved sequence id
 * and close the frame buffer if writing throws.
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

class UserScoresComponentsCallback implements AsyncMethodCallback<Map<String, Map<String, Double>>> {

    final Scores.AsyncProcessor.getUserScoresComponents owner;
    final AsyncProcessFunction function;
    final AsyncFrameBuffer frameBuffer;
    /**
     * Kept so each response written later carries the sequence id of the request that created this
     * callback.
     */
    final int seqId;

    UserScoresComponentsCallback(Scores.AsyncProcessor.getUserScoresComponents owner, AsyncProcessFunction fcall, AsyncFrameBuffer buffer, int sequenceId) {
      this.owner = owner;
      function = fcall;
      frameBuffer = buffer;
      seqId = sequenceId;
    }

    @Override
    public void onComplete(Map<String, Map<String, Double>> success) {
      Scores.getUserScoresComponents_result result = new Scores.getUserScoresComponents_result();
      result.success = success;
      try {
        // If the map is null, success stays unset and the reply has no field set.
        function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        frameBuffer.close();
      }
    }

    @Override
    public void onError(Exception e) {
      // REPLY is the default because the five declared exceptions are encoded as fields of the
      // result struct.
      byte msgType = TMessageType.REPLY;
      Scores.getUserScoresComponents_result result = new Scores.getUserScoresComponents_result();
      TBase msg;
      // Order matters only if these exception types are related by inheritance: the first
      // instanceof match decides which result field is filled.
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
        // Unexpected failures become an EXCEPTION message. The client sees an INTERNAL_ERROR
        // application exception with just e.getMessage(), not the original type.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }
      try {
        function.sendResponse(frameBuffer, msg, msgType, seqId);
      } catch (Exception ex) {
        Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        // Same handling as in onComplete: log the write failure and close the connection's buffer.
        frameBuffer.close();
      }
    }
}
