/*
 * Delivers the result of an asynchronous getAccidentReports call, a map from String keys to report
 * lists, back to the client through a Thrift nonblocking server. The processor creates one
 * callback per request with the process function, frame buffer and sequence id needed to answer
 * it. The handler then invokes either onComplete or onError exactly as in the find variant. A
 * reply or error message is written through the process function, and the frame buffer is closed
 * only when that write fails.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.List;
import java.util.Map;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetAccidentReportsCallback implements AsyncMethodCallback<Map<String,List<AccidentReport>>> {
      private final com.drarorio.api.v3.definition.services.Supportal.AsyncProcessor.getAccidentReports outer;
      private final AsyncProcessFunction fcall;
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Echoed unchanged in the outgoing message so the reply lines up with the request that
       * produced it.
       */
      private final int seqid;
      GetAccidentReportsCallback(com.drarorio.api.v3.definition.services.Supportal.AsyncProcessor.getAccidentReports outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
      }
      public void onComplete(Map<String,List<AccidentReport>> o) {
        Supportal.getAccidentReports_result result = new Supportal.getAccidentReports_result();
        // Only the success field is filled, and the map is passed as given, so the reply carries
        // no exception fields.
        result.success = o;
        try {
          fcall.sendResponse(fb,result, TMessageType.REPLY,seqid);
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
        Supportal.getAccidentReports_result result = new Supportal.getAccidentReports_result();
				// Declared service exceptions travel as fields of the result struct; setting the
				// isSet flag is what makes the chosen field get serialized.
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
          // Undeclared failures switch the message type to EXCEPTION and wrap the message text in
          // an INTERNAL_ERROR application exception.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          fcall.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (Exception ex) {
          Supportal.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only when sendResponse threw, after the failure has been logged.
        fb.close();
      }
    }
