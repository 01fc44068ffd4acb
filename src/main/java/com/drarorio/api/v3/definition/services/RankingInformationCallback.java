/*
 * Sends the outcome of the ranking-information call back over the frame buffer it arrived on. A
 * RankingInformation result is stored in success of a getRankingInformation_result and written as
 * a REPLY with the request's seqId. Three failure types are returned inside the same struct:
 * authentication, unavailable and RankInformationException. Any other exception is reported as an
 * INTERNAL_ERROR application exception. When the write itself fails, the error is logged and the
 * buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import static com.drarorio.api.v3.definition.services.Scores.AsyncProcessor.LOGGER;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Scores.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Scores.getRankingInformation_result;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class RankingInformationCallback implements AsyncMethodCallback<RankingInformation> { 
      /**
       * Captures the reply context at construction, because onComplete and onError run later,
       * after the handler has its answer.
       */
      RankingInformationCallback(AsyncProcessor.getRankingInformation information, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqId) {
        this.information = information; this.function = function; this.buffer = buffer; this.seqId = seqId;
      }
      final AsyncProcessor.getRankingInformation information;
      final AsyncProcessFunction function;
      final AsyncFrameBuffer buffer;
      final int seqId;
      
      @Override
      public void onComplete(RankingInformation o) {
        getRankingInformation_result result = new getRankingInformation_result();
        // A null result would simply leave success unset, as nothing here checks it.
        result.success = o;
        try {
          // Success path: return right after sending, so the close below runs only if this call
          // throws.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqId);
          return;
        } catch (Exception e) {
          LOGGER.error("Exception writing to internal frame buffer", e);
        }
        buffer.close();
      }

      @Override
      public void onError(Exception e) {
        // Declared exceptions are legitimate replies, so the message type stays REPLY unless the
        // final branch runs.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        getRankingInformation_result result = new getRankingInformation_result();
        {
          // Exactly one field is filled, chosen by the first matching instanceof. A
          // RankInformationException, for instance, sets rie and its isSet flag.
          if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof RankInformationException) {
                        result.rie = (RankInformationException) e;
                        result.setRieIsSet(true);
                        msg = result;
          }
           else 
          {
            // Any exception not in the list above becomes an INTERNAL_ERROR carrying only
            // e.getMessage().
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        }
        try {
          // The close happens only in the catch, so a successful send keeps the buffer open.
          function.sendResponse(buffer, msg, msgType, seqId);
        } catch (Exception ex) {
          LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
}
