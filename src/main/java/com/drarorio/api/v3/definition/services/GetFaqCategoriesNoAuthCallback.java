/*
 * Builds the Thrift response for the getFaqCategoriesNoAuth call once its asynchronous handler
 * finishes. The processor supplies the frame buffer, the function object and the request's
 * sequence id. A successful list is wrapped as the success field of the result struct. A failure
 * becomes either a declared exception field or a generic application exception. Both paths send
 * exactly one message, and a failed send closes the frame buffer after logging.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetFaqCategoriesNoAuthCallback implements AsyncMethodCallback<List<DataFaqCategory>> {
  GetFaqCategoriesNoAuthCallback(Faq.AsyncProcessor.getFaqCategoriesNoAuth outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.outer = outer;
    this.fcall = fcall;
    this.frameBuffer = fb;
    this.seqid = seqid;
  }

  /**
   * The client's sequence id must be written back unchanged for the reply to match the pending
   * request.
   */
  final int seqid;
final AsyncProcessFunction fcall;
/**
 * The response is serialized into this per-connection buffer, and a write error closes it.
 */
final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
final Faq.AsyncProcessor.getFaqCategoriesNoAuth outer;

  public void onComplete(List<DataFaqCategory> o) {
    Faq.getFaqCategoriesNoAuth_result result = new Faq.getFaqCategoriesNoAuth_result();
    // A successful list is sent as the success value in a normal REPLY message.
    result.success = o;
    try {
      fcall.sendResponse(frameBuffer,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
    } catch (Exception e) {
      Faq.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      frameBuffer.close();
    }
  }

  public void onError(Exception e) {
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    TBase msg;
    Faq.getFaqCategoriesNoAuth_result result = new Faq.getFaqCategoriesNoAuth_result();
    // The four checks map each declared exception type to its matching result field and isSet
    // flag. The message type stays REPLY, because these errors are part of the call's result.
    if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                } else if (e instanceof ObjectNotFoundException) {
                        result.onfe = (ObjectNotFoundException) e;
                        result.setOnfeIsSet(true);
                        msg = result;
                } else if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                } else if (e instanceof InvalidParameterException) {
                        result.ipe = (InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
                } 
 else     {
      // Exceptions outside the declared set switch the message type to EXCEPTION and are wrapped
      // as INTERNAL_ERROR, keeping only their message text.
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
      msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      fcall.sendResponse(frameBuffer,msg,msgType,seqid);
    } catch (Exception ex) {
      Faq.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      frameBuffer.close();
    }
  }

}
