/*
 * Reports the outcome of an asynchronous retrieveFaqCategories call to the Thrift client over the
 * request's frame buffer. A successful category list is placed in the result struct and sent as a
 * REPLY. Three declared exceptions are also returned as a REPLY, in their own fields. Every other
 * exception becomes an EXCEPTION message with an INTERNAL_ERROR TApplicationException. If the
 * write fails, the failure is logged and the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class RetrieveFaqCategoriesCallback implements AsyncMethodCallback<List<DataFaqCategory>> {
    public RetrieveFaqCategoriesCallback(Faq.AsyncProcessor.retrieveFaqCategories owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    /**
     * Wraps the category list as success without inspecting it, then writes it with the request's
     * seqid.
     */
    public void onComplete(List<DataFaqCategory> o) {
      Faq.retrieveFaqCategories_result result = new Faq.retrieveFaqCategories_result();
      result.success = o;
      try {
        fcall.sendResponse(fb,result, TMessageType.REPLY,seqid);
        // Leaves before fb.close(), which is reached only if sending threw.
        return;
      } catch (Exception e) {
        Faq.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      fb.close();
    }

    public void onError(Exception e) {
      byte msgType = TMessageType.REPLY;
      TBase msg;
      Faq.retrieveFaqCategories_result result = new Faq.retrieveFaqCategories_result();
      // Only AuthenticationException, UnavailableException and InvalidParameterException are
      // mapped here. An ObjectNotFoundException reaching this method therefore falls through to
      // the INTERNAL_ERROR branch.
      if (e instanceof AuthenticationException) {
                  result.ae = (AuthenticationException) e;
                  result.setAeIsSet(true);
                  msg = result;
      }
      else  if (e instanceof UnavailableException) {
                  result.ue = (UnavailableException) e;
                  result.setUeIsSet(true);
                  msg = result;
      }
      else  if (e instanceof InvalidParameterException) {
                  result.ipe = (InvalidParameterException) e;
                  result.setIpeIsSet(true);
                  msg = result;
      }
      else
      {
        // With no result field to hold it, the exception is sent as INTERNAL_ERROR, keeping only
        // its message text.
        msgType = TMessageType.EXCEPTION;
        msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR,e.getMessage());
      }

      try {
        fcall.sendResponse(fb,msg,msgType,seqid);
        return;
      } catch (Exception ex) {
        Faq.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      fb.close();
    }

    private Faq.AsyncProcessor.retrieveFaqCategories owner;
    /**
     * Shared by both handlers: the writer function, the buffer of the pending request, and the
     * sequence id for the reply.
     */
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;
  }
