package com.quameren.emaintain.net.handler;

/**
 * 请求结果的回调；ResponseCallback实现它，ApiClient按它接收回调
 */
public interface HttpResponseHandler {
}
