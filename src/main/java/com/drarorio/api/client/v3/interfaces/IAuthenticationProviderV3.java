/*
 * Contract for a source of API tokens. It reports whether it is registered, asks for a new token
 * through a Core.Client, can clear its stored credentials and names its
 * AuthenticationProviderType.
 */
package com.drarorio.api.client.v3.interfaces;

import com.drarorio.api.client.v3.AuthenticationProviderType;
import com.drarorio.api.v3.definition.services.Core;

import org.apache.thrift.TException;

public interface IAuthenticationProviderV3 {

    boolean isRegistered();

    String requestNewToken(Core.Client client);

    void clearCredentials();

    AuthenticationProviderType getType();

    //############################## Exceptions ##############################
    class NoTokenProvided extends TException {

        //------------------------------ Constructor(s) ------------------------------//
        public NoTokenProvided(AuthenticationProviderType provider) {
            // A Thrift TException whose message ends with the provider type, so logs show which
            // provider gave no token.
            super("No token was provided by provider: " + provider);
        }
    }
}
