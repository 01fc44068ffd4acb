/*
 * Returns the result of an asynchronous Social getProfiles call to the waiting client; the result
 * is a map from string keys to maps of string to Value. The processor creates one instance per
 * request with the frame buffer and seqid, and the service code then calls onComplete with the map
 * or onError with the exception. onComplete sends a getProfiles_result with success set. onError
 * either puts a declared exception into its matching result field or substitutes a
 * TApplicationException. Both send through fcall.sendResponse and close fb when that write throws.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.Value;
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
 * Sends the outcome of one getProfiles call on the frame buffer it came from, using that request's
 * seqid.
 */
class GetProfilesCallback implements AsyncMethodCallback<Map<String, Map<String, Value>>> {
    final Social.AsyncProcessor.getProfiles owner;
    /**
     * Supplies sendResponse, which serializes the message onto fb as this call's reply.
     */
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * The request's sequence number, repeated in whichever message the two methods send.
     */
    final int seqid;

    /**
     * Holds the references only; no I/O happens in the constructor.
     */
    GetProfilesCallback(Social.AsyncProcessor.getProfiles owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    public void onComplete(Map<String, Map<String, Value>> o) {
      // Built fresh on every call, so no reply shares state with another.
      Social.getProfiles_result result = new Social.getProfiles_result();
      result.success = o;
      try {
        // 2 is the REPLY type. The client relies on the echoed seqid to find the matching call.
        this.fcall.sendResponse(this.fb,result, TMessageType.REPLY,this.seqid);
        return;
      } catch (Exception e) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      // Reached only when the send threw. Closing the buffer ends this request without any
      // response.
      this.fb.close();
    }

    /**
     * This call declares SocialDisabledException in addition to the usual three. For example, a
     * SocialDisabledException fills sde and still goes out as REPLY.
     */
    public void onError(Exception e) {
      // Remains REPLY for declared exceptions, because they are encoded as result fields rather
      // than as a protocol error.
      byte msgType = TMessageType.REPLY;
      TBase msg;
      Social.getProfiles_result result = new Social.getProfiles_result();
      // One branch per declared exception type. Each fills a single field, so only one outcome is
      // sent.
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
        // Undeclared exceptions become INTERNAL_ERROR with only the message text, which can be
        // null, and no type detail.
        msgType = TMessageType.EXCEPTION;
        // The exception's class and stack trace are dropped. onError logs nothing itself, so only
        // the message text survives anywhere.
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try {
        // A successful write returns at once. A throwing one falls through to the log line and
        // then to the close below.
        this.fcall.sendResponse(this.fb,msg,msgType,this.seqid);
        return;
      } catch (Exception ex) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      this.fb.close();
    }
  }
