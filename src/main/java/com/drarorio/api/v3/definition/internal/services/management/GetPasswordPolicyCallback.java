/*
 * Turns the outcome of one asynchronous getPasswordPolicy call into the Thrift reply for the
 * waiting client. onComplete places the PasswordPolicyResponse in a getPasswordPolicy_result.
 * onError maps AuthenticationException, InvalidParameterException or UnavailableException to their
 * result fields, and anything else to an INTERNAL_ERROR TApplicationException. Every reply goes
 * through processFunction.sendResponse with the request's seqid; if sending throws, the error is
 * logged and the frame buffer closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.services.PasswordPolicyResponse;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetPasswordPolicyCallback implements AsyncMethodCallback<PasswordPolicyResponse> {
      /**
       * Ties the callback to one request's frame buffer and the seqid its reply must echo.
       */
      GetPasswordPolicyCallback(UsersApi.AsyncProcessor.getPasswordPolicy owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(PasswordPolicyResponse o) {
        UsersApi.getPasswordPolicy_result result = new UsersApi.getPasswordPolicy_result();
        // The policy is sent in the success field as a REPLY.
        result.success = o;
        try {
          processFunction.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          // Returning here means the close below runs only after a failed send.
          return;
        } catch (Exception e) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        UsersApi.getPasswordPolicy_result result = new UsersApi.getPasswordPolicy_result();
        // The instanceof checks pick the field to fill, and msgType stays REPLY. For example, an
        // InvalidParameterException ends up in result.ipe, so the client receives it as that
        // declared exception.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                        result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                      }
                      else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
                        result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
                      }
                      else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                        result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                      }
          else 
        {
          // Unrecognised exceptions go out as EXCEPTION messages coded INTERNAL_ERROR, keeping
          // only the message text.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          // One send covers every case, with msgType telling the client how to read the body.
          processFunction.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Closing drops the connection rather than leaving a half-written reply.
        frameBuffer.close();
      }

      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      private final UsersApi.AsyncProcessor.getPasswordPolicy owner;
      private final AsyncProcessFunction processFunction;
    }
