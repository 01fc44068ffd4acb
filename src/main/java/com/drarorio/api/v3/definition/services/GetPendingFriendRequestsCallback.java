/*
 * Delivers the result of one asynchronous getPendingFriendRequests handler, a list of strings, to
 * the nonblocking Thrift client that sent the request. onComplete stores the list in a
 * getPendingFriendRequests_result. onError maps AuthenticationException, SocialDisabledException
 * and UnavailableException onto that struct's ae, sde and ue fields and turns anything else into
 * an INTERNAL_ERROR TApplicationException. Both paths make a single fcall.sendResponse under the
 * stored seqid. They return on success and otherwise log the failure and close fb.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Answers one getPendingFriendRequests call on its own frame buffer, tagged with that call's
 * seqid.
 */
class GetPendingFriendRequestsCallback
        implements AsyncMethodCallback<List<String>> {
    final Social.AsyncProcessor.getPendingFriendRequests owner;
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;

    /**
     * Binds the callback to one request; the fields are final and never reassigned.
     */
    GetPendingFriendRequestsCallback(Social.AsyncProcessor.getPendingFriendRequests owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    public void onComplete(List<String> o) {
      Social.getPendingFriendRequests_result result = new Social.getPendingFriendRequests_result();
      // An empty list is sent like any other value, and no check is made on o here.
      result.success = o;
      try {
        // Type 2 is REPLY. The seqid must match the request's so the client can route the list of
        // strings back to its call.
        this.fcall.sendResponse(this.fb,result, TMessageType.REPLY,this.seqid);
        return;
      } catch (Exception e) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      // Only hit when writing the response failed. The buffer is then closed, since no reply was
      // sent.
      this.fb.close();
    }

    public void onError(Exception e) {
      // REPLY unless the error falls outside the declared types below.
      byte msgType = TMessageType.REPLY;
      // Each branch assigns it, which lets the compiler accept the send below.
      TBase msg;
      Social.getPendingFriendRequests_result result = new Social.getPendingFriendRequests_result();
      // A declared exception goes into its own result field. Only one is set, so the outcome is
      // unambiguous.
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
        // Unlisted exceptions become INTERNAL_ERROR under EXCEPTION. Only the message string,
        // which may be null, reaches the client.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try {
        this.fcall.sendResponse(this.fb,msg,msgType,this.seqid);
        return;
      } catch (Exception ex) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      // This close follows a logged write failure only, because the successful path returned
      // above.
      this.fb.close();
    }
  }
