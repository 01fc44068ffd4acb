/*
 * Returns the outcome of one asynchronous getCurrentScoreDateRange call. onComplete wraps the
 * handler's DateRange in a getCurrentScoreDateRange_result. onError maps three declared exceptions
 * into that result and anything else into an INTERNAL_ERROR TApplicationException. Both call
 * fcall.sendResponse with the stored seqid, and on a write failure they log it and close fb.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.DateRange;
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
 * Turns the outcome of one asynchronous getCurrentScoreDateRange call into a response on the frame
 * buffer the request came from.
 */
class GetCurrentScoreDateRangeCallback implements AsyncMethodCallback<DateRange> {
      /**
       * Stores each argument unchanged. The fields are declared below the constructor, which makes
       * no difference to how Java initialises them.
       */
      GetCurrentScoreDateRangeCallback(Scores.AsyncProcessor.getCurrentScoreDateRange processFunction, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }
      /**
       * Stored from the constructor. Neither callback method reads it.
       */
      final Scores.AsyncProcessor.getCurrentScoreDateRange processFunction;
      /**
       * Used only for sendResponse, which writes the typed, seqid-tagged message into fb.
       */
      final AsyncProcessFunction fcall;
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqid;

      public void onComplete(DateRange o) {
        Scores.getCurrentScoreDateRange_result result = new Scores.getCurrentScoreDateRange_result();
        // A null o leaves success unset, so the reply carries no field.
        result.success = o;
        try {
          // Type 2 is Thrift's REPLY; seqid must match the request so the client can pair them.
          fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // A frame buffer whose write failed cannot carry a reply, so the connection is closed
          // rather than left waiting.
          fb.close();
        } 
      }
      public void onError(Exception e) {
        // Declared exceptions are sent as a REPLY inside the result struct, so the client rethrows
        // them with their own type.
        byte msgType = TMessageType.REPLY;
        // Assigned in every branch, which Java requires before the send below.
        TBase msg;
        Scores.getCurrentScoreDateRange_result result = new Scores.getCurrentScoreDateRange_result();
        // Only three exception types are mapped. ObjectNotFoundException, for example, would take
        // the fallback branch.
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
        else if (e instanceof UnavailableException) {
          result.ue = (UnavailableException) e;
          result.setUeIsSet(true);
          msg = result;
        }
         else {
          // Undeclared exceptions become INTERNAL_ERROR, and only the message reaches the client.
          msgType = TMessageType.EXCEPTION;
          // The cast lets the application exception share the single send call with the result
          // struct.
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        } 
        try {
          // For example, an UnavailableException is sent as type 2 with only ue set, and a
          // RuntimeException is sent as type 3.
          fcall.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          // Closed after logging ex, the same as on the success path.
          fb.close();
        } 
      }
    }
