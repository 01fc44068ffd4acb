/*
 * Writes the outcome of one asynchronous getJourneyScoreFeedback call back to the frame buffer of
 * its request. A callback is created per request with that frame buffer and seqid. The handler
 * completes it through onComplete with a String-to-Value map, or through onError with the failure.
 * Success fills the result's success field. Five declared exceptions each fill their own field,
 * and anything else is sent as a TApplicationException. Each message goes out through
 * fcall.sendResponse, and a send that throws is logged and closes the frame buffer.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.Value;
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
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Writes the result of one asynchronous getJourneyScoreFeedback call, a String-to-Value map or an
 * error, back to the frame buffer it came from.
 */
class GetJourneyScoreFeedbackCallback implements AsyncMethodCallback<Map<String, Value>> {
      /**
       * Binds this instance to a single request. No state is shared with other calls.
       */
      GetJourneyScoreFeedbackCallback(Scores.AsyncProcessor.getJourneyScoreFeedback processFunction, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }
      final Scores.AsyncProcessor.getJourneyScoreFeedback processFunction;
      /**
       * Serializes each reply onto fb with the given type and seqid.
       */
      final AsyncProcessFunction fcall;
      /**
       * Frame buffer of the requesting connection, target of every reply and of the close after a
       * failed write.
       */
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id taken from the request and returned unchanged.
       */
      final int seqid;

      public void onComplete(Map<String, Value> o) {
        // Built fresh each time, so success is set and the five exception fields stay unset.
        Scores.getJourneyScoreFeedback_result result = new Scores.getJourneyScoreFeedback_result();
        result.success = o;
        try {
          // Type 2 is REPLY, and seqid is echoed so that calls sharing one connection are not
          // mixed up.
          fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // Nothing more can be sent once the write fails, so the connection is closed.
          fb.close();
        } 
      }
      /**
       * Runs instead of onComplete when the handler fails.
       */
      public void onError(Exception e) {
        // REPLY is kept for the five exceptions this call declares, each set in its own result
        // field.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Scores.getJourneyScoreFeedback_result result = new Scores.getJourneyScoreFeedback_result();
        // The first instanceof match decides which field is set.
        if (e instanceof AuthenticationException) {
          result.ae = (AuthenticationException) e;
          result.setAeIsSet(true);
          msg = result;
        }
        else if (e instanceof ObjectNotFoundException) {
          result.onfe = (ObjectNotFoundException) e;
          result.setOnfeIsSet(true);
          msg = result;
        }
        else if (e instanceof InvalidParameterException) {
          result.ipe = (InvalidParameterException) e;
          result.setIpeIsSet(true);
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
          // Anything else is reported as INTERNAL_ERROR, and only e.getMessage() is sent, which
          // may be null.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        } 
        try {
          // Example: a ScoreInformationNotAvailableException is sent as REPLY with only
          // scoreInformationNotAvailableException set. A RuntimeException with message "x" is sent
          // as EXCEPTION carrying INTERNAL_ERROR and "x".
          fcall.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          // As in onComplete, only a send that throws leads to logging and closing the connection.
          fb.close();
        } 
      }
    }
