/*
 * Carries the result of one asynchronous getOutboundInvites handler back to its nonblocking Thrift
 * connection. onComplete wraps the invitation list in an Invite getOutboundInvites_result. onError
 * either records an AuthenticationException or UnavailableException in that struct or swaps in an
 * INTERNAL_ERROR TApplicationException. Each method makes one fcall.sendResponse under the stored
 * seqid and returns on success. When the write throws, the error goes to the Invite processor's
 * LOGGER and fb is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Completion callback for one getOutboundInvites call; its success value is a list of invitations
 * for request seqid.
 */
class GetOutboundInvitesCallback implements AsyncMethodCallback<List<Invitation>> { 
      final Invite.AsyncProcessor.getOutboundInvites outer;
      final AsyncProcessFunction fcall;
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqid;

      /**
       * Binds the callback to one request at creation. The seqid must be that request's own, or
       * the client cannot match the reply.
       */
      GetOutboundInvitesCallback(Invite.AsyncProcessor.getOutboundInvites outer,
          AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(List<Invitation> o) {
        Invite.getOutboundInvites_result result = new Invite.getOutboundInvites_result();
        // The list is sent as given, with no copy or null check here.
        result.success = o;
        try {
          // REPLY marks a normal result, and the client then reads success from the struct.
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          // A failed write leaves no reply for seqid, so fb is closed below.
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }
      public void onError(java.lang.Exception e) {
        // Only AuthenticationException and UnavailableException map to result fields; any other
        // exception ends up as INTERNAL_ERROR.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        // It has no initial value because both declared branches and the fallback assign it.
        TBase msg;
        Invite.getOutboundInvites_result result = new Invite.getOutboundInvites_result();
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
        }
        else if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
        }
         else 
        {
          // The client then gets a TApplicationException, not a typed error.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, 
              e.getMessage());
        };
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only when the send above threw, since a successful send returns first.
        fb.close();
      }
    }
