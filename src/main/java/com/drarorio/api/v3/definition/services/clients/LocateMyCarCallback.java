/*
 * Turns the outcome of an asynchronous locateMyCar call into a Thrift response on the client's
 * frame buffer. One instance serves one request: the service code later calls onComplete with a
 * BasicLatLon or onError with the failure. Both paths wrap their value in a locateMyCar_result or
 * a TApplicationException. They then pass it to fcn.sendResponse with the stored sequence id, so
 * the reply is matched to its call. If the write throws, the error is logged and the frame buffer
 * is closed instead.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.data.BasicLatLon;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class LocateMyCarCallback implements AsyncMethodCallback<BasicLatLon> {
      LocateMyCarCallback(DirectLineGroup.AsyncProcessor.locateMyCar owner,
          AsyncProcessFunction fcn,
          AbstractNonblockingServer.AsyncFrameBuffer fb,
          int seqid) {
        this.owner = owner;
        this.fcn = fcn;
        this.fb = fb;
        this.seqid = seqid;
      }

      /**
       * Only the success field is filled in, so the client reads a normal return value. The return
       * inside the try skips the close below, which runs only when sending throws.
       */
      public void onComplete(BasicLatLon o) {
        DirectLineGroup.locateMyCar_result result = new DirectLineGroup.locateMyCar_result();
        result.success = o;
        try {
          fcn.sendResponse(fb,result, TMessageType.REPLY,seqid);
          return;
        } catch (Exception e) {
          DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        fb.close();
      }

      /**
       * Declared service exceptions travel as fields of an ordinary REPLY, and anything else
       * becomes an EXCEPTION message. For example, an UnavailableException lands in result.ue with
       * ueIsSet true, while an IllegalStateException is sent as a TApplicationException with
       * INTERNAL_ERROR and its message text.
       */
      public void onError(Exception e) {
        byte msgType = TMessageType.REPLY;
        TBase msg;
        DirectLineGroup.locateMyCar_result result = new DirectLineGroup.locateMyCar_result();
        if (e instanceof AuthenticationException) {
                        result.ae = (AuthenticationException) e;
                        // Marking the field as set lets the result carry this exception when it is
                        // written.
                        result.setAeIsSet(true);
                        msg = result;
                } else if (e instanceof UnavailableException) {
                        result.ue = (UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                }
         else 
        {
          // The changed message type tells the client to read a TApplicationException rather than
          // a locateMyCar_result. If the exception has no message, none is carried.
          msgType = TMessageType.EXCEPTION;
          msg = (TBase)new TApplicationException(TApplicationException.INTERNAL_ERROR, 
              e.getMessage());
        }
        try {
          fcn.sendResponse(fb,msg,msgType,seqid);
          return;
        } catch (Exception ex) {
          DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        // Reached only after sendResponse threw, so a request whose reply could not be written
        // ends with its frame buffer closed.
        fb.close();
      }
      private final DirectLineGroup.AsyncProcessor.locateMyCar owner;
      private final AsyncProcessFunction fcn; 
      private final AbstractNonblockingServer.AsyncFrameBuffer fb;
      /**
       * Sequence id of the incoming request, echoed in the response so the client can pair reply
       * and call.
       */
      private final int seqid;
    }
