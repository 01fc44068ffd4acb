/*
 * Delivers the outcome of an asynchronous logout to the Thrift client that asked for it. A
 * BasicResult from onComplete becomes the success field of a logout_result sent as a REPLY.
 * onError sends declared failures in that same struct and anything else as an INTERNAL_ERROR
 * application exception. The sequence id saved at construction tags every reply, and if writing
 * fails the frame buffer is closed after logging.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class LogoutCallback implements AsyncMethodCallback<BasicResult> {
	final UsersApi.AsyncProcessor.logout owner;
	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
	final int seqId;

	LogoutCallback(UsersApi.AsyncProcessor.logout owner, AsyncProcessFunction function,
			AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
		this.owner = owner;
		this.function = function;
		this.frameBuffer = frameBuffer;
		this.seqId = seqId;
	}

	public void onComplete(BasicResult o) {
		UsersApi.logout_result result = new UsersApi.logout_result();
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
		UsersApi.logout_result result = new UsersApi.logout_result();
		TBase msg = result;
		// Logout declares no AuthenticationException here, so such an exception reaches the
		// generic branch and is reported as an internal error.
		if ((e instanceof InvalidParameterException)) {
			result.ipe = (InvalidParameterException) e;
			result.setIpeIsSet(true);
		} else if ((e instanceof UnavailableException)) {
			result.ue = (UnavailableException) e;
			result.setUeIsSet(true);
		} else {
			msgType = TMessageType.EXCEPTION;
			msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
		}
		try {
			function.sendResponse(frameBuffer, msg, msgType, seqId);
			return;
		} catch (Exception ex) {
			UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
		}
		// Runs only when the write threw, since the successful path returns before it.
		frameBuffer.close();
	}
}
