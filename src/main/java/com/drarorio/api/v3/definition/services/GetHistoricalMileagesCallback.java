/*
 * Answers one asynchronous getHistoricalMileages call on the frame buffer that carried the
 * request. The handler completes a per-request instance through onComplete with a
 * HistoricalMileageResponse, or through onError with the failure. A success goes into the result's
 * success field. AuthenticationException, UnavailableException and InvalidParameterException each
 * go into their own field, and any other exception becomes a TApplicationException. Each message
 * is written with fcall.sendResponse under the stored seqid, and a failed write is logged and
 * closes the buffer.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Writes the outcome of one asynchronous getHistoricalMileages call back to its frame buffer under
 * the request's seqid.
 */
class GetHistoricalMileagesCallback implements AsyncMethodCallback<HistoricalMileageResponse> {
      GetHistoricalMileagesCallback(Scores.AsyncProcessor.getHistoricalMileages processFunction, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }
      final Scores.AsyncProcessor.getHistoricalMileages processFunction;
      /**
       * Writes a message to fb with the given type and seqid.
       */
      final AsyncProcessFunction fcall;
      /**
       * Buffer of the requesting connection. Replies and the close after a failure both target it.
       */
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Request sequence id, sent back unchanged.
       */
      final int seqid;

      public void onComplete(HistoricalMileageResponse o) {
        // A fresh result for each call, so only success is set here.
        Scores.getHistoricalMileages_result result = new Scores.getHistoricalMileages_result();
        result.success = o;
        try {
          // 2 is Thrift's REPLY message type.
          fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // The reply cannot be delivered after a write failure, so the connection is closed.
          fb.close();
        } 
      }
      public void onError(Exception e) {
        // Becomes EXCEPTION only when none of the declared types matches.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Scores.getHistoricalMileages_result result = new Scores.getHistoricalMileages_result();
        // Only these three exception types are declared for this call, and each goes into its own
        // result field and travels as REPLY.
        if (e instanceof AuthenticationException) {
          result.ae = (AuthenticationException) e;
          result.setAeIsSet(true);
          msg = result;
        }
        else if (e instanceof UnavailableException) {
          result.ue = (UnavailableException) e;
          result.setUeIsSet(true);
          msg = result;
        }
        else if (e instanceof InvalidParameterException) {
          result.ipe = (InvalidParameterException) e;
          result.setIpeIsSet(true);
          msg = result;
        }
         else {
          // Everything else, including exception types the other score calls declare, becomes
          // INTERNAL_ERROR with only its message kept.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        } 
        try {
          // Example: an InvalidParameterException is sent as REPLY with only ipe set. A
          // RuntimeException with message "timeout" is sent as EXCEPTION carrying INTERNAL_ERROR
          // and "timeout".
          fcall.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          // As in onComplete, the buffer is closed only when this send throws.
          fb.close();
        } 
      }
    }
