/*
 * Answers the mileage-for-dates call by wrapping its map result, keyed by string with an inner map
 * from long to double, or its failure in a getMileageForDates_result. The result is sent to the
 * frame buffer under the original sequence id. Four declared exceptions are handled:
 * authentication, invalid parameter, not found and unavailable. Each is returned in its own field
 * as a normal REPLY. Anything else is sent as an INTERNAL_ERROR application exception. Send
 * failures are logged and end with the buffer being closed.
 */
package com.drarorio.api.v3.definition.services;

import static com.drarorio.api.v3.definition.services.Scores.AsyncProcessor.LOGGER;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;
import com.drarorio.api.v3.definition.services.Scores.AsyncProcessor;
import com.drarorio.api.v3.definition.services.Scores.getMileageForDates_result;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class MileageForDatesCallback implements AsyncMethodCallback<Map<String,Map<Long,Double>>> { 
      /**
       * Holds the frame buffer, process function and seqId that both callback methods need to
       * address the reply.
       */
      MileageForDatesCallback(AsyncProcessor.getMileageForDates dates, AsyncProcessFunction function, AsyncFrameBuffer buffer, int seqId) {
        this.dates = dates; this.function = function; this.buffer = buffer; this.seqId = seqId;
      }
      final AsyncProcessor.getMileageForDates dates;
      final AsyncProcessFunction function;
      final AsyncFrameBuffer buffer;
      final int seqId;
      
      @Override
      public void onComplete(Map<String,Map<Long,Double>> o) {
        getMileageForDates_result result = new getMileageForDates_result();
        // The handler's map goes straight into success without copying or checks.
        result.success = o;
        try {
          // If this send succeeds, the return skips closing the buffer. The close after the catch
          // is reached only on failure.
          function.sendResponse(buffer, result, TMessageType.REPLY, seqId);
          return;
        } catch (Exception e) {
          LOGGER.error("Exception writing to internal frame buffer", e);
        }
        buffer.close();
      }

      @Override
      public void onError(Exception e) {
        // Starts as REPLY because each declared exception is returned inside the result struct.
        byte msgType = TMessageType.REPLY;
        TBase msg;
        getMileageForDates_result result = new getMileageForDates_result();
        {
          // Unlike the feedback callbacks, InvalidParameterException is tested before
          // ObjectNotFoundException here. The first instanceof match decides which single field is
          // filled and flagged.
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
          else  if (e instanceof ObjectNotFoundException) {
                        result.onfe = (ObjectNotFoundException) e;
                        result.setOnfeIsSet(true);
                        msg = result;
          }
          else  if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
          }
           else 
          {
            // An unlisted exception, for example an IllegalStateException, is sent as EXCEPTION
            // with INTERNAL_ERROR and the exception's message.
            msgType = TMessageType.EXCEPTION;
            msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
        }
        try {
          // Both REPLY and EXCEPTION messages go through the same send. A throw here is logged and
          // the buffer is closed.
          function.sendResponse(buffer, msg, msgType, seqId);
        } catch (Exception ex) {
          LOGGER.error("Exception writing to internal frame buffer", ex);
          buffer.close();
        }
      }
}
