/*
 * Builds TLS settings that present the client certificate from a BKS keystore stream and check
 * servers against the platform's default certificate authorities. It returns the socket factory
 * together with the trust manager it was built from.
 */
package com.priberia.assistant.http;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS with the app's client certificate (a BKS keystore) and the system's trusted authorities.
 */
public class NetUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream bks, String password) throws Exception {
        KeyStore clientStore = KeyStore.getInstance("BKS");
        // The stream is closed whether or not loading succeeds, so callers cannot reuse it; a
        // wrong password makes load throw.
        try {
            clientStore.load(bks, password.toCharArray());
        } finally {
            bks.close();
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(clientStore, password.toCharArray());

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keystore makes the factory use the system's default certificate authorities.
        trustManagerFactory.init((KeyStore) null);
        SSLParams params = new SSLParams();
        // Only the first trust manager is kept, and it is cast to the X.509 type.
        params.trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // A null SecureRandom lets the provider choose its default source.
        sslContext.init(keyManagerFactory.getKeyManagers(), new TrustManager[]{params.trustManager}, null);
        params.sSLSocketFactory = sslContext.getSocketFactory();
        return params;
    }
}
