/*
 * Completes an asynchronous getRewards request by writing its outcome to the client's frame
 * buffer. onComplete puts the RewardsResponse in getRewards_result.success and sends it as a
 * REPLY. onError sends an AuthenticationException, UnavailableException or
 * InvalidParameterException inside the same result struct as a REPLY. Every other exception
 * becomes a TApplicationException sent as an EXCEPTION message, and both paths tag the message
 * with the stored sequence id.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetRewardsCallback implements AsyncMethodCallback<RewardsResponse> {
    GetRewardsCallback(Rewards.AsyncProcessor.getRewards owner, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
      this.owner = owner;
      this.function = function;
      this.frameBuffer = frameBuffer;
      this.seqid = seqid;
    }
    public void onComplete(RewardsResponse o) {
      Rewards.getRewards_result result = new Rewards.getRewards_result();
      // Only success is populated, so the client reads the call as having returned normally.
      result.success = o;
      try {
        function.sendResponse(frameBuffer,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
        return;
      } catch (Exception e) {
        Rewards.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      frameBuffer.close();
    }
    public void onError(Exception e) {
      byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
      TBase msg;
      Rewards.getRewards_result result = new Rewards.getRewards_result();
      // Each branch sets exactly one exception field and flags it as set, while the other fields
      // stay unset.
      if (e instanceof AuthenticationException) {
                  result.ae = (AuthenticationException) e;
                  result.setAeIsSet(true);
                  msg = result;
      }
      else if (e instanceof UnavailableException) {
                  result.ue = (UnavailableException) e;
                  result.setUeIsSet(true);
                  msg = result;
      }
      else if (e instanceof InvalidParameterException) {
                  result.ipe = (InvalidParameterException) e;
                  result.setIpeIsSet(true);
                  msg = result;
      }
       else {
        msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
      }
      // As in onComplete, the frame buffer is closed only when sending throws, so it stays open
      // whenever the send succeeds.
      try {
        function.sendResponse(frameBuffer,msg,msgType,seqid);
      } catch (Exception ex) {
        Rewards.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        frameBuffer.close();
      }
    }
    private Rewards.AsyncProcessor.getRewards owner;
    private AsyncProcessFunction function;
    private AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
    private int seqid;
  }
