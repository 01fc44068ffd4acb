/*
 * Sends the result of an asynchronous getFaqEntriesNoAuth call back through Thrift on the
 * request's frame buffer. On completion, the returned list is wrapped in the call's result struct
 * and written as a REPLY. On error, AuthenticationException, ObjectNotFoundException,
 * UnavailableException and InvalidParameterException each fill their matching result field and
 * still go out as a REPLY. Any other exception becomes an EXCEPTION message with an INTERNAL_ERROR
 * TApplicationException. A failed write is logged, and the frame buffer is then closed.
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

class GetFaqEntriesNoAuthCallback implements AsyncMethodCallback<List<DataFaqEntry>> {
    public GetFaqEntriesNoAuthCallback(Faq.AsyncProcessor.getFaqEntriesNoAuth owner, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.owner = owner;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    /**
     * The list is stored unchanged as success, and seqid ties the REPLY to the client's original
     * request.
     */
    public void onComplete(List<DataFaqEntry> o) {
      Faq.getFaqEntriesNoAuth_result result = new Faq.getFaqEntriesNoAuth_result();
      result.success = o;
      try {
        fcall.sendResponse(fb,result, TMessageType.REPLY,seqid);
        // Skips the close below; fb is closed only after a write failure has been logged.
        return;
      } catch (Exception e) {
        Faq.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      fb.close();
    }

    public void onError(Exception e) {
      // Declared exceptions travel as a normal REPLY, so this only changes in the catch-all
      // branch.
      byte msgType = TMessageType.REPLY;
      TBase msg;
      Faq.getFaqEntriesNoAuth_result result = new Faq.getFaqEntriesNoAuth_result();
      // Checks run in this order and stop at the first match. Setting the isSet flag alongside the
      // field records which exception the reply holds.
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
        // Undeclared exceptions cannot be placed in the result struct. They are reported as
        // INTERNAL_ERROR carrying just the exception message, so the stack trace and type are not
        // sent.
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

    private Faq.AsyncProcessor.getFaqEntriesNoAuth owner;
    /**
     * These three values are everything sendResponse needs: the function that writes, the target
     * buffer, and the sequence id to echo.
     */
    final AsyncProcessFunction fcall;
    final AbstractNonblockingServer.AsyncFrameBuffer fb;
    final int seqid;
  }
