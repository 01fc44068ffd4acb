/*
 * Receives the asynchronous outcome of a getUsersScoresComponentsForDates call and writes the
 * reply frame for the matching request. onComplete puts the nested map into the result struct as
 * its success value. onError puts each of five declared exception types into its own result field,
 * and turns any other exception into an application-level error. Both paths send through fcall
 * with the stored seqId, and both log and close the frame buffer if the write itself fails.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;

class GetUsersScoresComponentsForDatesCallback implements org.apache.thrift.async.AsyncMethodCallback<Map<String,Map<String,Map<Long,Double>>>> { 
      /**
       * seqid is kept so the reply carries the same sequence id as the request, which lets the
       * client match the answer to its call.
       */
      public GetUsersScoresComponentsForDatesCallback(Scores.AsyncProcessor.getUsersScoresComponentsForDates func, AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        outer = func;
        this.fcall = fcall;
        this.fb = fb;
        this.seqId = seqid;
      }

      public void onComplete(Map<String,Map<String,Map<Long,Double>>> o) {
        Scores.getUsersScoresComponentsForDates_result result = new Scores.getUsersScoresComponentsForDates_result();
        result.success = o;
        try {
          // A failure while writing is logged and the frame buffer is closed, so the exception
          // does not propagate out of onComplete.
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqId);
        } catch (Exception e) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
          fb.close();
        }
      }

      public void onError(Exception e) {
        // The default is REPLY because declared exceptions travel as a normal reply with one
        // result field set; only undeclared exceptions switch the type below.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        Scores.getUsersScoresComponentsForDates_result result = new Scores.getUsersScoresComponentsForDates_result();
        // Each declared exception goes into its own field, and its isset flag is raised so the
        // result writer emits that field.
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
         else 
        {
          // Any other exception, including unchecked ones, becomes an INTERNAL_ERROR
          // TApplicationException that carries only e.getMessage(). The client receives it as an
          // EXCEPTION message instead of as result fields.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          // The write failure is handled the same way as in onComplete: it is logged, and the
          // frame buffer is closed.
          fcall.sendResponse(fb,msg,msgType,seqId);
        } catch (Exception ex) {
          Scores.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          fb.close();
        }
      }

      final Scores.AsyncProcessor.getUsersScoresComponentsForDates outer;
      final AsyncProcessFunction fcall;
      final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqId;

    }
