/*
 * Completes an asynchronous getPolicies call by serializing its outcome onto the originating frame
 * buffer. A successful list of Policy objects is put into getPolicies_result and sent as a REPLY.
 * Only AuthenticationException and UnavailableException are carried back as typed errors inside
 * the result. Every other exception is turned into an INTERNAL_ERROR application exception with
 * message type EXCEPTION. If the write fails, the error is logged and the buffer closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.Policy;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetPoliciesCallback implements AsyncMethodCallback<List<Policy>> {

	final Policies.AsyncProcessor.getPolicies policies;

	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer buffer;
	/**
	 * Identifies the call being answered and is written unchanged into the reply header.
	 */
	final int seqid;

	GetPoliciesCallback(Policies.AsyncProcessor.getPolicies policies, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
		this.policies = policies;
		this.function = function;
		this.buffer = buffer;
		this.seqid = seqid;
	}

	@Override
	public void onComplete(List<Policy> success) {
		Policies.getPolicies_result result = new Policies.getPolicies_result();
		// The list is stored as handed in, so an empty list reaches the client as an empty result
		// and null leaves success unset.
		result.success = success;
		try {
			// On success the method returns early; the close below runs only after sendResponse
			// has thrown.
			function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception exception) {
			Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", exception);
		}

		buffer.close();
	}

	@Override
	public void onError(Exception exception) {

		Policies.getPolicies_result result = new Policies.getPolicies_result();
		TBase base = result;
		byte type = TMessageType.REPLY;

		// Only two exception types are declared here; the first instanceof that matches selects
		// the field.
		if (exception instanceof AuthenticationException) {
			result.ae = (AuthenticationException) exception;
			result.setAeIsSet(true);
		} else if (exception instanceof UnavailableException) {
			result.ue = (UnavailableException) exception;
			result.setUeIsSet(true);
		} else {
			//	server implementation error
			type = TMessageType.EXCEPTION;
			// A NullPointerException, for example, matches neither check and is reported as
			// INTERNAL_ERROR with its message, which may be null.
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
