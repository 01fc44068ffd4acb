/*
 * Reports the outcome of an asynchronous getJourneySummariesFromRequest call back to the client
 * over Thrift's non-blocking server. The processor creates one instance per request, holding the
 * frame buffer and sequence id, and the handler then calls either onComplete or onError. Both
 * methods wrap the outcome in a getJourneySummariesFromRequest_result and pass it to
 * fcall.sendResponse. If that write fails, the error is logged and the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

@SuppressWarnings("rawtypes")
class GetJourneySummariesFromRequestCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.services.JourneySummariesResponse> {
        private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
        /**
         * Sequence id of the request, echoed on the reply so the client can pair it with its call.
         */
        private final int seqid;
        private final org.apache.thrift.AsyncProcessFunction fcall;
        private final com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.getJourneySummariesFromRequest proc;

        GetJourneySummariesFromRequestCallback(com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.getJourneySummariesFromRequest proc, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
          this.proc = proc;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
        }

        @Override
        public void onComplete(com.drarorio.api.v3.definition.services.JourneySummariesResponse response) {
          com.drarorio.api.v3.definition.services.Journeys.getJourneySummariesFromRequest_result result = new com.drarorio.api.v3.definition.services.Journeys.getJourneySummariesFromRequest_result();
          result.success = response;
          try {
            fcall.sendResponse(fb, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
          } catch (java.lang.Exception e) {
            // The write failure is logged and fb is closed, and nothing is rethrown to the handler
            // that called onComplete.
            com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            fb.close();
          }
        }

        @Override
        public void onError(java.lang.Exception e) {
          // Declared exceptions travel inside the result struct as a normal REPLY, and only the
          // fallback branch switches to EXCEPTION.
          byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          org.apache.thrift.TBase msg;
          com.drarorio.api.v3.definition.services.Journeys.getJourneySummariesFromRequest_result result = new com.drarorio.api.v3.definition.services.Journeys.getJourneySummariesFromRequest_result();
          // The tests run in order and the first instanceof match wins; setting the isset flag
          // marks which exception field the struct carries.
          if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                        result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                  }
           else          if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
                        result.onfe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
                        result.setOnfeIsSet(true);
                        msg = result;
                  }
           else          if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                        result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                  }
           else 
          {
            // Undeclared exceptions become a TApplicationException with INTERNAL_ERROR and only
            // the original message, so the client never receives the exception type itself.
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
