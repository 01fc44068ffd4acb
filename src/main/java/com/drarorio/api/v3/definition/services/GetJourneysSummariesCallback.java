/*
 * Sends the result of an asynchronous getJourneysSummaries call back to the caller through the
 * non-blocking server's frame buffer. Each instance serves one request: the handler calls
 * onComplete with a JourneysSummariesResponse or onError with the failure. Each path builds a
 * getJourneysSummaries_result, chooses REPLY or EXCEPTION, and writes it through
 * fcall.sendResponse with the stored sequence id. If that write throws, the error is logged and
 * the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

@SuppressWarnings("rawtypes")
class GetJourneysSummariesCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.JourneysSummariesResponse> {
        /**
         * Frame buffer of the connection the request came in on; replies are written into it, and
         * it is closed when a write fails.
         */
        private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
        private final int seqid;
        private final org.apache.thrift.AsyncProcessFunction fcall;
        private final com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.getJourneysSummaries proc;

        GetJourneysSummariesCallback(com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.getJourneysSummaries proc, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
          this.proc = proc;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
        }

        @Override
        public void onComplete(com.drarorio.api.v3.definition.data.JourneysSummariesResponse response) {
          com.drarorio.api.v3.definition.services.Journeys.getJourneysSummaries_result result = new com.drarorio.api.v3.definition.services.Journeys.getJourneysSummaries_result();
          // Only success is filled, so the client reads this as a normal return value.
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
          com.drarorio.api.v3.definition.services.Journeys.getJourneysSummaries_result result = new com.drarorio.api.v3.definition.services.Journeys.getJourneysSummaries_result();
          // AuthenticationException, InvalidParameterException and UnavailableException map onto
          // the ae, ipe and ue fields, and any other type falls through to the
          // application-exception branch.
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
            // Example: a RuntimeException passed to onError reaches this branch, and the client
            // receives an INTERNAL_ERROR application exception that carries only its message.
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
