/*
 * Bridges an asynchronous scores handler back to the nonblocking Thrift connection for one
 * getJourneyScoreFeedbackForValue request. The processor creates it with the function, frame
 * buffer and seqid of the incoming call. The handler later calls onComplete with the
 * String-to-Value map or onError with an exception. Either path builds a Scores result struct, or
 * a TApplicationException for undeclared errors, and passes it to fcall.sendResponse on the same
 * frame buffer. A failed write is logged through the processor's LOGGER and the frame buffer is
 * closed.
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
 * Sends back the String-to-Value map, or the failure, of one asynchronous
 * getJourneyScoreFeedbackForValue call on its originating frame buffer.
 */
class GetJourneyScoreFeedbackForValueCallback implements AsyncMethodCallback<Map<String, Value>> {
      /**
       * All four values are fixed here, so one instance answers one request. Reusing it for
       * another call would send replies under the wrong seqid.
       */
      GetJourneyScoreFeedbackForValueCallback(Scores.AsyncProcessor.getJourneyScoreFeedbackForValue processFunction, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.processFunction = processFunction;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }
      final Scores.AsyncProcessor.getJourneyScoreFeedbackForValue processFunction;
      final AsyncProcessFunction fcall;
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * The sequence number of the request being answered. It is passed unchanged to every
       * sendResponse call.
       */
      final int seqid;

      public void onComplete(Map<String, Value> o) {
        Scores.getJourneyScoreFeedbackForValue_result result = new Scores.getJourneyScoreFeedbackForValue_result();
        // The handler's map is stored by reference; no copy is made here.
        result.success = o;
        try {
          // 2 is Thrift's REPLY type, and seqid ties the response to the request it answers.
          fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
        } catch (Exception e) {
          // The write failure is logged with its stack trace, and no retry is attempted.
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          // After a write failure the response is lost, so the connection is closed instead of
          // kept open with no reply.
          fb.close();
        } 
      }
      public void onError(Exception e) {
        // Stays REPLY when the error is one of the declared exceptions below, so the client gets
        // it back as that type.
        byte msgType = TMessageType.REPLY;
        // Every branch below assigns it, so the compiler accepts its use in sendResponse without
        // an initial value.
        TBase msg;
        Scores.getJourneyScoreFeedbackForValue_result result = new Scores.getJourneyScoreFeedbackForValue_result();
        // Branches are tried in order, and the first instanceof match wins.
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
          // This type has no import, so it resolves within this services package, unlike the other
          // four exceptions.
          result.scoreInformationNotAvailableException = (ScoreInformationNotAvailableException) e;
          result.setScoreInformationNotAvailableExceptionIsSet(true);
          msg = result;
        }
         else {
          // Undeclared exceptions collapse into INTERNAL_ERROR with only the message, which may be
          // null.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        } 
        try {
          // This uses the same write path as onComplete. msgType is REPLY for declared exceptions
          // and EXCEPTION for the fallback, so the client reads either a result struct or a
          // TApplicationException.
          fcall.sendResponse(fb,msg,msgType,seqid);
        } catch (Exception ex) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          fb.close();
        } 
      }
    }
