/*
 * Reports the outcome of one asynchronous getFriendsWithTelematicIds call, a String-to-String map
 * or an exception, on the frame buffer that received the request. One instance is built per
 * request with that frame buffer and seqid, and the handler ends by calling onComplete or onError
 * on it. Both methods wrap the outcome in a Social.getFriendsWithTelematicIds_result or a
 * TApplicationException and pass it to fcall.sendResponse. A failed send is logged and the buffer
 * is closed.
 */
package com.drarorio.api.v3.definition.services;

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
 * Completion callback for getFriendsWithTelematicIds. It is bound to the frame buffer and seqid of
 * one request.
 */
class GetFriendsWithTelematicIdsCallback
        implements AsyncMethodCallback<Map<String, String>> {
    final Social.AsyncProcessor.getFriendsWithTelematicIds owner;
    /**
     * Serializes each outgoing message to fb with the message type and seqid it is given.
     */
    final AsyncProcessFunction fcall;
    /**
     * Frame buffer of the requesting connection, the only buffer this callback writes to or
     * closes.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Request sequence id, echoed so the reply pairs with its call.
     */
    final int seqid;

    GetFriendsWithTelematicIdsCallback(Social.AsyncProcessor.getFriendsWithTelematicIds owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    public void onComplete(Map<String, String> o) {
      // Built fresh on each completion, so the three exception fields stay unset next to success.
      Social.getFriendsWithTelematicIds_result result = new Social.getFriendsWithTelematicIds_result();
      result.success = o;
      try {
        // Type 2 marks a normal REPLY. The same seqid must go back for the client to pair response
        // and request.
        this.fcall.sendResponse(this.fb,result, TMessageType.REPLY,this.seqid);
        return;
      } catch (Exception e) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      // Runs only when the write failed. The return above skips it on success.
      this.fb.close();
    }

    public void onError(Exception e) {
      // Becomes EXCEPTION only for undeclared exceptions. Declared ones keep REPLY.
      byte msgType = TMessageType.REPLY;
      TBase msg;
      Social.getFriendsWithTelematicIds_result result = new Social.getFriendsWithTelematicIds_result();
      // Authentication, social-disabled and unavailable errors are sent as ordinary results, with
      // one exception field set each.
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
        // Anything else has no field in the result, so it goes out as an EXCEPTION message
        // carrying INTERNAL_ERROR and the message text.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try {
        // Example: a SocialDisabledException is sent as REPLY with only sde set. A
        // NullPointerException with no message is sent as EXCEPTION with INTERNAL_ERROR and a null
        // message.
        this.fcall.sendResponse(this.fb,msg,msgType,this.seqid);
        return;
      } catch (Exception ex) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      // Reached only after the send threw, and it closes the connection just as onComplete does.
      this.fb.close();
    }
  }
