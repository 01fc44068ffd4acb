/*
 * Writes the outcome of an asynchronous updateJourneyTag call back to the client. The handler
 * calls onComplete with an UpdateJourneyTagResponse or onError with the failure. Both methods
 * build an updateJourneyTag_result and send it through fcall.sendResponse on the stored frame
 * buffer with the request's sequence id. onError recognises five declared exceptions, and a failed
 * write in either method is logged and closes the frame buffer.
 */
package com.drarorio.api.v3.definition.services;

@SuppressWarnings("rawtypes")
class UpdateJourneyTagCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.services.UpdateJourneyTagResponse> {
        private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb;
        private final int seqid;
        private final org.apache.thrift.AsyncProcessFunction fcall;
        private final com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.updateJourneyTag proc;

        UpdateJourneyTagCallback(com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.updateJourneyTag proc, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
          this.proc = proc;
          this.fcall = fcall;
          this.fb = fb;
          this.seqid = seqid;
        }

        @Override
        public void onComplete(com.drarorio.api.v3.definition.services.UpdateJourneyTagResponse response) {
          com.drarorio.api.v3.definition.services.Journeys.updateJourneyTag_result result = new com.drarorio.api.v3.definition.services.Journeys.updateJourneyTag_result();
          // The response object goes in success and the result is sent as a REPLY; a write failure
          // is handled the same way as in onError.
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
          com.drarorio.api.v3.definition.services.Journeys.updateJourneyTag_result result = new com.drarorio.api.v3.definition.services.Journeys.updateJourneyTag_result();
          // The checks run in the order AuthenticationException, ObjectNotFoundException,
          // JourneyTagUpdateException, UnavailableException, InvalidParameterException. If one of
          // these types extended another, the earlier test would claim it.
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
           else          if (e instanceof com.drarorio.api.v3.definition.services.JourneyTagUpdateException) {
                        result.jtue = (com.drarorio.api.v3.definition.services.JourneyTagUpdateException) e;
                        result.setJtueIsSet(true);
                        msg = result;
                  }
           else          if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                        result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                  }
           else          if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
                        result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
                  }
           else 
          {
            // Only exceptions outside the five declared types reach here; they are sent as an
            // INTERNAL_ERROR TApplicationException with message type EXCEPTION.
            msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
            msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
          }
          try {
            fcall.sendResponse(fb,msg,msgType,seqid);
          } catch (java.lang.Exception ex) {
            com.drarorio.api.v3.definition.services.Journeys.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
            // After logging, fb is closed and onError returns normally.
            fb.close();
          }
        }
      }
