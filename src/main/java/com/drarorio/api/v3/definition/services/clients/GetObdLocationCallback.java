/*
 * Writes the outcome of an asynchronous getObdLocation call to the client through the nonblocking
 * server's frame buffer. A returned ObdPortLocationInfo becomes the success field of a
 * getObdLocation_result, sent as REPLY. onError checks for AuthenticationException, then
 * InvalidParameterException, then UnavailableException, placing a match in ae, ipe or ue. Anything
 * unmatched is sent as an INTERNAL_ERROR TApplicationException of type EXCEPTION. The stored seqid
 * is echoed on every response.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetObdLocationCallback implements
		AsyncMethodCallback<ObdPortLocationInfo> {
	private final DirectLineGroup.AsyncProcessor.getObdLocation owner;

	private final AsyncProcessFunction fcall;

	private final AbstractNonblockingServer.AsyncFrameBuffer fb;

	private final int seqid;

	GetObdLocationCallback(DirectLineGroup.AsyncProcessor.getObdLocation target, AsyncProcessFunction fun,
			AbstractNonblockingServer.AsyncFrameBuffer fbuf, int masterSeq) {
		owner = target;
		fcall = fun;
		fb = fbuf;
		seqid = masterSeq;
	}

	public void onComplete(ObdPortLocationInfo o) {
		DirectLineGroup.getObdLocation_result result = new DirectLineGroup.getObdLocation_result();
		result.success = o;
		try {
			fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception e) {
			DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
		}
		fb.close();
	}

	public void onError(Exception e) {
		DirectLineGroup.getObdLocation_result result = new DirectLineGroup.getObdLocation_result();
		TBase msg = result;
		byte msgType = TMessageType.REPLY;
		// Checks run in this order and stop at the first match, so an exception that is an
		// instance of more than one listed type fills only the earliest field.
		if (e instanceof AuthenticationException) {
			result.ae = (AuthenticationException) e;
			result.setAeIsSet(true);
		} else if (e instanceof InvalidParameterException) {
			result.ipe = (InvalidParameterException) e;
			result.setIpeIsSet(true);
		} else if (e instanceof UnavailableException) {
			result.ue = (UnavailableException) e;
			result.setUeIsSet(true);
		} else {
			msgType = TMessageType.EXCEPTION;
			msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
		}
		try {
			fcall.sendResponse(fb, msg, msgType, seqid);
			return;
		} catch (Exception ex) {
			// The write failure is logged rather than rethrown, and the frame buffer is then
			// closed below.
			DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
		}
		fb.close();
	}
}
