/*
 * Completes one asynchronous markInvitationAsRead request by sending a BasicResult, a declared
 * exception or an internal error to fb under seqid through fcall.sendResponse. The handler calls
 * onComplete or onError, and both end the same way. The send sits inside a try whose return skips
 * the trailing fb.close(), so the buffer is closed only after a failed write has been logged.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Completion callback for one markInvitationAsRead call, writing the outcome for request seqid to
 * fb.
 */
class MarkInvitationAsReadCallback implements AsyncMethodCallback<BasicResult> { 
      final Invite.AsyncProcessor.markInvitationAsRead outer;
      final AsyncProcessFunction fcall;
      final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id of the request; both methods answer with it.
       */
      final int seqid;

      MarkInvitationAsReadCallback(Invite.AsyncProcessor.markInvitationAsRead outer,
          AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }

      public void onComplete(BasicResult o) {
        Invite.markInvitationAsRead_result result = new Invite.markInvitationAsRead_result();
        // A successful call is always sent as REPLY; the BasicResult is stored without a null
        // check.
        result.success = o;
        try {
          fcall.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          return;
        } catch (java.lang.Exception e) {
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Reached only when sending threw; closing fb stops the client waiting on a reply that was
        // never written.
        fb.close();
      }
      public void onError(java.lang.Exception e) {
        // Authentication, unavailable and not-found errors travel as REPLY fields;
        // InvalidParameterException is not declared here and falls to the else.
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        TBase msg;
        // Created before the checks and shared by the declared branches. An
        // ObjectNotFoundException, for example, sets onfe and its isset flag and makes msg this
        // result.
        Invite.markInvitationAsRead_result result = new Invite.markInvitationAsRead_result();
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
          // Any other exception is reported as INTERNAL_ERROR with message type EXCEPTION.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // The result built above is dropped. Only e.getMessage() reaches the client, so an
          // exception with no message is sent with null text.
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, 
              e.getMessage());
        };
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          // Returning here is what keeps fb open after a successful send.
          return;
        } catch (java.lang.Exception ex) {
          Invite.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        fb.close();
      }
    }
