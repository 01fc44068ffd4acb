/*
 * Turns the outcome of an asynchronous getMyProfile handler into the Thrift response for one
 * Social request. The processor hands it the function, frame buffer and seqid. onComplete wraps
 * the String-to-Value map in a getMyProfile_result. onError puts a declared exception into the
 * matching result field or falls back to a TApplicationException. Both write through
 * fcall.sendResponse and return at once on success, so the fb.close() after each try runs only
 * when the write threw and was logged.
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
 * Writes the outcome of one getMyProfile call onto the frame buffer it arrived on, under the
 * caller's seqid.
 */
class GetMyProfileCallback
        implements AsyncMethodCallback<Map<String, Value>> {
    final Social.AsyncProcessor.getMyProfile owner;
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;

    /**
     * Captures the per-request state. All fields are final, so the callback cannot be pointed at
     * another connection or seqid.
     */
    GetMyProfileCallback(Social.AsyncProcessor.getMyProfile owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    public void onComplete(Map<String, Value> o) {
      Social.getMyProfile_result result = new Social.getMyProfile_result();
      // The profile map is passed through as is; nothing is copied or checked here.
      result.success = o;
      try {
        // 2 is the REPLY message type. Without the original seqid the client could not match this
        // response.
        this.fcall.sendResponse(this.fb,result, TMessageType.REPLY,this.seqid);
        return;
      } catch (Exception e) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      // Only reached after a failed send. The buffer is closed because nothing could be written
      // for this request.
      this.fb.close();
    }

    public void onError(Exception e) {
      // Stays REPLY when the exception is one this call declares, since the exception then rides
      // inside the result struct.
      byte msgType = TMessageType.REPLY;
      // Every branch assigns it, so it needs no initial value.
      TBase msg;
      Social.getMyProfile_result result = new Social.getMyProfile_result();
      // Four declared exception types, checked in this order. Only one field is ever filled per
      // response.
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
        // Undeclared exceptions are reported as INTERNAL_ERROR with just e.getMessage(), which can
        // be null.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try {
        // One write is made per error, and msg and msgType were set together by the branch that
        // matched.
        this.fcall.sendResponse(this.fb,msg,msgType,this.seqid);
        return;
      } catch (Exception ex) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      this.fb.close();
    }
  }
