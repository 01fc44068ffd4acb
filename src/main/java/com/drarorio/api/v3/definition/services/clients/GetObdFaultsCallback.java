/*
 * Answers an asynchronous getObdFaults request once the handler finishes. onComplete places the
 * List<String> of faults in a getObdFaults_result and sends it as REPLY with the stored seqid.
 * onError recognises only AuthenticationException, which goes into the result's ae field and is
 * sent as REPLY. Any other exception is reported as an INTERNAL_ERROR TApplicationException of
 * type EXCEPTION. A failed write is logged and then closes the frame buffer.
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

class GetObdFaultsCallback implements AsyncMethodCallback<List<String>> {
	private final DirectLineGroup.AsyncProcessor.getObdFaults owner;

	private final AsyncProcessFunction fcall;

	private final AbstractNonblockingServer.AsyncFrameBuffer fb;

	private final int seqid;

	GetObdFaultsCallback(DirectLineGroup.AsyncProcessor.getObdFaults target, AsyncProcessFunction fun, AbstractNonblockingServer.AsyncFrameBuffer fbuf, int masterSeq) {
		owner = target;
		fcall = fun;
		fb = fbuf;
		seqid = masterSeq;
	}

	public void onComplete(List<String> o) {
		DirectLineGroup.getObdFaults_result result = new DirectLineGroup.getObdFaults_result();
		// The list is assigned to the result as given, so an empty list is sent as an empty list,
		// not as an error.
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
		DirectLineGroup.getObdFaults_result result = new DirectLineGroup.getObdFaults_result();
		TBase msg = result;
		byte msgType = TMessageType.REPLY;
		if (e instanceof AuthenticationException) {
			result.ae = (AuthenticationException) e;
			result.setAeIsSet(true);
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
