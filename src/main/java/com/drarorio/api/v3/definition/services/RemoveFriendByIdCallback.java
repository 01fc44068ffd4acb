/*
 * Builds and sends the single response for one asynchronous removeFriendById call. onComplete
 * stores the BasicResult in a Social.removeFriendById_result. onError stores a declared exception
 * in that result or replaces it with a TApplicationException. Both write through
 * function.sendResponse on frameBuffer with seqid and, if the write throws, log the error through
 * the Social processor logger and close frameBuffer instead of rethrowing.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

/**
 * Sends the outcome of one async removeFriendById call back under the request's seqid, so the
 * client can pair it with its call.
 */
class RemoveFriendByIdCallback implements AsyncMethodCallback<BasicResult> {
   RemoveFriendByIdCallback(Social.AsyncProcessor.removeFriendById owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
      this.owner = owner;
      this.function = function;
      this.frameBuffer = frameBuffer;
      this.seqid = seqid;
   }

   public void onComplete(BasicResult o) {
      Social.removeFriendById_result result = new Social.removeFriendById_result();
      // The BasicResult is stored without a null check.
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
      // Stays REPLY for the three declared exceptions; only the else branch changes it.
      byte msgType = TMessageType.REPLY;
      // Declared as Object so it can hold either the result or the TApplicationException; it is
      // cast to TBase only at the send.
      Object msg = new Social.removeFriendById_result();
      // This call declares no InvalidParameterException, only these three. The first match is
      // stored with its isset flag and sent as a type 2 reply.
      if (error instanceof AuthenticationException) {
         ((Social.removeFriendById_result)msg).ae = (AuthenticationException)error;
         ((Social.removeFriendById_result)msg).setAeIsSet(true);
      } else if (error instanceof SocialDisabledException) {
         ((Social.removeFriendById_result)msg).sde = (SocialDisabledException)error;
         ((Social.removeFriendById_result)msg).setSdeIsSet(true);
      } else if (error instanceof UnavailableException) {
         ((Social.removeFriendById_result)msg).ue = (UnavailableException)error;
         ((Social.removeFriendById_result)msg).setUeIsSet(true);
      } else {
         // Undeclared errors become a Thrift EXCEPTION (3) with INTERNAL_ERROR (6) and just the
         // message text.
         msgType = TMessageType.EXCEPTION;
         // The result built above is replaced here. An IllegalArgumentException with message "bad
         // id", for example, is sent as INTERNAL_ERROR with text "bad id".
         msg = new TApplicationException(TApplicationException.INTERNAL_ERROR, error.getMessage());
      }

      try {
         this.function.sendResponse(this.frameBuffer, (TBase)msg, msgType, this.seqid);
      } catch (Exception e) {
         // Once the write has failed nothing more can be sent, so the frame buffer is closed.
         Social.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
         this.frameBuffer.close();
      }

   }

   final Social.AsyncProcessor.removeFriendById owner;
   final AsyncProcessFunction function;
   final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
   /**
    * Sequence id of the request; both the success and the error reply are sent with it.
    */
   final int seqid;
}
