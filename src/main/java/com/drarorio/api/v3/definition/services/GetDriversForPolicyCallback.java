/*
 * Sends the outcome of an asynchronous getDriversForPolicy call back to the client over the frame
 * buffer it arrived on. On success, the Drivers value goes into getDriversForPolicy_result as a
 * REPLY. onError sorts the exception by type: the three declared service exceptions fill the
 * matching result field and still go out as a REPLY. Anything else is replaced by an
 * INTERNAL_ERROR application exception sent as EXCEPTION. A failed write is logged and followed by
 * closing the buffer.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.Drivers;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetDriversForPolicyCallback implements AsyncMethodCallback<Drivers> {

	final Policies.AsyncProcessor.getDriversForPolicy policy;

	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer buffer;
	/**
	 * Copied unchanged into the response header; a wrong value would leave the client unable to
	 * match this reply to its call.
	 */
	final int seqid;

	GetDriversForPolicyCallback(Policies.AsyncProcessor.getDriversForPolicy policy, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
		this.policy = policy;
		this.function = function;
		this.buffer = buffer;
		this.seqid = seqid;
	}

	@Override
	public void onComplete(Drivers success) {
		Policies.getDriversForPolicy_result result = new Policies.getDriversForPolicy_result();
		// The value is stored as given, so a null Drivers is sent as a result with no success
		// field.
		result.success = success;
		try {
			function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
			// Returning here keeps the close step for the failure path only.
			return;
		} catch (Exception exception) {
			Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", exception);
		}

		buffer.close();
	}

	@Override
	public void onError(Exception exception) {

		Policies.getDriversForPolicy_result result = new Policies.getDriversForPolicy_result();
		TBase base = result;
		byte type = TMessageType.REPLY;

		// Authentication is tested before availability and parameter errors; the first instanceof
		// that matches decides which result field is filled.
		if (exception instanceof AuthenticationException) {
			result.ae = (AuthenticationException) exception;
			result.setAeIsSet(true);
		} else if (exception instanceof UnavailableException) {
			result.ue = (UnavailableException) exception;
			result.setUeIsSet(true);
		} else if (exception instanceof InvalidParameterException) {
			result.ipe = (InvalidParameterException) exception;
			result.setIpeIsSet(true);
		} else {
			//	server implementation error
			type = TMessageType.EXCEPTION;
			// Example: an IllegalStateException with message "bad" matches none of the three
			// checks, so the client receives INTERNAL_ERROR carrying "bad" and no
			// getDriversForPolicy_result.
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
