/*
 * Turns the outcome of an asynchronous getBatteryInfo call into a Thrift response written to the
 * caller's frame buffer. On success the BatteryInfo is wrapped in a getBatteryInfo_result and sent
 * as REPLY. An AuthenticationException or UnavailableException goes into that result's matching
 * field and is also sent as REPLY. Any other exception becomes a TApplicationException sent as
 * EXCEPTION. Each path echoes the stored seqid, and the frame buffer is closed only when writing
 * the response throws.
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

class GetBatteryInfoCallback implements
		AsyncMethodCallback<BatteryInfo> {
	private final DirectLineGroup.AsyncProcessor.getBatteryInfo owner;

	private final AsyncProcessFunction fcall;

	private final AbstractNonblockingServer.AsyncFrameBuffer fb;

	/**
	 * Sequence id of the incoming request, repeated in the response so the client can match the
	 * reply to its call.
	 */
	private final int seqid;

	GetBatteryInfoCallback(DirectLineGroup.AsyncProcessor.getBatteryInfo target, AsyncProcessFunction fun,
			AbstractNonblockingServer.AsyncFrameBuffer fbuf, int masterSeq) {
		owner = target;
		fcall = fun;
		fb = fbuf;
		seqid = masterSeq;
	}

	public void onComplete(BatteryInfo o) {
		DirectLineGroup.getBatteryInfo_result result = new DirectLineGroup.getBatteryInfo_result();
		result.success = o;
		try {
			// On success the method returns here, so the close below runs only after a failed
			// write.
			fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
			return;
		} catch (Exception e) {
			DirectLineGroup.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
		}
		fb.close();
	}

	public void onError(Exception e) {
		DirectLineGroup.getBatteryInfo_result result = new DirectLineGroup.getBatteryInfo_result();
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
