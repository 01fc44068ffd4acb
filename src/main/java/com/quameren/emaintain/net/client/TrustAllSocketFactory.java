/*
 * Builds TLS sockets for the HTTP client from its own SSLContext. Passing null key managers, trust
 * managers and random source to init makes the default JSSE ones apply. The layered createSocket
 * wraps an existing socket and runs the inherited hostname verifier against the host before
 * returning. The no-argument createSocket returns an unconnected socket.
 */
package com.quameren.emaintain.net.client;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {

    /**
     * Built during field initialization, so a missing TLS provider surfaces as the constructor's
     * NoSuchAlgorithmException.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        sslContext.init(null, null, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
}
