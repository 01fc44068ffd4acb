/*
 * Sends the outcome of an asynchronous getCustomerCarRegistration call back to the client as a
 * Thrift message. onComplete stores the returned String in the success field of a
 * getCustomerCarRegistration_result and writes it as REPLY. onError puts an
 * AuthenticationException or UnavailableException into the result's ae or ue field, still as
 * REPLY, and turns every other exception into an INTERNAL_ERROR TApplicationException of type
 * EXCEPTION. fcall, fb and seqid are fixed at construction and used by both callbacks.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetCustomerCarRegistrationCallback implements
		AsyncMethodCallback<String> {
	private final DirectLineGroup.AsyncProcessor.getCustomerCarRegistration owner;

	private final AsyncProcessFunction fcall;

	private final AbstractNonblockingServer.AsyncFrameBuffer fb;

	private final int seqid;

	GetCustomerCarRegistrationCallback(DirectLineGroup.AsyncProcessor.getCustomerCarRegistration target, AsyncProcessFunction fun,
			AbstractNonblockingServer.AsyncFrameBuffer fbuf, int masterSeq) {
		owner = target;
		fcall = fun;
		fb = fbuf;
		seqid = masterSeq;
	}

	public void onComplete(String o) {
		DirectLineGroup.getCustomerCarRegistration_result result = new DirectLineGroup.getCustomerCarRegistration_result();
		result.success = o;
		try {
			fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception e) {
			DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
		}
		fb.close();
	}

	/**
	 * The first matching instanceof test decides which field is filled, so only one of ae or ue is
	 * set for each error.
	 */
	public void onError(Exception e) {
		DirectLineGroup.getCustomerCarRegistration_result result = new DirectLineGroup.getCustomerCarRegistration_result();
		TBase msg = result;
		byte msgType = TMessageType.REPLY;
		if (e instanceof AuthenticationException) {
			result.ae = (AuthenticationException) e;
			result.setAeIsSet(true);
		} else if (e instanceof UnavailableException) {
			result.ue = (UnavailableException) e;
			result.setUeIsSet(true);
		} else {
			msgType = TMessageType.EXCEPTION;
			// The message of e, which can be null, becomes the application exception's text; the
			// original exception type is not sent.
			msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
		}
		try {
			fcall.sendResponse(fb, msg, msgType, seqid);
			return;
		} catch (Exception ex) {
			DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
		}
		fb.close();
	}
}
