/*
 * Turns the outcome of an asynchronous setStringExtra call into a Thrift reply on the nonblocking
 * server's frame buffer. onComplete wraps the BasicResult as the result's success value. onError
 * places a declared service exception in its matching field or turns any other error into an
 * application exception. Both paths send under the request's seqid and close the buffer if the
 * write fails.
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

class SetStringExtraCallback implements
		AsyncMethodCallback<BasicResult> {
	final int seqid;
	final AbstractNonblockingServer.AsyncFrameBuffer fb;
	final AsyncProcessFunction fcall;
	final Users.AsyncProcessor.setStringExtra extra;
	
	SetStringExtraCallback(Users.AsyncProcessor.setStringExtra extra,
				AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
		this.extra = extra;
		this.fcall = fcall;
		this.fb = fb;
		this.seqid = seqid;
	}

	@Override
	public void onComplete(BasicResult response) {
		Users.setStringExtra_result result = new Users.setStringExtra_result();
		result.success = response;
		try {
			// A REPLY with the request's seqid lets the client pair this result with its
			// setStringExtra call.
			fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
		} catch (Exception ex) {
			Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
			// Logging instead of rethrowing keeps a write failure from propagating out of the
			// callback.
			fb.close();
		}
	}

	@Override
	public void onError(Exception error) {
		byte msgType = TMessageType.REPLY;
		TBase<?, ?> msg;
		Users.setStringExtra_result result = new Users.setStringExtra_result();
		
		// The three declared exceptions are returned inside a REPLY, each in its own result field.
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
			// Only errors outside the declared set switch the message type to EXCEPTION, using
			// INTERNAL_ERROR and the error's message.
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
