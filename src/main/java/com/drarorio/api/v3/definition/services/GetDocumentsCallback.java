/*
 * Answers one asynchronous getDocuments call by writing a Thrift message back onto the request's
 * frame buffer. A result is wrapped in getDocuments_result and sent as a REPLY.
 * AuthenticationException, UnavailableException and InvalidParameterException are stored in their
 * own result fields and also sent as a REPLY. Any other exception becomes an INTERNAL_ERROR
 * application exception sent with message type EXCEPTION. If writing throws, the error is logged
 * and the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetDocumentsCallback implements AsyncMethodCallback<GetDocumentsResponse> {

	final Policies.AsyncProcessor.getDocuments documents;

	final AsyncProcessFunction function;
	final AbstractNonblockingServer.AsyncFrameBuffer buffer;
	/**
	 * Sequence id of the incoming call, echoed on the outgoing message so the client can pair the
	 * reply with its request.
	 */
	final int seqid;

	GetDocumentsCallback(Policies.AsyncProcessor.getDocuments documents, AsyncProcessFunction function, AbstractNonblockingServer.AsyncFrameBuffer buffer, int seqid) {
		this.documents = documents;
		this.function = function;
		this.buffer = buffer;
		this.seqid = seqid;
	}

	@Override
	public void onComplete(GetDocumentsResponse success) {
		Policies.getDocuments_result result = new Policies.getDocuments_result();
		result.success = success;
		try {
			// The return skips the close below, so the buffer is closed only when sendResponse
			// throws.
			function.sendResponse(buffer, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception exception) {
			Policies.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", exception);
		}

		buffer.close();
	}

	@Override
	public void onError(Exception exception) {

		Policies.getDocuments_result result = new Policies.getDocuments_result();
		TBase base = result;
		byte type = TMessageType.REPLY;

		// Checks run in this order and the first match wins; each declared exception travels
		// inside the result struct rather than as a protocol-level error.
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
			// For example, a RuntimeException with message "x" lands here, and the client gets
			// INTERNAL_ERROR with "x" instead of a result; a null message is passed through as
			// null.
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
