/*
 * Returns the outcome of an asynchronous uploadJourneyPart call to the client through Thrift's
 * non-blocking server. Each instance is built per request with the processor function, frame
 * buffer and sequence id. The handler completes it through onComplete with a
 * JourneyPartUploadResponse or onError with an exception. Both methods wrap the outcome in an
 * uploadJourneyPart_result, pick REPLY or EXCEPTION, and write it with fcall.sendResponse; if that
 * write throws, the error is logged and the frame buffer closed.
 */
package com.drarorio.api.v3.definition.services;

@SuppressWarnings("rawtypes")
class UploadJourneyPartCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.JourneyPartUploadResponse> {
        /**
         * Frame buffer for the request's connection; this callback only writes the reply into it
         * or closes it.
         */
        private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
        private final int seqid;
        private final org.apache.thrift.AsyncProcessFunction fcall;
        private final com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.uploadJourneyPart proc;

        UploadJourneyPartCallback(com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.uploadJourneyPart proc, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
          this.proc = proc;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
        }

        @Override
        public void onComplete(com.drarorio.api.v3.definition.data.JourneyPartUploadResponse response) {
          com.drarorio.api.v3.definition.services.Journeys.uploadJourneyPart_result result = new com.drarorio.api.v3.definition.services.Journeys.uploadJourneyPart_result();
          // No exception field is set alongside success, so the client treats the reply as a
          // normal return.
          result.success = response;
          try {
            fcall.sendResponse(fb, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
          } catch (java.lang.Exception e) {
            com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            fb.close();
          }
        }

        @Override
        public void onError(java.lang.Exception e) {
          byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          org.apache.thrift.TBase msg;
          com.drarorio.api.v3.definition.services.Journeys.uploadJourneyPart_result result = new com.drarorio.api.v3.definition.services.Journeys.uploadJourneyPart_result();
          // Authentication, invalid-parameter and unavailable failures are the declared cases;
          // each is stored in its field with the isset flag set and sent as an ordinary REPLY.
          if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                        result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                  }
           else          if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
                        result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
                  }
           else          if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                        result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                  }
           else 
          {
            // Any other exception, such as a NullPointerException, is sent as an INTERNAL_ERROR
            // TApplicationException that carries only its message.
            msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
            msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
          try {
            fcall.sendResponse(fb,msg,msgType,seqid);
          } catch (java.lang.Exception ex) {
            com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            fb.close();
          }
        }
      }
