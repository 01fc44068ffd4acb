/*
 * Writes the outcome of an asynchronous Social getProfileLastUpdated handler back to the
 * requesting client. onComplete stores the handler's String-to-Long map as the success field of a
 * getProfileLastUpdated_result. onError puts a declared exception into its field of a fresh
 * struct, or builds an INTERNAL_ERROR TApplicationException for anything else. Both methods then
 * make a single fcall.sendResponse with the stored frame buffer and seqid. They return on success
 * and otherwise log to the Social processor's LOGGER and close fb.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Callback for getProfileLastUpdated. It keeps the request's frame buffer and seqid so the
 * Map<String, Long> result is written to the right connection.
 */
class GetProfileLastUpdatedCallback
        implements AsyncMethodCallback<Map<String, Long>> {
    final Social.AsyncProcessor.getProfileLastUpdated owner;
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;

    /**
     * All four values are final and set once, which ties this callback to one request on one
     * connection.
     */
    GetProfileLastUpdatedCallback(Social.AsyncProcessor.getProfileLastUpdated owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    public void onComplete(Map<String, Long> o) {
      Social.getProfileLastUpdated_result result = new Social.getProfileLastUpdated_result();
      // The map is sent as given; no copy or null check is made here.
      result.success = o;
      try {
        // Message type 2 is REPLY. Reusing seqid lets the client pair this with its request.
        this.fcall.sendResponse(this.fb,result, TMessageType.REPLY,this.seqid);
        return;
      } catch (Exception e) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      // Runs only after a failed send, because success returns above. The buffer is closed as no
      // response went out.
      this.fb.close();
    }

    public void onError(Exception e) {
      // Begins as REPLY, since the four declared exceptions are carried inside the result struct.
      byte msgType = TMessageType.REPLY;
      // Every branch assigns it, so the compiler accepts it at the send below without an initial
      // value.
      TBase msg;
      Social.getProfileLastUpdated_result result = new Social.getProfileLastUpdated_result();
      // Authentication, invalid-parameter, social-disabled and unavailable are each mapped to one
      // field. Exactly one is set.
      if (e instanceof AuthenticationException) {
        result.ae = (AuthenticationException)e;
        result.setAeIsSet(true);
        msg = result;
      } else if (e instanceof InvalidParameterException) {
        result.ipe = (InvalidParameterException)e;
        result.setIpeIsSet(true);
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
        // Everything else is sent as an EXCEPTION message with INTERNAL_ERROR, keeping only
        // e.getMessage(), which may be null.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try {
        // One send attempt is made, and msg and msgType come from whichever branch matched.
        this.fcall.sendResponse(this.fb,msg,msgType,this.seqid);
        return;
      } catch (Exception ex) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      // Reached only through the catch above.
      this.fb.close();
    }
  }
