/*
 * Turns the outcome of an asynchronous getTrialProgress call into the Thrift reply for that
 * request. A successful TrialProgressResponse goes into the success slot of a result struct. The
 * three declared service exceptions go into their own slots of that struct, and any other
 * exception becomes an internal-error application exception. The reply is written through the
 * stored AsyncProcessFunction into the stored frame buffer.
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

  class GetTrialProgressCallback implements AsyncMethodCallback<TrialProgressResponse> {

    GetTrialProgressCallback(Trial.AsyncProcessor.getTrialProgress func,
        AsyncProcessFunction fcall,
        AbstractNonblockingServer.AsyncFrameBuffer fb,
        int seqid) {
      outer = func;
      functionCall = fcall;
      frameBuffer = fb;
      seqId = seqid;
    }

    final Trial.AsyncProcessor.getTrialProgress outer;

    final AsyncProcessFunction functionCall;

    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

    /**
     * The request's sequence id, echoed in every reply so the client can match the answer to its
     * call.
     */
    final int seqId;

    @Override
    public void onComplete(TrialProgressResponse o) {
      Trial.getTrialProgress_result result = new Trial.getTrialProgress_result();
      result.success = o;
      try {
        functionCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
      } catch (Exception e) {
        // A failed write is logged and the frame buffer closed; nothing is rethrown to whoever
        // invoked onComplete.
        Trial.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        frameBuffer.close();
      }
    }

    @Override
    public void onError(Exception e) {
      byte msgType = TMessageType.REPLY;
      TBase msg;
      Trial.getTrialProgress_result result = new Trial.getTrialProgress_result();
      // Declared exceptions still go out as a REPLY message carrying the result struct, so the
      // client receives them as their typed exception.
      if (e instanceof AuthenticationException) {
                  result.ae = (AuthenticationException) e;
                  result.setAeIsSet(true);
                  msg = result;
              }
              else        if (e instanceof InvalidParameterException) {
                  result.ipe = (InvalidParameterException) e;
                  result.setIpeIsSet(true);
                  msg = result;
              }
              else        if (e instanceof UnavailableException) {
                  result.ue = (UnavailableException) e;
                  result.setUeIsSet(true);
                  msg = result;
              }
       else
      {
        // Any undeclared exception is sent as an EXCEPTION message holding only its text, under
        // INTERNAL_ERROR.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR,
            e.getMessage());
      }

      try {
        functionCall.sendResponse(frameBuffer, msg, msgType, seqId);
      } catch (Exception ex) {
        Trial.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        frameBuffer.close();
      }
    }
  };
