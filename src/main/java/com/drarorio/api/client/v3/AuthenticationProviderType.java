package com.drarorio.api.client.v3;

/**
 * The kinds of authentication provider that CoreApi can log in through.
 */
public enum AuthenticationProviderType {
    /**
     * Credentials of an SDK user (api key, username, password).
     */
    SDK,
    /**
     * Credentials stored by the core itself.
     */
    CORE
}
