/*
 * Answers one asynchronous getInvite call with a single Invitation or an error on the frame buffer
 * the request came in on. An instance is created per request with that frame buffer and seqid, and
 * the handler finishes it through onComplete or onError. AuthenticationException,
 * UnavailableException and ObjectNotFoundException fill their own fields of an
 * Invite.getInvite_result. Any other exception becomes a TApplicationException. Every message is
 * written with fcall.sendResponse, and a failed write is logged and closes the buffer.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Completion callback for one getInvite call, writing the single invitation or error to fb for
 * request seqid.
 */
class GetInviteCallback implements AsyncMethodCallback<Invitation> { 
      final Invite.AsyncProcessor.getInvite outer;
      /**
       * Serializes each reply onto fb with the given type and seqid.
       */
      final AsyncProcessFunction fcall;
      /**
       * Frame buffer of the requesting connection, the only target for replies and for the close.
       */
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id from the request, sent back unchanged.
       */
      final int seqid;

      GetInviteCallback(Invite.AsyncProcessor.getInvite outer, AsyncProcessFunction fcall,
          AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(Invitation o) {
        Invite.getInvite_result result = new Invite.getInvite_result();
        // Only success is set on this fresh result, so ae, ue and onfe stay unset.
        result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Reached only when sendResponse threw; the connection is closed, not retried.
        fb.close();
      }
      public void onError(java.lang.Exception e) {
        // Three declared exceptions are sent as REPLY in the result; InvalidParameterException is
        // not among them and falls to the else.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        TBase msg;
        Invite.getInvite_result result = new Invite.getInvite_result();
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
         else 
        {
          // Unknown failures become INTERNAL_ERROR with message type EXCEPTION and only the
          // message text.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, 
              e.getMessage());
        };
        try {
          // Example: an ObjectNotFoundException is sent as REPLY with only onfe set. An
          // InvalidParameterException with message "id" is sent as EXCEPTION carrying
          // INTERNAL_ERROR and "id".
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Runs only after the send threw, matching onComplete.
        fb.close();
      }
    }
