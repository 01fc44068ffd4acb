/*
 * Returns the result of an asynchronous Social getSharedStatusesByObjectType call to the waiting
 * client. The result is a map from string to string to SocialService to SocialSharingStatus. The
 * processor constructs one instance per request with fb and seqid. The service code then calls
 * onComplete with the nested map or onError with the exception. onComplete sends a
 * getSharedStatusesByObjectType_result with success filled. onError stores a declared exception in
 * its matching field or builds a TApplicationException. Both send through fcall.sendResponse and
 * close fb when that write throws.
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
 * Callback for getSharedStatusesByObjectType. The nested map result, keyed down to SocialService,
 * is written back on this request's frame buffer under its seqid.
 */
class GetSharedStatusesByObjectTypeCallback
        implements AsyncMethodCallback<Map<String, Map<String, Map<SocialService, SocialSharingStatus>>>> {
    final Social.AsyncProcessor.getSharedStatusesByObjectType owner;
    /**
     * Supplies sendResponse, which serializes the message onto fb as this call's reply.
     */
    final AsyncProcessFunction fcall;
    /**
     * The frame buffer of the requesting connection; replies and the failure close both act on it.
     */
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * The request's sequence number, written unchanged into whichever message is sent.
     */
    final int seqid;

    /**
     * Stores the references only; no I/O is done until one of the callback methods runs.
     */
    GetSharedStatusesByObjectTypeCallback(Social.AsyncProcessor.getSharedStatusesByObjectType owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    public void onComplete(Map<String, Map<String, Map<SocialService, SocialSharingStatus>>> o) {
      // A new result per call, so one request's data never leaks into another reply.
      Social.getSharedStatusesByObjectType_result result = new Social.getSharedStatusesByObjectType_result();
      result.success = o;
      try {
        // Type 2 means REPLY. The seqid must be the request's own for the client to pair them.
        this.fcall.sendResponse(this.fb,result, TMessageType.REPLY,this.seqid);
        return;
      } catch (Exception e) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      // Executed only on a failed write, since success returns first. The buffer is closed because
      // nothing was sent.
      this.fb.close();
    }

    public void onError(Exception e) {
      // REPLY is kept for the declared exceptions, which travel inside the result struct.
      byte msgType = TMessageType.REPLY;
      TBase msg;
      // The declared set is AuthenticationException, InvalidParameterException,
      // SocialDisabledException and UnavailableException. For example, an
      // InvalidParameterException fills ipe and is sent as REPLY.
      Social.getSharedStatusesByObjectType_result result = new Social.getSharedStatusesByObjectType_result();
      // Four declared types are checked in order. Exactly one field is filled to match the caught
      // exception.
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
        // Any other exception is turned into an EXCEPTION message with INTERNAL_ERROR. Only its
        // message, possibly null, is passed on.
        msgType = TMessageType.EXCEPTION;
        // Only write failures are logged in this class, so the caught exception's class and stack
        // trace are not recorded anywhere.
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }

      try {
        // A successful write returns immediately. A throwing one is logged, and control then
        // reaches the close below.
        this.fcall.sendResponse(this.fb,msg,msgType,this.seqid);
        return;
      } catch (Exception ex) {
        Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      this.fb.close();
    }
  }
