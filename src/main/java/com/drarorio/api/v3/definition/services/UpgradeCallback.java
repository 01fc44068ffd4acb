/*
 * Turns the outcome of an asynchronous upgrade call into the Thrift reply for that request.
 * Success carries no value, so an empty result struct is sent. The three declared service
 * exceptions are placed in their own slots of the result, and any other exception becomes an
 * internal-error application exception. Every reply goes through the stored AsyncProcessFunction
 * into the stored frame buffer under the request's sequence id.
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

  class UpgradeCallback implements AsyncMethodCallback<Void> {

    UpgradeCallback(Trial.AsyncProcessor.upgrade func,
        AsyncProcessFunction fcall,
        AbstractNonblockingServer.AsyncFrameBuffer fb,
        int seqid) {
      outer = func;
      functionCall = fcall;
      frameBuffer = fb;
      seqId = seqid;
    }

    final Trial.AsyncProcessor.upgrade outer;

    final AsyncProcessFunction functionCall;

    final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;

    /**
     * Sequence id of the incoming request, echoed in the reply so the client can pair the two.
     */
    final int seqId;

    @Override
    public void onComplete(Void o) {
      // With a Void outcome, the result struct is sent without any field being set.
      Trial.upgrade_result result = new Trial.upgrade_result();
      try {
        functionCall.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
      } catch (Exception e) {
        // A failed write is logged and the frame buffer closed; nothing propagates to the caller
        // of onComplete.
        Trial.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        frameBuffer.close();
      }
    }

    @Override
    public void onError(Exception e) {
      byte msgType = TMessageType.REPLY;
      TBase msg;
      Trial.upgrade_result result = new Trial.upgrade_result();
      // Declared exceptions are sent as a normal REPLY carrying the result struct, so the client
      // can rethrow them as their own type.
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
        // Any undeclared exception becomes an EXCEPTION message carrying only its message text,
        // under INTERNAL_ERROR.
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
