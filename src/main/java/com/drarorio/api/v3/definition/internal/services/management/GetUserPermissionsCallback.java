/*
 * Turns the outcome of an asynchronous permissions lookup into a Thrift response for one pending
 * request. The lookup calls onComplete with a Permissions value or onError with an exception. Each
 * path builds a getUserPermissions_result and writes it through the process function to the
 * request's frame buffer under the same sequence id. If that write throws, the error is logged and
 * the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.internal.services.management;

import com.drarorio.api.v3.definition.data.Permissions;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetUserPermissionsCallback implements AsyncMethodCallback<Permissions> {
	final UsersApi.AsyncProcessor.getUserPermissions owner;
	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
	/**
	 * Echoed in the reply so the client can pair the reply with its request.
	 */
	final int seqId;

	GetUserPermissionsCallback(UsersApi.AsyncProcessor.getUserPermissions owner, AsyncProcessFunction function,
			AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, int seqId) {
		this.owner = owner;
		this.function = function;
		this.frameBuffer = frameBuffer;
		this.seqId = seqId;
	}

	public void onComplete(Permissions o) {
		UsersApi.getUserPermissions_result result = new UsersApi.getUserPermissions_result();
		result.success = o;
		try {
			function.sendResponse(frameBuffer, result, TMessageType.REPLY, seqId);
			return;
		} catch (Exception e) {
			UsersApi.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
		}
		// Reached only if sendResponse threw, because a successful send returns first.
		frameBuffer.close();
	}

	public void onError(Exception e) {
		byte msgType = TMessageType.REPLY;
		UsersApi.getUserPermissions_result result = new UsersApi.getUserPermissions_result();
		TBase msg = result;
		// Declared exceptions return as a normal REPLY with one field and its isSet flag set; for
		// example, an InvalidParameterException fills ipe and leaves success empty.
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
