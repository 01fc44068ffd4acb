/*
 * Returns the Integer count from an asynchronous getTriggerEventsCountByQuery call to the client
 * over the nonblocking server's frame buffer. onComplete stores the count, marks it as set and
 * sends a REPLY. onError puts the three declared exception types into their own result fields and
 * turns any other exception into an INTERNAL_ERROR application exception. Both paths use the
 * request's seqid, and a failed write is logged and closes the buffer.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.InvalidParameterException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class GetTriggerEventsCountByQueryCallback implements org.apache.thrift.async.AsyncMethodCallback<java.lang.Integer> { 
GetTriggerEventsCountByQueryCallback(TriggerService.AsyncProcessor.getTriggerEventsCountByQuery owner, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
this.owner = owner;
this.fcn = fcn;
this.fb = fb;
this.seqid = seqid;
}
public void onComplete(java.lang.Integer o) {
TriggerService.getTriggerEventsCountByQuery_result result = new TriggerService.getTriggerEventsCountByQuery_result();
result.success = o;
// The count needs its is-set flag marked explicitly, otherwise the result would not report success
// as present.
result.setSuccessIsSet(true);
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
TriggerService.getTriggerEventsCountByQuery_result result = new TriggerService.getTriggerEventsCountByQuery_result();
// The first matching type wins, so one exception field is filled.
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
// Undeclared errors reach the client only as an EXCEPTION message carrying their text.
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
private final TriggerService.AsyncProcessor.getTriggerEventsCountByQuery owner; 
private final org.apache.thrift.AsyncProcessFunction fcn; 
private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
/**
 * This sequence id is echoed back so the client can match the reply.
 */
private final int seqid; 

}
