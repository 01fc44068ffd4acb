/*
 * Answers one asynchronous deleteInvite call on the connection it came from. onComplete stores the
 * handler's BasicResult in a deleteInvite_result. onError puts one of four declared exceptions
 * into that result, or swaps in an INTERNAL_ERROR TApplicationException. Each method returns right
 * after a successful fcall.sendResponse, so fb is closed only when that call throws. The
 * constructor fixes all four fields, tying the instance to one request and its seqid.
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
 * Completion callback for one deleteInvite call: builds the reply for request seqid and writes it
 * to fb.
 */
class DeleteInviteCallback implements AsyncMethodCallback<BasicResult> { 
      /**
       * Kept from the constructor. Neither onComplete nor onError reads it.
       */
      final Invite.AsyncProcessor.deleteInvite outer;
      /**
       * Used only for sendResponse, which writes the typed, seqid-tagged message into fb.
       */
      final AsyncProcessFunction fcall;
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Passed unchanged into every sendResponse call, so the reply matches the request's sequence
       * id.
       */
      final int seqid;

      DeleteInviteCallback(Invite.AsyncProcessor.deleteInvite outer, AsyncProcessFunction fcall,
          AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(BasicResult o) {
        // A new result per call, so only this outcome's field can be set.
        Invite.deleteInvite_result result = new Invite.deleteInvite_result();
        // A null o leaves success unset, so the reply carries no field.
        result.success = o;
        try {
          // A successful send returns at once; fb stays open for further requests.
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Reached only when sending threw; without the close, the client would wait on a reply
        // that was never written.
        fb.close();
      }
      public void onError(java.lang.Exception e) {
        // Stays REPLY for the four declared exceptions, which travel as fields of the result; only
        // the final else switches to EXCEPTION.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        TBase msg;
        // Filled by whichever declared branch matches. The fallback branch leaves it unused.
        Invite.deleteInvite_result result = new Invite.deleteInvite_result();
        // Branches are tested in order and the first match wins. The order matters only if one of
        // these exception types extends another.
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
          // Undeclared exceptions cannot be put in the result, so they become a generic
          // INTERNAL_ERROR with just the message.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // Cast to TBase so the application exception goes through the same send call as the
          // result.
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, 
              e.getMessage());
        };
        try {
          // For example, an AuthenticationException is sent as type 2 with only ae set, and an
          // IllegalStateException is sent as type 3 with its message.
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (java.lang.Exception ex) {
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only when the send above threw and ex was logged.
        fb.close();
      }
    }
