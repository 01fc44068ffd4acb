/*
 * Sends the outcome of one asynchronous getFriendsStatistics call back over the connection that
 * carried the request. The handler finishes by calling onComplete with the nested
 * String-to-String-to-Value map, or onError with the failure. It calls them on an instance built
 * from that request's frame buffer and seqid. Each method builds one message, a
 * Social.getFriendsStatistics_result or a TApplicationException, and hands it to
 * fcall.sendResponse. If that write throws, the error is logged and the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.Value;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Carries one getFriendsStatistics request's frame buffer and seqid, so the call's result or error
 * is written back to the connection it came from.
 */
class GetFriendsStatisticsCallback implements AsyncMethodCallback<Map<String, Map<String, Value>>> {
    final Social.AsyncProcessor.getFriendsStatistics owner;
    /**
     * Writes each message: sendResponse serializes msg onto fb under the given message type and
     * seqid.
     */
    final AsyncProcessFunction fcall;
    /**
     * Buffer of the originating connection. Both the reply and the close after a failed write go
     * to it.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Sequence id read from the request and returned unchanged in success and error replies alike.
     */
    final int seqid;

    GetFriendsStatisticsCallback(Social.AsyncProcessor.getFriendsStatistics owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    public void onComplete(Map<String, Map<String, Value>> o) {
      // A new result is made for each call, so only success is set here and ae, sde and ue stay
      // unset.
      Social.getFriendsStatistics_result result = new Social.getFriendsStatistics_result();
      result.success = o;
      try {
        // Type 2 is a normal REPLY. Echoing seqid lets the client match this response to its
        // request.
        this.fcall.sendResponse(this.fb,result, TMessageType.REPLY,this.seqid);
        return;
      } catch (Exception e) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      // Reached only if sending threw, since a successful send returns first. No reply went out,
      // so the buffer is closed.
      this.fb.close();
    }

    public void onError(Exception e) {
      // Switches to EXCEPTION only in the final else branch.
      byte msgType = TMessageType.REPLY;
      TBase msg;
      Social.getFriendsStatistics_result result = new Social.getFriendsStatistics_result();
      // Each declared exception fills exactly one field of the result, so the client sees a single
      // outcome.
      if (e instanceof AuthenticationException) {
        result.ae = (AuthenticationException)e;
        result.setAeIsSet(true);
        msg = result;
      } else if (e instanceof SocialDisabledException) {
        result.sde = (SocialDisabledException)e;
        result.setSdeIsSet(true);
        msg = result;
      } else if (e instanceof UnavailableException) {
        result.ue = (UnavailableException)e;
        result.setUeIsSet(true);
        msg = result;
      } else 
      {
        // Any undeclared exception becomes a generic INTERNAL_ERROR. Only its message is sent, and
        // that message may be null.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try {
        // Example: an UnavailableException goes out as REPLY with only ue set. An
        // IllegalStateException whose message is "x" goes out as EXCEPTION carrying INTERNAL_ERROR
        // and "x".
        this.fcall.sendResponse(this.fb,msg,msgType,this.seqid);
        return;
      } catch (Exception ex) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      // Reached only when the send threw, so seqid gets no answer and the connection is ended.
      this.fb.close();
    }
  }
