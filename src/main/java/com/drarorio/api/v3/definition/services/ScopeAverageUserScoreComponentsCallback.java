/*
 * Completes the scope-average-user-score-components call by sending a ScoreFeedbackInfoCollection,
 * or the reason it failed, back over the frame buffer. Both callback methods build a
 * getScopeAverageUserScoreComponents_result and pass it to function.sendResponse with the stored
 * seqId. Four declared exception types are carried as REPLY fields: authentication, invalid
 * parameter, unavailable and score-information-not-available. Other exceptions are sent as an
 * INTERNAL_ERROR application exception. Failed writes are logged and the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import static com.drarorio.api.v3.definition.services.Scores.AsyncProcessor.LOGGER;

import com.drarorio.api.v3.definition.data.ScoreFeedbackInfoCollection;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Scores.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Scores.getScopeAverageUserScoreComponents_result;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class ScopeAverageUserScoreComponentsCallback implements AsyncMethodCallback<ScoreFeedbackInfoCollection> { 
      /**
       * Stores the response context. The reply is produced asynchronously, so it cannot be written
       * at construction.
       */
      ScopeAverageUserScoreComponentsCallback(AsyncProcessor.getScopeAverageUserScoreComponents components, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqId) {
        this.components = components; this.function = function; this.buffer = buffer; this.seqId = seqId;
      }
      final AsyncProcessor.getScopeAverageUserScoreComponents components;
      final AsyncProcessFunction function;
      final AsyncFrameBuffer buffer;
      /**
       * The request's sequence id, reused for whichever reply is eventually sent.
       */
      final int seqId;
      
      @Override
      public void onComplete(ScoreFeedbackInfoCollection o) {
        getScopeAverageUserScoreComponents_result result = new getScopeAverageUserScoreComponents_result();
        // The collection becomes the success field of the result struct.
        result.success = o;
        try {
          // After a successful send the method returns, so the close below is reached only when
          // the write throws.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqId);
          return;
        } catch (Exception e) {
          LOGGER.error("Exception writing to internal frame buffer", e);
        }
        buffer.close();
      }

      @Override
      public void onError(Exception e) {
        // Declared errors are returned as normal replies inside the struct, so REPLY is the
        // default.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        getScopeAverageUserScoreComponents_result result = new getScopeAverageUserScoreComponents_result();
        {
          // The instanceof chain stops at the first match and sets one field plus its isSet flag.
          // For example, an UnavailableException fills ue and leaves ae, ipe and the score field
          // unset.
          if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof InvalidParameterException) {
                        result.ipe = (InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof ScoreInformationNotAvailableException) {
                        result.scoreInformationNotAvailableException = (ScoreInformationNotAvailableException) e;
                        result.setScoreInformationNotAvailableExceptionIsSet(true);
                        msg = result;
          }
           else 
          {
            // Anything outside the four declared types is sent as EXCEPTION with code
            // INTERNAL_ERROR and the exception's message.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        }
        try {
          // Same send as onComplete, but the close sits inside the catch, so the buffer closes
          // only on failure.
          function.sendResponse(buffer, msg, msgType, seqId);
        } catch (Exception ex) {
          LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
}
