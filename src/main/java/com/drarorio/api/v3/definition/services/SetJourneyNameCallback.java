/*
 * Delivers the result of an asynchronous setJourneyName call back over the Thrift non-blocking
 * server. The handler finishes by calling onComplete with a BasicResult or onError with the
 * exception. Either way, a setJourneyName_result is built and written through fcall.sendResponse
 * to the frame buffer, tagged with the request's sequence id. Write errors are logged and end in
 * fb.close() rather than propagating.
 */
package com.drarorio.api.v3.definition.services;

@SuppressWarnings("rawtypes")
class SetJourneyNameCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> {
        private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
        private final int seqid;
        private final org.apache.thrift.AsyncProcessFunction fcall;
        private final com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.setJourneyName proc;

        SetJourneyNameCallback(com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.setJourneyName proc, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
          this.proc = proc;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
        }

        @Override
        public void onComplete(com.drarorio.api.v3.definition.data.BasicResult response) {
          // The handler's BasicResult becomes the success field of a new result struct and goes
          // out as a REPLY.
          com.drarorio.api.v3.definition.services.Journeys.setJourneyName_result result = new com.drarorio.api.v3.definition.services.Journeys.setJourneyName_result();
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
          com.drarorio.api.v3.definition.services.Journeys.setJourneyName_result result = new com.drarorio.api.v3.definition.services.Journeys.setJourneyName_result();
          // This call declares four exceptions: AuthenticationException, ObjectNotFoundException,
          // InvalidParameterException and UnavailableException. Each is stored in its own field
          // with its isset flag raised.
          if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                        result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                  }
           else          if (e instanceof com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) {
                        result.onfe = (com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException) e;
                        result.setOnfeIsSet(true);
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
            // Anything else, for example an IllegalStateException, is replaced by an
            // INTERNAL_ERROR TApplicationException and sent with message type EXCEPTION.
            msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
            msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
          try {
            fcall.sendResponse(fb,msg,msgType,seqid);
          } catch (java.lang.Exception ex) {
            // A failure while writing the reply is only logged and closes fb, and no second reply
            // is attempted.
            com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            fb.close();
          }
        }
      }
