/*
 * Delivers the outcome of an asynchronous getObdLocationForVehicle request to the client through
 * the server's frame buffer. onComplete sends a getObdLocationForVehicle_result holding the
 * ObdPortLocationInfo as REPLY. onError fills that result's ae, ipe or rfe field for an
 * AuthenticationException, InvalidParameterException or RequestFailureException and sends it as
 * REPLY. Every other exception becomes an INTERNAL_ERROR TApplicationException with message type
 * EXCEPTION. fcall, fb and seqid are set once in the constructor and used by both callbacks.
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

class GetObdLocationForVehicleCallback implements
		AsyncMethodCallback<ObdPortLocationInfo> {
	private final DirectLineGroup.AsyncProcessor.getObdLocationForVehicle owner;

	/**
	 * Process function whose sendResponse serialises the message onto fb.
	 */
	private final AsyncProcessFunction fcall;

	private final AbstractNonblockingServer.AsyncFrameBuffer fb;

	private final int seqid;

	GetObdLocationForVehicleCallback(DirectLineGroup.AsyncProcessor.getObdLocationForVehicle target, AsyncProcessFunction fun,
			AbstractNonblockingServer.AsyncFrameBuffer fbuf, int masterSeq) {
		owner = target;
		fcall = fun;
		fb = fbuf;
		seqid = masterSeq;
	}

	public void onComplete(ObdPortLocationInfo o) {
		DirectLineGroup.getObdLocationForVehicle_result result = new DirectLineGroup.getObdLocationForVehicle_result();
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
		DirectLineGroup.getObdLocationForVehicle_result result = new DirectLineGroup.getObdLocationForVehicle_result();
		TBase msg = result;
		// Declared service errors stay REPLY messages; only the fallback branch switches this to
		// EXCEPTION.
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
			msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
		}
		try {
			fcall.sendResponse(fb, msg, msgType, seqid);
			return;
		} catch (Exception ex) {
			DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
		}
		// Closing happens after logging, and only on the failed-write path.
		fb.close();
	}
}
