/*
 * Sends the outcome of one asynchronous getPendingFriendRequestProfiles handler back over the
 * nonblocking Thrift connection that asked for it. On success, the nested map becomes the success
 * field of a getPendingFriendRequestProfiles_result; it is keyed by String and holds an inner
 * String-to-Value map per key. On failure, a declared exception fills its own field, or an
 * INTERNAL_ERROR TApplicationException is built instead. Both methods call fcall.sendResponse once
 * under the stored seqid. On a write failure they log to the Social processor's LOGGER and close
 * fb.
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
 * Callback for getPendingFriendRequestProfiles. It holds the frame buffer and seqid needed to
 * answer that one request.
 */
class GetPendingFriendRequestProfilesCallback
        implements AsyncMethodCallback<Map<String, Map<String, Value>>> {
    final Social.AsyncProcessor.getPendingFriendRequestProfiles owner;
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;

    /**
     * All state is fixed here, so the same instance must not be used for a second request.
     */
    GetPendingFriendRequestProfilesCallback(Social.AsyncProcessor.getPendingFriendRequestProfiles owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    public void onComplete(Map<String, Map<String, Value>> o) {
      Social.getPendingFriendRequestProfiles_result result = new Social.getPendingFriendRequestProfiles_result();
      // The nested map is sent as given; neither level is copied or checked.
      result.success = o;
      try {
        // Sent as message type 2, a REPLY, under the request's own seqid so the client can pair
        // them.
        this.fcall.sendResponse(this.fb,result, TMessageType.REPLY,this.seqid);
        return;
      } catch (Exception e) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      // Executed only when sendResponse threw. After a successful send the method has already
      // returned.
      this.fb.close();
    }

    public void onError(Exception e) {
      // Declared exceptions keep the REPLY type, because they are encoded as fields of the result.
      byte msgType = TMessageType.REPLY;
      // Every branch below sets it, so no initial value is needed.
      TBase msg;
      Social.getPendingFriendRequestProfiles_result result = new Social.getPendingFriendRequestProfiles_result();
      // Exactly one of ae, sde or ue is set, matching the caught type.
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
        // Other exceptions switch to an EXCEPTION message with INTERNAL_ERROR. The client then
        // gets only the message text, possibly null.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try {
        this.fcall.sendResponse(this.fb,msg,msgType,this.seqid);
        return;
      } catch (Exception ex) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      // Only reached from the catch above, because a successful send has already returned.
      this.fb.close();
    }
  }
