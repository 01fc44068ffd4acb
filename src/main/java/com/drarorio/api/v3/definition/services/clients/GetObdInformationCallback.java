/*
 * Carries the result of an asynchronous getObdInformation call back to the requesting client. A
 * DLGObdInfo from the handler fills the success field of a getObdInformation_result, which is sent
 * as REPLY. In onError, an AuthenticationException or UnavailableException is copied into the ae
 * or ue field of an otherwise empty result and still sent as REPLY, so the client receives it as a
 * declared error. Anything else is sent as an EXCEPTION message wrapping an INTERNAL_ERROR
 * TApplicationException. Both callbacks log a failed write and then close the frame buffer.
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

class GetObdInformationCallback implements
		AsyncMethodCallback<DLGObdInfo> {
	private final DirectLineGroup.AsyncProcessor.getObdInformation owner;

	private final AsyncProcessFunction fcall;

	private final AbstractNonblockingServer.AsyncFrameBuffer fb;

	private final int seqid;

	GetObdInformationCallback(DirectLineGroup.AsyncProcessor.getObdInformation target, AsyncProcessFunction fun,
			AbstractNonblockingServer.AsyncFrameBuffer fbuf, int masterSeq) {
		owner = target;
		fcall = fun;
		fb = fbuf;
		seqid = masterSeq;
	}

	public void onComplete(DLGObdInfo o) {
		DirectLineGroup.getObdInformation_result result = new DirectLineGroup.getObdInformation_result();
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
		DirectLineGroup.getObdInformation_result result = new DirectLineGroup.getObdInformation_result();
		// msg starts as the result struct and is replaced by the application exception only in the
		// final else.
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
