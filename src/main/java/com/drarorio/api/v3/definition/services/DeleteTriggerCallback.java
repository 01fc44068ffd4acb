/*
 * Sends the outcome of one asynchronous deleteTrigger call back over the nonblocking server's
 * frame buffer. A BasicResult from onComplete becomes the success field of a REPLY. onError fills
 * the result's ae, ue or onfe field for the three declared exception types, and wraps anything
 * else as an INTERNAL_ERROR application exception. Every response reuses the request's seqid, and
 * if writing fails the error is logged and the buffer is closed.
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.exceptions.ObjectNotFoundException;
import com.drarorio.api.v3.definition.exceptions.UnavailableException;

class DeleteTriggerCallback implements org.apache.thrift.async.AsyncMethodCallback<com.drarorio.api.v3.definition.data.BasicResult> { 
DeleteTriggerCallback(TriggerService.AsyncProcessor.deleteTrigger owner, org.apache.thrift.AsyncProcessFunction fcn, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
this.owner = owner;
this.fcn = fcn;
this.fb = fb;
this.seqid = seqid;
}
public void onComplete(com.drarorio.api.v3.definition.data.BasicResult o) {
TriggerService.deleteTrigger_result result = new TriggerService.deleteTrigger_result();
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
TriggerService.deleteTrigger_result result = new TriggerService.deleteTrigger_result();
// The checks run in order and stop at the first match, so at most one exception field is set.
if (e instanceof AuthenticationException) {
result.ae = (AuthenticationException) e;
result.setAeIsSet(true);
msg = result;
}
 else if (e instanceof UnavailableException) {
result.ue = (UnavailableException) e;
result.setUeIsSet(true);
msg = result;
}
 else if (e instanceof ObjectNotFoundException) {
result.onfe = (ObjectNotFoundException) e;
result.setOnfeIsSet(true);
msg = result;
}
 else 
{
// Any other failure loses its type here, because only e.getMessage() travels to the client.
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
private final TriggerService.AsyncProcessor.deleteTrigger owner; 
private final org.apache.thrift.AsyncProcessFunction fcn; 
private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb; 
/**
 * This is the request's sequence id, which the client uses to match the reply to its call.
 */
private final int seqid; 

}
