/*
 * Turns the outcome of an asynchronous FAQ category lookup into one Thrift response on a
 * nonblocking server connection. An instance holds the frame buffer and sequence id of a single
 * call. The handler then calls either onComplete or onError, and each of them writes its message
 * through fcall.sendResponse. If the write fails, the error is logged and the frame buffer is
 * closed.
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

class GetFaqCategoriesCallback implements AsyncMethodCallback<List<DataFaqCategory>> {
  GetFaqCategoriesCallback(Faq.AsyncProcessor.getFaqCategories outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.outer = outer;
    this.fcall = fcall;
    this.frameBuffer = fb;
    this.seqid = seqid;
  }

  /**
   * This is the sequence id of the request, echoed in the response so that the client can pair the
   * reply with its call.
   */
  final int seqid;
final AsyncProcessFunction fcall;
final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
final Faq.AsyncProcessor.getFaqCategories outer;

  public void onComplete(List<DataFaqCategory> o) {
    Faq.getFaqCategories_result result = new Faq.getFaqCategories_result();
    // The list fills the success field and goes out as an ordinary REPLY.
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
    Faq.getFaqCategories_result result = new Faq.getFaqCategories_result();
    // Each of the four declared service exceptions is stored in its own result field with its set
    // flag raised, so it travels as a REPLY that the client can rethrow as that type.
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
      // An undeclared exception has no result field, so it is sent as a generic INTERNAL_ERROR
      // application exception that carries only the message, with message type EXCEPTION.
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
