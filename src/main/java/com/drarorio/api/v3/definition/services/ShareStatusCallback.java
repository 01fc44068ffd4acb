/*
 * Answers one asynchronous shareStatus call by writing a message on frameBuffer under seqid.
 * onComplete puts the BasicResult in a Social.shareStatus_result. onError fills that result with
 * AuthenticationException, InvalidParameterException, SocialDisabledException or
 * UnavailableException, or substitutes a TApplicationException for any other error. In both
 * methods function.sendResponse does the write, and any exception it throws is logged through the
 * Social processor logger and followed by closing frameBuffer rather than being rethrown.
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
 * Sends the outcome of one async shareStatus call back under the request's seqid, so the client
 * can match the reply to its call.
 */
class ShareStatusCallback implements AsyncMethodCallback<BasicResult> {
   /**
    * Each instance holds the frameBuffer and seqid of one request, so it answers that one call.
    */
   ShareStatusCallback(Social.AsyncProcessor.shareStatus owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
      this.owner = owner;
      this.function = function;
      this.frameBuffer = frameBuffer;
      this.seqid = seqid;
   }

   public void onComplete(BasicResult o) {
      Social.shareStatus_result result = new Social.shareStatus_result();
      // Only success is set on this path; the BasicResult is not checked for null.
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
      // REPLY covers the four declared exceptions; only the final else changes it.
      byte msgType = TMessageType.REPLY;
      // Declared as Object so the else branch can swap in a TApplicationException; the cast to
      // TBase happens at the send.
      Object msg = new Social.shareStatus_result();
      // The first matching declared exception wins. It is stored with its isset flag and sent as a
      // type 2 reply, so the client rethrows it as the same type.
      if (error instanceof AuthenticationException) {
         ((Social.shareStatus_result)msg).ae = (AuthenticationException)error;
         ((Social.shareStatus_result)msg).setAeIsSet(true);
      } else if (error instanceof InvalidParameterException) {
         ((Social.shareStatus_result)msg).ipe = (InvalidParameterException)error;
         ((Social.shareStatus_result)msg).setIpeIsSet(true);
      } else if (error instanceof SocialDisabledException) {
         ((Social.shareStatus_result)msg).sde = (SocialDisabledException)error;
         ((Social.shareStatus_result)msg).setSdeIsSet(true);
      } else if (error instanceof UnavailableException) {
         ((Social.shareStatus_result)msg).ue = (UnavailableException)error;
         ((Social.shareStatus_result)msg).setUeIsSet(true);
      } else {
         // Other errors go out as a Thrift EXCEPTION (3) with INTERNAL_ERROR (6) and only the
         // message text.
         msgType = TMessageType.EXCEPTION;
         // The result built above is dropped; an exception whose getMessage() returns null is sent
         // as INTERNAL_ERROR with null text.
         msg = new TApplicationException(TApplicationException.INTERNAL_ERROR, error.getMessage());
      }

      try {
         this.function.sendResponse(this.frameBuffer, (TBase)msg, msgType, this.seqid);
      } catch (Exception e) {
         // If this write fails there is no other way to answer, so the frame buffer is closed.
         Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
         this.frameBuffer.close();
      }

   }

   final Social.AsyncProcessor.shareStatus owner;
   final AsyncProcessFunction function;
   final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
   /**
    * Sequence id of the request this callback answers, used by both replies.
    */
   final int seqid;
}
