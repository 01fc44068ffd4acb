/*
 * Returns the result of an asynchronous getObdLocationForDevice call to the client as a Thrift
 * message. On success the ObdPortLocationInfo is wrapped in a getObdLocationForDevice_result and
 * sent as REPLY under the request's seqid. An AuthenticationException, InvalidParameterException
 * or RequestFailureException goes into the result's ae, ipe or rfe field and is still sent as
 * REPLY. Any other exception is converted to an INTERNAL_ERROR TApplicationException sent as
 * EXCEPTION. When sendResponse throws, the error is logged and the frame buffer closed.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetObdLocationForDeviceCallback implements
		AsyncMethodCallback<ObdPortLocationInfo> {
	private final DirectLineGroup.AsyncProcessor.getObdLocationForDevice owner;

	private final AsyncProcessFunction fcall;

	private final AbstractNonblockingServer.AsyncFrameBuffer fb;

	private final int seqid;

	GetObdLocationForDeviceCallback(DirectLineGroup.AsyncProcessor.getObdLocationForDevice target, AsyncProcessFunction fun,
			AbstractNonblockingServer.AsyncFrameBuffer fbuf, int masterSeq) {
		owner = target;
		fcall = fun;
		fb = fbuf;
		seqid = masterSeq;
	}

	public void onComplete(ObdPortLocationInfo o) {
		DirectLineGroup.getObdLocationForDevice_result result = new DirectLineGroup.getObdLocationForDevice_result();
		result.success = o;
		try {
			// Returns right after a successful write, so fb.close() below runs only when this call
			// throws.
			fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception e) {
			DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
		}
		fb.close();
	}

	public void onError(Exception e) {
		DirectLineGroup.getObdLocationForDevice_result result = new DirectLineGroup.getObdLocationForDevice_result();
		TBase msg = result;
		byte msgType = TMessageType.REPLY;
		if (e instanceof AuthenticationException) {
			result.ae = (AuthenticationException) e;
			result.setAeIsSet(true);
		} else if (e instanceof InvalidParameterException) {
			result.ipe = (InvalidParameterException) e;
			result.setIpeIsSet(true);
		} else if (e instanceof RequestFailureException) {
			result.rfe = (RequestFailureException) e;
			result.setRfeIsSet(true);
		} else {
			msgType = TMessageType.EXCEPTION;
			// Only the message text of e is kept; its class and stack trace are not part of the
			// response.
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
