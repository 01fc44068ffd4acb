/*
 * Answers an asynchronous policyIsRegistered call by writing its outcome to the request's frame
 * buffer. A PolicyIsRegisteredResponse is placed in policyIsRegistered_result and sent as a REPLY.
 * UnavailableException and InvalidParameterException are stored in their result fields and
 * likewise sent as a REPLY. Every other exception becomes an INTERNAL_ERROR application exception
 * of type EXCEPTION. A write failure is logged and the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class PolicyIsRegisteredCallback implements AsyncMethodCallback<PolicyIsRegisteredResponse> {

	final Policies.AsyncProcessor.policyIsRegistered registered;

	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer buffer;
	/**
	 * Request sequence number, copied unchanged into the reply so the client can pair the two.
	 */
	final int seqid;

	PolicyIsRegisteredCallback(Policies.AsyncProcessor.policyIsRegistered registered, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
		this.registered = registered;
		this.function = function;
		this.buffer = buffer;
		this.seqid = seqid;
	}

	@Override
	public void onComplete(PolicyIsRegisteredResponse success) {
		Policies.policyIsRegistered_result result = new Policies.policyIsRegistered_result();
		result.success = success;
		try {
			// On a successful write the method returns here, so closing the buffer is reserved for
			// the case where sendResponse threw.
			function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception exception) {
			Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", exception);
		}

		buffer.close();
	}

	@Override
	public void onError(Exception exception) {

		Policies.policyIsRegistered_result result = new Policies.policyIsRegistered_result();
		TBase base = result;
		byte type = TMessageType.REPLY;

		// The first matching type decides which field is filled, and only the two declared
		// exceptions are carried inside the result.
		if (exception instanceof UnavailableException) {
			result.ue = (UnavailableException) exception;
			result.setUeIsSet(true);
		} else if (exception instanceof InvalidParameterException) {
			result.ipe = (InvalidParameterException) exception;
			result.setIpeIsSet(true);
		} else {
			//	server implementation error
			type = TMessageType.EXCEPTION;
			// A NullPointerException, for instance, falls through both checks and reaches the
			// client as INTERNAL_ERROR with its message, which may be null.
			base = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, exception.getMessage());
		}

		try {
			function.sendResponse(buffer, base, type, seqid);
			return;
		} catch (Exception ex) {
			Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
		}

		buffer.close();
	}

}
