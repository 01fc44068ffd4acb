/*
 * Answers one asynchronous declineInvite call on its connection. onComplete wraps the handler's
 * BasicResult in a declineInvite_result. onError stores one of four declared exceptions in that
 * result, or replaces it with an INTERNAL_ERROR TApplicationException. Both methods return
 * straight after a successful fcall.sendResponse. Only when the send throws do they fall through
 * to logging and fb.close(). All fields are final and set once, so an instance belongs to a single
 * request.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Completion callback for one declineInvite call: turns the handler's outcome into a Thrift
 * message for request seqid and writes it to fb.
 */
class DeclineInviteCallback implements AsyncMethodCallback<BasicResult> { 
      /**
       * Stored from the constructor. Neither callback method reads it.
       */
      final Invite.AsyncProcessor.declineInvite outer;
      /**
       * Provides sendResponse, which writes the message header with type and seqid, then the
       * struct, into fb.
       */
      final AsyncProcessFunction fcall;
      /**
       * The connection's frame buffer: the target of every reply and the buffer closed after a
       * failed write.
       */
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      final int seqid;

      DeclineInviteCallback(Invite.AsyncProcessor.declineInvite outer, AsyncProcessFunction fcall,
          AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(BasicResult o) {
        Invite.declineInvite_result result = new Invite.declineInvite_result();
        // If o is null, success stays unset and the reply carries no field.
        result.success = o;
        try {
          // The reply carries seqid so the client can pair it with its request.
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          // Without this return, every successful reply would be followed by closing fb.
          return;
        } catch (java.lang.Exception e) {
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Reached only when sending threw; closing fb stops the client waiting on a reply that was
        // never written.
        fb.close();
      }
      public void onError(java.lang.Exception e) {
        // Declared exceptions go back as a normal REPLY inside the result, so the client can
        // rethrow the typed exception; the first matching branch wins.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        // msg has no initial value. All five branches assign it, which Java requires before the
        // send below.
        TBase msg;
        Invite.declineInvite_result result = new Invite.declineInvite_result();
        // The order here is authentication, unavailable, not found, invalid parameter, unlike some
        // sibling callbacks. The order changes the outcome only if one of these types extends
        // another.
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
        else if (e instanceof ObjectNotFoundException) {
                        result.onfe = (ObjectNotFoundException) e;
                        result.setOnfeIsSet(true);
                        msg = result;
        }
        else if (e instanceof InvalidParameterException) {
                        result.ipe = (InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
        }
         else 
        {
          // Any other exception becomes INTERNAL_ERROR sent as EXCEPTION, keeping only its message
          // text.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // The cast lets the application exception use the same sendResponse call as the result
          // struct.
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, 
              e.getMessage());
        };
        try {
          // For example, an ObjectNotFoundException leaves as type 2 with only onfe set, and an
          // IllegalArgumentException leaves as type 3.
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only after the send above threw and ex was logged.
        fb.close();
      }
    }
