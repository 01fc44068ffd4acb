/*
 * Delivers the result of an asynchronous retrieveFaqEntries call as a Thrift response on the
 * request's frame buffer. Completion wraps the entry list in the result struct and writes it as a
 * REPLY. Errors of the four declared types are written as a REPLY with the matching field set. Any
 * other error is written as an EXCEPTION message holding an INTERNAL_ERROR TApplicationException.
 * If sendResponse throws, the problem is logged and the frame buffer is closed.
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

class RetrieveFaqEntriesCallback implements AsyncMethodCallback<List<DataFaqEntry>> {
    public RetrieveFaqEntriesCallback(Faq.AsyncProcessor.retrieveFaqEntries owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    /**
     * Stores the entry list as success exactly as given, then replies under the same seqid the
     * request arrived with.
     */
    public void onComplete(List<DataFaqEntry> o) {
      Faq.retrieveFaqEntries_result result = new Faq.retrieveFaqEntries_result();
      result.success = o;
      try {
        fcall.sendResponse(fb,result, TMessageType.REPLY,seqid);
        // Returns on a good write, so the close further down only follows a logged failure.
        return;
      } catch (Exception e) {
        Faq.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      fb.close();
    }

    public void onError(Exception e) {
      // Starts as REPLY because declared exceptions are part of the normal result; the else branch
      // overrides it.
      byte msgType = TMessageType.REPLY;
      TBase msg;
      Faq.retrieveFaqEntries_result result = new Faq.retrieveFaqEntries_result();
      // The instanceof chain stops at the first match. Each branch sets one exception field plus
      // its isSet flag, so the reply names exactly one exception.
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
        // Anything outside the four declared types is reported as INTERNAL_ERROR, and the client
        // sees only the exception's message.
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

    private Faq.AsyncProcessor.retrieveFaqEntries owner;
    /**
     * Kept from construction for sendResponse: the writer, the request's buffer, and the seqid to
     * echo.
     */
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;
  }
