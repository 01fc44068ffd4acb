/*
 * Returns the outcome of an asynchronous Social getSocialStatus call, a String, to the client that
 * sent it. The processor creates the callback with frameBuffer and seqid, and the service code
 * then calls either onComplete or onError. onComplete puts the string in success of a fresh
 * getSocialStatus_result. onError fills ae, sde or ue, or replaces the message with a
 * TApplicationException. Both paths end in function.sendResponse, and a throwing write is logged
 * and the buffer closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Sends the outcome of one async getSocialStatus call back under the request's seqid, so the
 * client can pair it with its call.
 */
class GetSocialStatusCallback implements AsyncMethodCallback<String> {
   /**
    * Stores its arguments only; no reply is written until a callback method runs.
    */
   GetSocialStatusCallback(Social.AsyncProcessor.getSocialStatus owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
      this.owner = owner;
      this.function = function;
      this.frameBuffer = frameBuffer;
      this.seqid = seqid;
   }

   public void onComplete(String o) {
      // A new result per call, with only success set.
      Social.getSocialStatus_result result = new Social.getSocialStatus_result();
      result.success = o;

      try {
         // Type 2 is a Thrift REPLY, with the string in the success field.
         this.function.sendResponse(this.frameBuffer, result, TMessageType.REPLY, this.seqid);
      } catch (Exception e) {
         Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
         this.frameBuffer.close();
      }

   }

   public void onError(Exception error) {
      // Stays REPLY for the three declared exceptions and changes only in the generic branch.
      byte msgType = TMessageType.REPLY;
      // Object so it can hold either the result struct or a TApplicationException; it is cast to
      // TBase at the send.
      Object msg = new Social.getSocialStatus_result();
      // Only these three exceptions are declared for this call. The first match is stored with its
      // isset flag and sent as a normal reply.
      if (error instanceof AuthenticationException) {
         ((Social.getSocialStatus_result)msg).ae = (AuthenticationException)error;
         ((Social.getSocialStatus_result)msg).setAeIsSet(true);
      } else if (error instanceof SocialDisabledException) {
         ((Social.getSocialStatus_result)msg).sde = (SocialDisabledException)error;
         ((Social.getSocialStatus_result)msg).setSdeIsSet(true);
      } else if (error instanceof UnavailableException) {
         ((Social.getSocialStatus_result)msg).ue = (UnavailableException)error;
         ((Social.getSocialStatus_result)msg).setUeIsSet(true);
      } else {
         // Anything else becomes a Thrift EXCEPTION (3) of type INTERNAL_ERROR (6), with only the
         // message.
         msgType = TMessageType.EXCEPTION;
         // InvalidParameterException is not declared for this call, so it also lands here and
         // reaches the client as INTERNAL_ERROR.
         msg = new TApplicationException(TApplicationException.INTERNAL_ERROR, error.getMessage());
      }

      try {
         // Exactly one message is written per call, carrying the request's seqid.
         this.function.sendResponse(this.frameBuffer, (TBase)msg, msgType, this.seqid);
      } catch (Exception e) {
         // A failed write leaves no way to reply, so the frame buffer is closed.
         Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
         this.frameBuffer.close();
      }

   }

   /**
    * Its type names the processor function that created this callback.
    */
   final Social.AsyncProcessor.getSocialStatus owner;
   /**
    * Provides sendResponse, which serializes the reply onto frameBuffer.
    */
   final AsyncProcessFunction function;
   final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
   /**
    * Taken from the request and repeated in the reply header so the client can pair them.
    */
   final int seqid;
}
