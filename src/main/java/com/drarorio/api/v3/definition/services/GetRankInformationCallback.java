/*
 * Writes the answer to one asynchronous getRankInformation request back to the client. The
 * processor constructs the callback with fb and seqid, and the service code later calls exactly
 * one of onComplete or onError. onComplete wraps the RankInformation in a fresh
 * Users.getRankInformation_result. onError maps AuthenticationException or UnavailableException
 * into that result and anything else into a TApplicationException. Both hand the message to
 * function.sendResponse and close fb if the write throws.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Reply callback for getRankInformation. It holds fb and seqid so the response goes to the
 * connection and call that asked for it.
 */
class GetRankInformationCallback implements AsyncMethodCallback<RankInformation> {
    final Users.AsyncProcessor.getRankInformation parent;
    /**
     * Its sendResponse does the actual serialization of the reply onto fb.
     */
    final AsyncProcessFunction function;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Echoed in the reply header so the client can pair the answer with its outstanding call.
     */
    final int seqid;

    /**
     * Only records its arguments; sending waits for onComplete or onError.
     */
    GetRankInformationCallback(Users.AsyncProcessor.getRankInformation parent,
            AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.parent = parent;
        this.function = function;
        this.fb = fb;
        this.seqid = seqid;
    }

    @Override
    public void onComplete(RankInformation o) { Users.getRankInformation_result result = new Users.getRankInformation_result();
      // Only success is filled, so the client reads a RankInformation and no exception field.
      result.success = o;
      try { this.function.sendResponse(fb, result, TMessageType.REPLY, seqid); } catch (Exception e) { Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        fb.close(); }
    }

    @Override
    public void onError(Exception e) {
      byte msgType;
      // Starts as the result struct. The generic branch below replaces it entirely with a
      // TApplicationException.
      TBase msg = new Users.getRankInformation_result();
      // AuthenticationException and UnavailableException are the only typed errors this call
      // returns. They travel inside a REPLY (type 2).
      if ((e instanceof AuthenticationException)) {
        ((Users.getRankInformation_result)msg).ae = ((AuthenticationException)e);
        ((Users.getRankInformation_result)msg).setAeIsSet(true);
        msgType = TMessageType.REPLY;
      } else if ((e instanceof UnavailableException)) {
        ((Users.getRankInformation_result)msg).ue = ((UnavailableException)e);
        ((Users.getRankInformation_result)msg).setUeIsSet(true);
        msgType = TMessageType.REPLY;
      } else {
        // Everything else is replaced by a TApplicationException of type INTERNAL_ERROR (6), sent
        // as an EXCEPTION message (type 3).
        msgType = TMessageType.EXCEPTION;
        // getMessage may be null, leaving the client an INTERNAL_ERROR with no text.
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try
      {
        // Called once for the chosen message, whichever branch above produced it.
        this.function.sendResponse(fb, msg, msgType, seqid);
      } catch (Exception ex) {
        // Closing fb is the only step taken after a failed write.
        Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        fb.close();
      }
    }
}
