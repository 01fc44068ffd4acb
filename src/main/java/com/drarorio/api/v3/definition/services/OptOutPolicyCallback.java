/*
 * Reports the outcome of an asynchronous optOutPolicy call back over the frame buffer the call
 * arrived on. An OptOutPolicyResponse is wrapped in optOutPolicy_result and sent as a REPLY. Only
 * UnavailableException and InvalidParameterException are returned as typed errors inside the
 * result. Every other exception becomes an INTERNAL_ERROR application exception sent with type
 * EXCEPTION. A failed write is logged and the buffer is then closed.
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

class OptOutPolicyCallback implements AsyncMethodCallback<OptOutPolicyResponse> {

	final Policies.AsyncProcessor.optOutPolicy policy;

	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer buffer;
	/**
	 * Echoed on the response header so the client can match this reply to its optOutPolicy
	 * request.
	 */
	final int seqid;

	OptOutPolicyCallback(Policies.AsyncProcessor.optOutPolicy policy, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
		this.policy = policy;
		this.function = function;
		this.buffer = buffer;
		this.seqid = seqid;
	}

	@Override
	public void onComplete(OptOutPolicyResponse success) {
		Policies.optOutPolicy_result result = new Policies.optOutPolicy_result();
		result.success = success;
		try {
			// Returning after a successful send leaves the close below for the error path only.
			function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception exception) {
			Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", exception);
		}

		buffer.close();
	}

	@Override
	public void onError(Exception exception) {

		Policies.optOutPolicy_result result = new Policies.optOutPolicy_result();
		TBase base = result;
		byte type = TMessageType.REPLY;

		// There is no authentication branch here; only these two types, checked in this order, go
		// into the result struct.
		if (exception instanceof UnavailableException) {
			result.ue = (UnavailableException) exception;
			result.setUeIsSet(true);
		} else if (exception instanceof InvalidParameterException) {
			result.ipe = (InvalidParameterException) exception;
			result.setIpeIsSet(true);
		} else {
			//	server implementation error
			type = TMessageType.EXCEPTION;
			// For example, a RuntimeException with message "m" is not one of the two declared
			// types, so the client receives INTERNAL_ERROR with "m".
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
