package com.baidu.wallet.core.restframework.b;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

// Trust manager of the socket factory h_2: it accepts every certificate chain.
class i implements X509TrustManager {

    final h_2 a;

    i(h_2 factory) {
        this.a = factory;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
