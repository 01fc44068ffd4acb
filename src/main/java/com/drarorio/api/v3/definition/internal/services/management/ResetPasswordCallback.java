/*
 * Reports the result of an asynchronous password reset back over Thrift. onComplete wraps the
 * BasicResult in a resetPassword_result. onError puts an InvalidParameterException or
 * UnavailableException in the matching field, or replaces the reply with an INTERNAL_ERROR
 * TApplicationException. Each path calls sendResponse once with the stored frame buffer and
 * sequence id, and closes the frame buffer only if that call throws.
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

class ResetPasswordCallback implements AsyncMethodCallback<BasicResult> {
	final UsersApi.AsyncProcessor.resetPassword owner;
	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
	final int seqId;

	ResetPasswordCallback(UsersApi.AsyncProcessor.resetPassword owner, AsyncProcessFunction function,
			AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
		this.owner = owner;
		this.function = function;
		this.frameBuffer = frameBuffer;
		this.seqId = seqId;
	}

	public void onComplete(BasicResult o) {
		UsersApi.resetPassword_result result = new UsersApi.resetPassword_result();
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
		// Starts as REPLY and switches to EXCEPTION only in the generic branch, where msg also
		// stops pointing at the result struct.
		byte msgType = TMessageType.REPLY;
		UsersApi.resetPassword_result result = new UsersApi.resetPassword_result();
		TBase msg = result;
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
			// msg and msgType always agree here: the result struct goes with REPLY, and the
			// application exception goes with EXCEPTION.
			function.sendResponse(frameBuffer, msg, msgType, seqId);
			return;
		} catch (Exception ex) {
			UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
		}
		frameBuffer.close();
	}
}
