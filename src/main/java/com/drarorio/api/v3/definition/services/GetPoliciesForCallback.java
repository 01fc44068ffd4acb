/*
 * Writes the outcome of an asynchronous getPoliciesFor call back through the frame buffer the
 * request came in on. A PolicyResponse is wrapped in getPoliciesFor_result and sent as a REPLY.
 * AuthenticationException and UnavailableException are placed in their result fields and still
 * sent as a REPLY. Any other exception is reported as an INTERNAL_ERROR application exception of
 * type EXCEPTION. When sending throws, the failure is logged and the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.PolicyResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetPoliciesForCallback implements AsyncMethodCallback<PolicyResponse> {

	final Policies.AsyncProcessor.getPoliciesFor policiesFor;

	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer buffer;
	/**
	 * Sequence number of the request, reused on the response so the client can match the two.
	 */
	final int seqid;

	GetPoliciesForCallback(Policies.AsyncProcessor.getPoliciesFor policiesFor, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
		this.policiesFor = policiesFor;
		this.function = function;
		this.buffer = buffer;
		this.seqid = seqid;
	}

	@Override
	public void onComplete(PolicyResponse success) {
		Policies.getPoliciesFor_result result = new Policies.getPoliciesFor_result();
		result.success = success;
		try {
			// A successful send returns at once, so closing the buffer happens only on a write
			// error.
			function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception exception) {
			Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", exception);
		}

		buffer.close();
	}

	@Override
	public void onError(Exception exception) {

		Policies.getPoliciesFor_result result = new Policies.getPoliciesFor_result();
		TBase base = result;
		byte type = TMessageType.REPLY;

		// Tested in order, first match wins; a declared exception is delivered as part of a normal
		// REPLY, not as a transport error.
		if (exception instanceof AuthenticationException) {
			result.ae = (AuthenticationException) exception;
			result.setAeIsSet(true);
		} else if (exception instanceof UnavailableException) {
			result.ue = (UnavailableException) exception;
			result.setUeIsSet(true);
		} else {
			//	server implementation error
			type = TMessageType.EXCEPTION;
			// Example: an ArithmeticException with message "/ by zero" ends up as INTERNAL_ERROR
			// with that message, and the client receives no getPoliciesFor_result.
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
