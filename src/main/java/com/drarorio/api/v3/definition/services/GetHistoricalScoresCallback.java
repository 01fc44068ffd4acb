/*
 * Delivers the outcome of one asynchronous getHistoricalScores call on the frame buffer of its
 * request. One instance is built per request from the frame buffer and seqid. The handler then
 * calls onComplete with a HistoricalScoresResponse, or onError with the failure. Success fills the
 * result's success field. Five declared exception types each fill their own field, and anything
 * else becomes a TApplicationException. All messages go through fcall.sendResponse, and a send
 * that throws is logged and closes the frame buffer.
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
 * Delivers the outcome of one asynchronous getHistoricalScores call on the frame buffer the
 * request came in on.
 */
class GetHistoricalScoresCallback implements AsyncMethodCallback<HistoricalScoresResponse> {
      /**
       * Binds this callback to a single request. Nothing it holds is shared with other calls.
       */
      GetHistoricalScoresCallback(Scores.AsyncProcessor.getHistoricalScores processFunction, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }
      final Scores.AsyncProcessor.getHistoricalScores processFunction;
      /**
       * Serializes each reply onto fb.
       */
      final AsyncProcessFunction fcall;
      /**
       * Buffer of the originating connection, used both for replies and for the close after a
       * failed write.
       */
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id from the request, returned in every reply.
       */
      final int seqid;

      public void onComplete(HistoricalScoresResponse o) {
        // Made fresh each time, so the five exception fields stay unset while success carries the
        // value.
        Scores.getHistoricalScores_result result = new Scores.getHistoricalScores_result();
        result.success = o;
        try {
          // Sent as REPLY (type 2) with the request's seqid, so the client matches it to the
          // pending call.
          fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // Closing the buffer after a failed write drops the connection instead of leaving the
          // client waiting for a reply.
          fb.close();
        } 
      }
      /**
       * Invoked in place of onComplete when the handler fails.
       */
      public void onError(Exception e) {
        // Stays REPLY for the five declared exceptions, and the client rethrows whichever result
        // field is set.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Scores.getHistoricalScores_result result = new Scores.getHistoricalScores_result();
        // Checks stop at the first match, so order matters only if one exception type subclasses
        // another.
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
          // Undeclared failures go out as INTERNAL_ERROR carrying only the message text.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        } 
        try {
          // Example: an AuthenticationException is sent as REPLY with only ae set. An
          // IllegalStateException with message "x" is sent as EXCEPTION with INTERNAL_ERROR and
          // "x".
          fcall.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          // Same as in onComplete: a write that throws is logged and the connection is closed.
          fb.close();
        } 
      }
    }
