/*
 * Answers one asynchronous login call on the nonblocking Thrift server. The login handler
 * completes this callback with a LoginResponse or fails it with an exception. The callback then
 * writes either a login_result or a TApplicationException back onto the request's frame buffer,
 * tagged with the saved sequence id. A write failure is logged and ends in closing the frame
 * buffer rather than retrying.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.LoginResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class LoginCallback implements AsyncMethodCallback<LoginResponse> {
	final UsersApi.AsyncProcessor.login owner;
	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
	final int seqId;

	LoginCallback(UsersApi.AsyncProcessor.login owner, AsyncProcessFunction function,
			AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
		this.owner = owner;
		this.function = function;
		this.frameBuffer = frameBuffer;
		this.seqId = seqId;
	}

	public void onComplete(LoginResponse o) {
		UsersApi.login_result result = new UsersApi.login_result();
		// The reply carries the value in success, and the three exception fields stay unset.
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
		UsersApi.login_result result = new UsersApi.login_result();
		TBase msg = result;
		// The instanceof checks run in this order, so an exception matching several declared types
		// is stored only in the first matching field.
		if ((e instanceof AuthenticationException)) {
			result.ae = (AuthenticationException) e;
			result.setAeIsSet(true);
		} else if ((e instanceof InvalidParameterException)) {
			result.ipe = (InvalidParameterException) e;
			result.setIpeIsSet(true);
		} else if ((e instanceof UnavailableException)) {
			result.ue = (UnavailableException) e;
			result.setUeIsSet(true);
		} else {
			msgType = TMessageType.EXCEPTION;
			// The TApplicationException keeps only the message text, so the type and stack trace
			// of the caught exception are not sent to the client.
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
