/*
 * Completes an asynchronous getLatestJourney request on the server side by writing the handler's
 * outcome back to the client. onComplete wraps a LatestJourneyResponse as the success field of a
 * getLatestJourney_result. onError puts a declared exception into its own field of that struct, or
 * replaces an undeclared one with an internal-error TApplicationException. Both hand the message
 * to fcall.sendResponse with the request's sequence id and close the frame buffer if writing
 * fails.
 */
package com.drarorio.api.v3.definition.services;

@SuppressWarnings("rawtypes")
class GetLatestJourneyCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.services.LatestJourneyResponse> {
        private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
        private final int seqid;
        /**
         * Process function that serialises and sends the reply; both callback methods delegate the
         * actual write to it.
         */
        private final org.apache.thrift.AsyncProcessFunction fcall;
        private final com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.getLatestJourney proc;

        GetLatestJourneyCallback(com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.getLatestJourney proc, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
          this.proc = proc;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
        }

        @Override
        public void onComplete(com.drarorio.api.v3.definition.services.LatestJourneyResponse response) {
          com.drarorio.api.v3.definition.services.Journeys.getLatestJourney_result result = new com.drarorio.api.v3.definition.services.Journeys.getLatestJourney_result();
          result.success = response;
          try {
            // Uses the stored seqid so the client can match this reply to its pending call.
            fcall.sendResponse(fb, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
          } catch (java.lang.Exception e) {
            com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            fb.close();
          }
        }

        @Override
        public void onError(java.lang.Exception e) {
          // The branch chain below decides msgType and msg together, and they are sent in one
          // call; every branch assigns msg before the send.
          byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          org.apache.thrift.TBase msg;
          com.drarorio.api.v3.definition.services.Journeys.getLatestJourney_result result = new com.drarorio.api.v3.definition.services.Journeys.getLatestJourney_result();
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
            // The message type changes to EXCEPTION here because a TApplicationException is not
            // part of the getLatestJourney_result struct.
            msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
            msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
          try {
            fcall.sendResponse(fb,msg,msgType,seqid);
          } catch (java.lang.Exception ex) {
            // Closing fb after logging is the only recovery, and the exception does not leave
            // onError.
            com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            fb.close();
          }
        }
      }
