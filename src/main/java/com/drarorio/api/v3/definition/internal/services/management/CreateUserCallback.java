/*
 * Turns the outcome of one asynchronous createUser call into the Thrift reply the client is
 * waiting for. The handler reports back through onComplete or onError. Each path builds either a
 * createUser_result or a TApplicationException and writes it into the request's frame buffer,
 * tagged with the request's seqid so the client can pair the reply with its call. If writing
 * throws, the error is logged and the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class CreateUserCallback implements AsyncMethodCallback<CreateUserResponse> {
      /**
       * Holds one request's frame buffer and sequence id, so each instance answers exactly one
       * call.
       */
      CreateUserCallback(UsersApi.AsyncProcessor.createUser owner, AsyncProcessFunction processFunction, AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqid) {
        this.owner = owner;
        this.processFunction = processFunction;
        this.frameBuffer = frameBuffer;
        this.seqid = seqid;
      }

      public void onComplete(CreateUserResponse o) {
        UsersApi.createUser_result result = new UsersApi.createUser_result();
        // A success reply carries the response in the success field, sent with message type REPLY.
        result.success = o;
        try {
          processFunction.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
          // Returning here skips the close below, which is reached only when sending threw.
          return;
        } catch (Exception e) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
        }
        // Closing drops the connection instead of leaving a partly written reply behind.
        frameBuffer.close();
      }

      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TBase msg;
        UsersApi.createUser_result result = new UsersApi.createUser_result();
        // Declared exceptions go back as an ordinary REPLY with the matching result field set. For
        // example, an InvalidParameterException lands in result.ipe.
        if (e instanceof com.drarorio.api.v3.definition.exceptions.AuthenticationException) {
                        result.ae = (com.drarorio.api.v3.definition.exceptions.AuthenticationException) e;
                        result.setAeIsSet(true);
                        msg = result;
                      }
                      else if (e instanceof com.drarorio.api.v3.definition.exceptions.InvalidParameterException) {
                        result.ipe = (com.drarorio.api.v3.definition.exceptions.InvalidParameterException) e;
                        result.setIpeIsSet(true);
                        msg = result;
                      }
                      else if (e instanceof com.drarorio.api.v3.definition.exceptions.UnavailableException) {
                        result.ue = (com.drarorio.api.v3.definition.exceptions.UnavailableException) e;
                        result.setUeIsSet(true);
                        msg = result;
                      }
          else 
        {
          // Any other exception, such as a NullPointerException, becomes an EXCEPTION message
          // holding a TApplicationException with code INTERNAL_ERROR and the original message.
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
          try {
            // Writes the envelope directly: message begin (method name, type, seqid), the
            // exception body, message end, a flush, then responseReady to hand the buffer back for
            // sending.
            org.apache.thrift.protocol.TProtocol oprot = frameBuffer.getOutputProtocol();
            oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage(processFunction.getMethodName(), msgType, seqid));
            x.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            frameBuffer.responseReady();
            return;
          } catch (Exception ex) {
            UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
          }
          frameBuffer.close();
          // This return keeps the branch from reaching the shared send below, where msg is never
          // assigned on this path.
          return;
        }
        try {
          processFunction.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
        }
        frameBuffer.close();
      }

      private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
      private final UsersApi.AsyncProcessor.createUser owner;
      private final AsyncProcessFunction processFunction;
    }
