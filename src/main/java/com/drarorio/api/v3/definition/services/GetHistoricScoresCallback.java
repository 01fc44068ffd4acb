/*
 * Reports the result of one asynchronous getHistoricScores call over the frame buffer the request
 * arrived on. A callback is created per request with that frame buffer and seqid. The score
 * handler completes it through onComplete with a HistoricalScores value, or through onError with
 * the failure. onComplete sends the value in the success field. onError puts one of five declared
 * exceptions into its own result field, or falls back to a TApplicationException. Every send goes
 * through fcall.sendResponse, and a send that throws is logged and closes the frame buffer.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Answers one asynchronous getHistoricScores call on the frame buffer it arrived on.
 */
class GetHistoricScoresCallback implements AsyncMethodCallback<HistoricalScores> {
      /**
       * Captures everything needed to answer a single request. Nothing in it is shared between
       * requests.
       */
      GetHistoricScoresCallback(Scores.AsyncProcessor.getHistoricScores processFunction, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }
      final Scores.AsyncProcessor.getHistoricScores processFunction;
      /**
       * Performs the write of each reply to fb.
       */
      final AsyncProcessFunction fcall;
      /**
       * Connection buffer of the request. Every reply and every close after a failed write target
       * it.
       */
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id taken from the incoming request and repeated in every reply.
       */
      final int seqid;

      public void onComplete(HistoricalScores o) {
        // A new result each time, so only success is set and all five exception fields remain
        // unset.
        Scores.getHistoricScores_result result = new Scores.getHistoricScores_result();
        result.success = o;
        try {
          // Type 2 is Thrift's REPLY, used for a successful result; seqid is echoed so the client
          // can match it.
          fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // After a failed write the response cannot be delivered, so the connection is closed
          // instead of leaving the client waiting.
          fb.close();
        } 
      }
      /**
       * Runs instead of onComplete when the handler fails.
       */
      public void onError(Exception e) {
        // Each declared exception goes into its own field of the result and is still sent as
        // REPLY, so the client rethrows it with its type.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Scores.getHistoricScores_result result = new Scores.getHistoricScores_result();
        // The first matching branch wins, so reordering matters only if one of these exception
        // types extends another.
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
          // Anything not declared, including runtime errors, is reduced to INTERNAL_ERROR carrying
          // just its message.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        } 
        try {
          // Example: an ObjectNotFoundException is sent as REPLY with only onfe set. An
          // IllegalArgumentException with message "bad" is sent as EXCEPTION carrying
          // INTERNAL_ERROR and "bad".
          fcall.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          // The same recovery as in onComplete: a send that throws is logged and the connection is
          // dropped.
          fb.close();
        } 
      }
    }
