/*
 * Delivers the outcome of an asynchronous getPolicySummaries call to the client as a Thrift
 * message on the request's frame buffer. A SummaryResponse goes into getPolicySummaries_result and
 * is sent as a REPLY. AuthenticationException, UnavailableException and InvalidParameterException
 * each fill their own result field and are also sent as a REPLY. Any other exception becomes an
 * INTERNAL_ERROR application exception with type EXCEPTION. If writing throws, the error is logged
 * and the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.SummaryResponse;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetPolicySummariesCallback implements AsyncMethodCallback<SummaryResponse> {

	final Policies.AsyncProcessor.getPolicySummaries summaries;

	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer buffer;
	/**
	 * Taken from the incoming call and written back unchanged, so the client can tie this reply to
	 * its request.
	 */
	final int seqid;

	GetPolicySummariesCallback(Policies.AsyncProcessor.getPolicySummaries summaries, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
		this.summaries = summaries;
		this.function = function;
		this.buffer = buffer;
		this.seqid = seqid;
	}

	@Override
	public void onComplete(SummaryResponse success) {
		Policies.getPolicySummaries_result result = new Policies.getPolicySummaries_result();
		result.success = success;
		try {
			// The early return means the buffer is closed only after a failed write.
			function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception exception) {
			Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", exception);
		}

		buffer.close();
	}

	@Override
	public void onError(Exception exception) {

		Policies.getPolicySummaries_result result = new Policies.getPolicySummaries_result();
		TBase base = result;
		byte type = TMessageType.REPLY;

		// The instanceof checks are ordered, and only the first matching type is recorded; the
		// other fields of the result stay unset.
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
			// Anything outside the three declared types, for example an IllegalArgumentException
			// with message "p", is reported as INTERNAL_ERROR carrying "p".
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
