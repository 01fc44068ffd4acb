/*
 * Sends the outcome of an asynchronous findAccidentReports call back over a Thrift nonblocking
 * server connection. One callback is built per request and holds that request's process function,
 * frame buffer and sequence id. The handler then calls onComplete with the report list or onError
 * with the failure. Either path builds a reply, writes it through the process function, and closes
 * the frame buffer only if that write throws.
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

class FindAccidentReportsCallback implements AsyncMethodCallback<List<AccidentReport>> {
      private final com.drarorio.api.v3.definition.services.Supportal.AsyncProcessor.findAccidentReports outer;
      private final AsyncProcessFunction fcall;
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id of the incoming request, sent back in the reply so the client can pair it with
       * its pending call.
       */
      private final int seqid;
      FindAccidentReportsCallback(com.drarorio.api.v3.definition.services.Supportal.AsyncProcessor.findAccidentReports outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }
      public void onComplete(List<AccidentReport> o) {
        Supportal.findAccidentReports_result result = new Supportal.findAccidentReports_result();
        result.success = o;
        try {
          fcall.sendResponse(fb,result, TMessageType.REPLY,seqid);
          // Returning here leaves the frame buffer open, so the close below runs only after a
          // failed write.
          return;
        } catch (Exception e) {
          Supportal.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }
      @SuppressWarnings("serial")
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        Supportal.findAccidentReports_result result = new Supportal.findAccidentReports_result();
				// Each of the three declared exceptions goes into its own result field with its
				// isSet flag raised, so it is written inside an ordinary REPLY.
				if (e instanceof AuthenticationException) {
					result.ae = (AuthenticationException)e;
					result.setAeIsSet(true);
					msg = result;
				} else
				if (e instanceof InvalidParameterException) {
					result.ipe = (InvalidParameterException)e;
					result.setIpeIsSet(true);
					msg = result;
				} else
				if (e instanceof UnavailableException) {
					result.ue = (UnavailableException)e;
					result.setUeIsSet(true);
					msg = result;
				}
        else
        {
          // Any other exception becomes an EXCEPTION message with code INTERNAL_ERROR, carrying
          // only the message text and not the exception type.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (Exception ex) {
          Supportal.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        fb.close();
      }
    }
