/*
 * Turns the outcome of an asynchronous setCommunicationLocale call into a Thrift reply on the
 * nonblocking server's frame buffer. The call returns no value, so onComplete sends an empty
 * result struct as the acknowledgement. onError fills the matching field for each of the three
 * declared service exceptions and sends any other error as an application exception, and both
 * paths reply under the request's seqid.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class SetCommunicationLocaleCallback implements
		AsyncMethodCallback<Void> {
	final int seqid;
	final AbstractNonblockingServer.AsyncFrameBuffer fb;
	final AsyncProcessFunction fcall;
	final Users.AsyncProcessor.setCommunicationLocale locale;
	
	SetCommunicationLocaleCallback(Users.AsyncProcessor.setCommunicationLocale locale, 
				AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
		this.locale = locale;
		this.fcall = fcall;
		this.fb = fb;
		this.seqid = seqid;
	}
	
	@Override
	public void onComplete(Void response) {
		// With a Void response there is no success field to fill, so the empty result alone tells
		// the client the call succeeded.
		Users.setCommunicationLocale_result result = new Users.setCommunicationLocale_result();
		try {
			fcall.sendResponse(fb, result, TMessageType.REPLY, seqid);
		} catch (Exception ex) {
			Users.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
			// Closing the buffer abandons the exchange whose reply could not be written, and the
			// error is only logged.
			fb.close();
		}
	}

	@Override
	public void onError(Exception error) {
		byte msgType = TMessageType.REPLY;
		TBase<?, ?> msg;
		Users.setCommunicationLocale_result result = new Users.setCommunicationLocale_result();
		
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
			// Errors outside the declared set are sent as an EXCEPTION message with INTERNAL_ERROR
			// and the error's message.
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
