/*
 * Completes an asynchronous getObdDeviceId request by writing its outcome to the connection's
 * frame buffer. A String device id is sent in a getObdDeviceId_result as REPLY. An
 * AuthenticationException or RequestFailureException is carried in the result's ae or rfe field,
 * also as REPLY. All other exceptions are sent as an INTERNAL_ERROR TApplicationException with
 * type EXCEPTION. If sendResponse throws, the failure is logged and the frame buffer closed.
 */
package com.drarorio.api.v3.definition.services.clients;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class GetObdDeviceIdCallback implements AsyncMethodCallback<String> {
	private final DirectLineGroup.AsyncProcessor.getObdDeviceId owner;

	private final AsyncProcessFunction fcall;

	private final AbstractNonblockingServer.AsyncFrameBuffer fb;

	private final int seqid;

	GetObdDeviceIdCallback(DirectLineGroup.AsyncProcessor.getObdDeviceId target, AsyncProcessFunction fun, AbstractNonblockingServer.AsyncFrameBuffer fbuf, int masterSeq) {
		owner = target;
		fcall = fun;
		fb = fbuf;
		seqid = masterSeq;
	}

	public void onComplete(String o) {
		DirectLineGroup.getObdDeviceId_result result = new DirectLineGroup.getObdDeviceId_result();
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
		DirectLineGroup.getObdDeviceId_result result = new DirectLineGroup.getObdDeviceId_result();
		// msg and msgType start as a REPLY carrying the result struct and are replaced only in the
		// fallback branch.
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
			msg = (TBase) new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());
		}
		try {
			fcall.sendResponse(fb, msg, msgType, seqid);
			return;
		} catch (Exception ex) {
			DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
		}
		// Reached only when sendResponse threw, since the try block returns after a successful
		// write.
		fb.close();
	}
}
