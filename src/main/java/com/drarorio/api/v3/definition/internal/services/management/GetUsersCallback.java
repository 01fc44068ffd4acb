/*
 * Sends the result of an asynchronous user-list request back to the Thrift client. onComplete
 * stores the GetUsersResponse as the success field of a getUsers_result. onError either places the
 * exception in that struct or replaces the struct with an application exception. Both write
 * through the process function with the stored sequence id, and a failed write is logged and then
 * closes the frame buffer.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetUsersCallback implements AsyncMethodCallback<GetUsersResponse> {
	final UsersApi.AsyncProcessor.getUsers owner;
	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
	final int seqId;

	GetUsersCallback(UsersApi.AsyncProcessor.getUsers owner, AsyncProcessFunction function,
			AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
		this.owner = owner;
		this.function = function;
		this.frameBuffer = frameBuffer;
		this.seqId = seqId;
	}

	public void onComplete(GetUsersResponse o) {
		UsersApi.getUsers_result result = new UsersApi.getUsers_result();
		result.success = o;
		try {
			function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
			return;
		} catch (Exception e) {
			UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
		}
		frameBuffer.close();
	}

	public void onError(Exception e) {
		byte msgType = TMessageType.REPLY;
		UsersApi.getUsers_result result = new UsersApi.getUsers_result();
		TBase msg = result;
		// Only AuthenticationException and UnavailableException are carried in the result struct,
		// so an InvalidParameterException here falls to the generic branch below.
		if ((e instanceof AuthenticationException)) {
			result.ae = (AuthenticationException) e;
			result.setAeIsSet(true);
		} else if ((e instanceof UnavailableException)) {
			result.ue = (UnavailableException) e;
			result.setUeIsSet(true);
		} else {
			// Everything else goes out as a Thrift EXCEPTION message with INTERNAL_ERROR and the
			// exception's message text.
			msgType = TMessageType.EXCEPTION;
			msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
		}
		try {
			function.sendResponse(frameBuffer, msg, msgType, seqId);
			return;
		} catch (Exception ex) {
			UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
		}
		frameBuffer.close();
	}
}
