/*
 * Completes one asynchronous getJourneyScoreComponents call on the frame buffer its request
 * arrived on. One callback is built per request with that frame buffer and seqid. The handler then
 * calls onComplete with a String-to-Double map, or onError with the failure. A success goes into
 * the result's success field. Five declared exception types each go into their own field, and any
 * other exception is turned into a TApplicationException. Every message is written by
 * fcall.sendResponse, and a write that throws is logged before the frame buffer is closed.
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
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Completes one asynchronous getJourneyScoreComponents call by writing its String-to-Double map,
 * or its failure, to the originating frame buffer.
 */
class GetJourneyScoreComponentsCallback implements AsyncMethodCallback<Map<String, Double>> {
      /**
       * Holds only what one request needs. Nothing is shared between calls.
       */
      GetJourneyScoreComponentsCallback(Scores.AsyncProcessor.getJourneyScoreComponents processFunction, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }
      final Scores.AsyncProcessor.getJourneyScoreComponents processFunction;
      /**
       * Writes each reply to fb under the given message type and seqid.
       */
      final AsyncProcessFunction fcall;
      /**
       * Buffer of the originating connection. Replies and the close after a failed write both go
       * to it.
       */
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Request sequence id, repeated in both success and error replies.
       */
      final int seqid;

      public void onComplete(Map<String, Double> o) {
        // A new result per call, so only success is set and all five exception fields remain
        // unset.
        Scores.getJourneyScoreComponents_result result = new Scores.getJourneyScoreComponents_result();
        result.success = o;
        try {
          // REPLY (type 2) goes out under the request's seqid, so the client can tie the map to
          // its call.
          fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // A failed write leaves nothing deliverable, so the connection is closed rather than
          // left open with no reply coming.
          fb.close();
        } 
      }
      /**
       * Called in place of onComplete when the handler fails.
       */
      public void onError(Exception e) {
        // Declared exceptions keep type REPLY and travel in their own result field, so the client
        // can rethrow them typed.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Scores.getJourneyScoreComponents_result result = new Scores.getJourneyScoreComponents_result();
        // The first match wins, and this order matters only if these exception types are related
        // by inheritance.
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
          // Undeclared exceptions become INTERNAL_ERROR with just their message, while their type
          // and stack trace stay on the server.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        } 
        try {
          // Example: an InvalidParameterException is sent as REPLY with only ipe set. An
          // ArithmeticException with message "/ by zero" is sent as EXCEPTION carrying
          // INTERNAL_ERROR and "/ by zero".
          fcall.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          // The same recovery as onComplete: a write that throws is logged and the connection is
          // closed.
          fb.close();
        } 
      }
    }
