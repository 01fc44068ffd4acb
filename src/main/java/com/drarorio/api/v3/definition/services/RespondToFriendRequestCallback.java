/*
 * Builds and sends the single response for one asynchronous respondToFriendRequest call.
 * onComplete wraps the BasicResult in a Social.respondToFriendRequest_result. onError places one
 * of four declared exceptions in that result or replaces it with a TApplicationException. Both
 * methods write through function.sendResponse on frameBuffer with seqid and, if that throws, log
 * the error through the Social processor logger and close frameBuffer, so nothing is rethrown to
 * the handler.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Sends the outcome of one async respondToFriendRequest call back under the request's seqid, so
 * the client can match the reply to its call.
 */
class RespondToFriendRequestCallback implements AsyncMethodCallback<BasicResult> {
   /**
    * Each instance holds the frameBuffer and seqid of a single request, so one instance answers
    * one call.
    */
   RespondToFriendRequestCallback(Social.AsyncProcessor.respondToFriendRequest owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
      this.owner = owner;
      this.function = function;
      this.frameBuffer = frameBuffer;
      this.seqid = seqid;
   }

   public void onComplete(BasicResult o) {
      Social.respondToFriendRequest_result result = new Social.respondToFriendRequest_result();
      // The BasicResult is assigned without a null check, and success is the only field set.
      result.success = o;

      try {
         // Type 2 is a Thrift REPLY, with the BasicResult in the success field.
         this.function.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqid);
      } catch (Exception e) {
         Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
         this.frameBuffer.close();
      }

   }

   public void onError(Exception error) {
      // Stays REPLY for all four declared exceptions; only the else branch switches it to
      // EXCEPTION.
      byte msgType = TMessageType.REPLY;
      // Typed as Object so it can later hold the TApplicationException instead; it is cast to
      // TBase at the send.
      Object msg = new Social.respondToFriendRequest_result();
      // The checks run in order and the first match wins. That exception is stored with its isset
      // flag and sent as a type 2 reply, so the client rethrows the same declared type.
      if (error instanceof AuthenticationException) {
         ((Social.respondToFriendRequest_result)msg).ae = (AuthenticationException)error;
         ((Social.respondToFriendRequest_result)msg).setAeIsSet(true);
      } else if (error instanceof InvalidParameterException) {
         ((Social.respondToFriendRequest_result)msg).ipe = (InvalidParameterException)error;
         ((Social.respondToFriendRequest_result)msg).setIpeIsSet(true);
      } else if (error instanceof SocialDisabledException) {
         ((Social.respondToFriendRequest_result)msg).sde = (SocialDisabledException)error;
         ((Social.respondToFriendRequest_result)msg).setSdeIsSet(true);
      } else if (error instanceof UnavailableException) {
         ((Social.respondToFriendRequest_result)msg).ue = (UnavailableException)error;
         ((Social.respondToFriendRequest_result)msg).setUeIsSet(true);
      } else {
         // Any error not declared for this call goes out as a Thrift EXCEPTION (3) with
         // INTERNAL_ERROR (6), carrying only the message.
         msgType = TMessageType.EXCEPTION;
         // The result built above is replaced. An IllegalStateException with message "already
         // friends", for example, goes out as INTERNAL_ERROR with that text and no exception type.
         msg = new TApplicationException(TApplicationException.INTERNAL_ERROR, error.getMessage());
      }

      try {
         this.function.sendResponse(this.frameBuffer, (TBase)msg, msgType, this.seqid);
      } catch (Exception e) {
         // A failed write leaves no way to answer this call, so the frame buffer is closed.
         Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
         this.frameBuffer.close();
      }

   }

   final Social.AsyncProcessor.respondToFriendRequest owner;
   final AsyncProcessFunction function;
   final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
   /**
    * Request sequence id, echoed by both onComplete and onError.
    */
   final int seqid;
}
