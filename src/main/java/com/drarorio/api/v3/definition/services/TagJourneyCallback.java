/*
 * Completes an asynchronous tagJourney request by turning the handler's outcome into a Thrift
 * reply. The processor creates one instance per incoming call. onComplete sends the Boolean answer
 * inside a tagJourney_result. onError maps authentication, object-not-found, invalid-parameter and
 * unavailable exceptions into that struct, and anything else into an internal-error application
 * exception. Every send goes through fcall.sendResponse with the request's sequence id, and a
 * failed send is logged and closes the frame buffer.
 */
package com.drarorio.api.v3.definition.services;

@SuppressWarnings("rawtypes")
class TagJourneyCallback implements org.apache.thrift.async.AsyncMethodCallback<Boolean> {
        private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
        private final int seqid;
        private final org.apache.thrift.AsyncProcessFunction fcall;
        private final com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.tagJourney proc;

        TagJourneyCallback(com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.tagJourney proc, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
          this.proc = proc;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
        }

        @Override
        public void onComplete(Boolean response) {
          com.drarorio.api.v3.definition.services.Journeys.tagJourney_result result = new com.drarorio.api.v3.definition.services.Journeys.tagJourney_result();
          result.success = response;
          // The success value is a Boolean, so its presence is recorded with setSuccessIsSet; the
          // other callbacks here assign an object payload and make no such call.
          result.setSuccessIsSet(true);
          try {
            fcall.sendResponse(fb, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
          } catch (java.lang.Exception e) {
            com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
            fb.close();
          }
        }

        @Override
        public void onError(java.lang.Exception e) {
          // Defaults to REPLY because four of the five branches below send the result struct, and
          // only the last one overrides it.
          byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
          org.apache.thrift.TBase msg;
          com.drarorio.api.v3.definition.services.Journeys.tagJourney_result result = new com.drarorio.api.v3.definition.services.Journeys.tagJourney_result();
          // The first instanceof match wins, and each branch stores the exception in its field and
          // raises that field's isset flag.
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
            // Undeclared exceptions keep only their message when they are converted to
            // INTERNAL_ERROR.
            msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
            msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
          try {
            fcall.sendResponse(fb,msg,msgType,seqid);
          } catch (java.lang.Exception ex) {
            com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // Closing fb is the last step of a failed write, and the exception is not rethrown out
            // of onError.
            fb.close();
          }
        }
      }
