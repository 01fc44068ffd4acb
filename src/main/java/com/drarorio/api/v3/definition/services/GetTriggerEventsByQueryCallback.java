/*
 * Writes back the response to an asynchronous getTriggerEventsByQuery call on a Thrift nonblocking
 * server. On success the list of TriggerEvent goes into the result struct's success field and is
 * sent as a REPLY. On error the three declared exception types each fill their own field of that
 * struct. Any other exception is replaced by an INTERNAL_ERROR application exception. All sends
 * use the request's seqid, and a failed write is logged before the frame buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class GetTriggerEventsByQueryCallback implements org.apache.thrift.async.AsyncMethodCallback<java.util.List<TriggerEvent>> { 
GetTriggerEventsByQueryCallback(TriggerService.AsyncProcessor.getTriggerEventsByQuery owner, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
this.owner = owner;
this.fcn = fcn;
this.fb = fb;
this.seqid = seqid;
}
public void onComplete(java.util.List<TriggerEvent> o) {
TriggerService.getTriggerEventsByQuery_result result = new TriggerService.getTriggerEventsByQuery_result();
result.success = o;
try {
fcn.sendResponse(fb,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
} catch (java.lang.Exception e) {
TriggerService.AsyncProcessor.LOGGER
.error("Exception writing to internal frame buffer", e);
fb.close();
}
}
public void onError(java.lang.Exception e) {
byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
org.apache.thrift.TBase msg;
TriggerService.getTriggerEventsByQuery_result result = new TriggerService.getTriggerEventsByQuery_result();
// Only the first type that matches fills a field, so the reply reports one declared exception.
if (e instanceof AuthenticationException) {
result.ae = (AuthenticationException) e;
result.setAeIsSet(true);
msg = result;
}
 else if (e instanceof InvalidParameterException) {
result.ipe = (InvalidParameterException) e;
result.setIpeIsSet(true);
msg = result;
}
 else if (e instanceof UnavailableException) {
result.ue = (UnavailableException) e;
result.setUeIsSet(true);
msg = result;
}
 else 
{
// Unlisted exceptions cannot be encoded in the result struct, so only their message reaches the
// client as an EXCEPTION.
msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
msg = (org.apache.thrift.TBase)new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
}
try {
fcn.sendResponse(fb,msg,msgType,seqid);
} catch (java.lang.Exception ex) {
TriggerService.AsyncProcessor.LOGGER
.error("Exception writing to internal frame buffer", ex);
fb.close();
}
}
private final TriggerService.AsyncProcessor.getTriggerEventsByQuery owner; 
private final org.apache.thrift.AsyncProcessFunction fcn; 
private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
/**
 * This sequence id is taken from the request so the client can link the response to it.
 */
private final int seqid; 

}
