/*
 * One API call that runs with a token against a Base.Client and returns its result.
 */
package com.drarorio.api.client.v3.interfaces;

import com.drarorio.api.v3.definition.services.Base;

import org.apache.thrift.TException;

public interface IApiTransactionV3<T> {
    T execute(String token, Base.Client client) throws TException;
}
