/*
 * Sends the outcome of an asynchronous getObdVehicleMakes call back to the client. onComplete
 * places the List<String> of makes in a getObdVehicleMakes_result and writes it as REPLY with the
 * saved seqid. onError puts an AuthenticationException into ae or a RequestFailureException into
 * rfe, still as REPLY. Any other exception is wrapped in an INTERNAL_ERROR TApplicationException
 * and sent as EXCEPTION. If writing the response throws, the error is logged and the frame buffer
 * closed.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;

import java.util.List;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetObdVehicleMakesCallback implements
		AsyncMethodCallback<List<String>> {
	private final DirectLineGroup.AsyncProcessor.getObdVehicleMakes owner;

	private final AsyncProcessFunction fcall;

	private final AbstractNonblockingServer.AsyncFrameBuffer fb;

	/**
	 * Request sequence id copied into the response header, by which the client matches replies to
	 * calls.
	 */
	private final int seqid;

	GetObdVehicleMakesCallback(DirectLineGroup.AsyncProcessor.getObdVehicleMakes target, AsyncProcessFunction fun,
			AbstractNonblockingServer.AsyncFrameBuffer fbuf, int masterSeq) {
		owner = target;
		fcall = fun;
		fb = fbuf;
		seqid = masterSeq;
	}

	public void onComplete(List<String> o) {
		DirectLineGroup.getObdVehicleMakes_result result = new DirectLineGroup.getObdVehicleMakes_result();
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
		DirectLineGroup.getObdVehicleMakes_result result = new DirectLineGroup.getObdVehicleMakes_result();
		TBase msg = result;
		byte msgType = TMessageType.REPLY;
		if (e instanceof AuthenticationException) {
			result.ae = (AuthenticationException) e;
			result.setAeIsSet(true);
		} else if (e instanceof RequestFailureException) {
			result.rfe = (RequestFailureException) e;
			result.setRfeIsSet(true);
		} else {
			msgType = TMessageType.EXCEPTION;
			// The cast lets the application exception be written through the same sendResponse
			// call as a result struct.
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
