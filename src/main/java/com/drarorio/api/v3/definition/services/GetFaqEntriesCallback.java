/*
 * Turns the asynchronous outcome of a getFaqEntries call into a Thrift response on the server's
 * frame buffer. A success list goes out as a REPLY inside the result struct. Any of four declared
 * service exceptions also goes out as a REPLY, each in its own result field. Anything else becomes
 * an EXCEPTION message carrying an internal-error TApplicationException. If writing the response
 * throws, the error is logged and the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetFaqEntriesCallback implements AsyncMethodCallback<List<DataFaqEntry>> {
    public GetFaqEntriesCallback(Faq.AsyncProcessor.getFaqEntries owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    /**
     * Puts the list into the success field as received, with no check for null or empty. The seqid
     * is echoed so the client can pair the reply with its request.
     */
    public void onComplete(List<DataFaqEntry> o) {
      Faq.getFaqEntries_result result = new Faq.getFaqEntries_result();
      result.success = o;
      try {
        fcall.sendResponse(fb,result, TMessageType.REPLY,seqid);
        // Returning here means fb.close() below runs only when sendResponse throws.
        return;
      } catch (Exception e) {
        Faq.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      fb.close();
    }

    public void onError(Exception e) {
      // Stays REPLY for the four declared exceptions; only the final else branch switches it to
      // EXCEPTION.
      byte msgType = TMessageType.REPLY;
      TBase msg;
      Faq.getFaqEntries_result result = new Faq.getFaqEntries_result();
      // The first matching instanceof wins. The paired setXxxIsSet(true) call marks which single
      // exception field this reply carries.
      if (e instanceof AuthenticationException) {
                  result.ae = (AuthenticationException) e;
                  result.setAeIsSet(true);
                  msg = result;
      }
      else  if (e instanceof ObjectNotFoundException) {
                  result.onfe = (ObjectNotFoundException) e;
                  result.setOnfeIsSet(true);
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
        // An exception type not declared for this call has no field in the result struct. The
        // client instead gets INTERNAL_ERROR, with only e.getMessage() as its text.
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

    private Faq.AsyncProcessor.getFaqEntries owner;
    /**
     * fcall writes the response, fb is the pending request's buffer, and seqid is the id echoed
     * back; both handlers rely on all three.
     */
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;
  }
