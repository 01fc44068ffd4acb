/*
 * Turns the outcome of an asynchronous setBooleanExtra call into a Thrift reply on the nonblocking
 * server's frame buffer. onComplete puts the BasicResult in the result's success field, and
 * onError puts each declared service exception in its own field and turns anything else into an
 * application exception. Both paths reply under the stored seqid.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SetBooleanExtraCallback implements
		AsyncMethodCallback<BasicResult> {
	/**
	 * Sequence id of the request, echoed so the client can pair the reply with its call.
	 */
	final int seqid;
	final AbstractNonblockingServer.AsyncFrameBuffer fb;
	final AsyncProcessFunction fcall;
	final Users.AsyncProcessor.setBooleanExtra extra;
	
	SetBooleanExtraCallback(Users.AsyncProcessor.setBooleanExtra extra,
				AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
		this.extra = extra;
		this.fcall = fcall;
		this.fb = fb;
		this.seqid = seqid;
	}

	@Override
	public void onComplete(BasicResult response) {
		Users.setBooleanExtra_result result = new Users.setBooleanExtra_result();
		result.success = response;
		try {
			fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
		} catch (Exception ex) {
			Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
			// The failure is logged rather than rethrown, so it stays out of the caller, and the
			// buffer whose reply could not be written is closed.
			fb.close();
		}
	}

	@Override
	public void onError(Exception error) {
		byte msgType = TMessageType.REPLY;
		TBase<?, ?> msg;
		Users.setBooleanExtra_result result = new Users.setBooleanExtra_result();
		
		// Declared exceptions go out as an ordinary REPLY, so the client gets them as typed
		// service errors.
		if (error instanceof AuthenticationException) {
			result.ae = (AuthenticationException) error;
			result.setAeIsSet(true);
			msg = result;
		} else if (error instanceof InvalidParameterException) {
			result.ipe = (InvalidParameterException) error;
			result.setIpeIsSet(true);
			msg = result;
		} else if (error instanceof UnavailableException) {
			result.ue = (UnavailableException) error;
			result.setUeIsSet(true);
			msg = result;
		} else {
			// Any other error becomes an EXCEPTION message with INTERNAL_ERROR, carrying only its
			// message text.
			msgType = TMessageType.EXCEPTION;
			msg = (TBase<?, ?>)new TApplicationException(TApplicationException.INTERNAL_ERROR, 
					error.getMessage());
		} 

		try {
			fcall.sendResponse(fb, msg, msgType, seqid);
		} catch (Exception ex) {
			Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
			fb.close();
		}
	}
}
