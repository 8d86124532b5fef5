/*
 * Reconfigures an HTTPS connection before it connects; any other URLConnection type is left
 * unchanged. The installed hostname verifier delegates to the JVM-wide default verifier. The
 * socket factory comes from an SSLContext for the protocol named in ThriftFieldNames. That context
 * is initialised with null key and trust managers, so JSSE uses its default ones.
 */
package com.an.analytics.util;

import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import com.an.analytics.event.ThriftFieldNames;

public class InsecureSsl {

    private static final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    public static void trustAllCertificates(URLConnection conn)
            throws NoSuchAlgorithmException, KeyManagementException {

        if (conn instanceof HttpsURLConnection) {
            HttpsURLConnection secConn = (HttpsURLConnection)conn;
            secConn.setHostnameVerifier(hostnameVerifier);

            SSLContext ctx = SSLContext.getInstance(ThriftFieldNames.SSL_PROTOCOL);
            ctx.init(null, null, new SecureRandom());
            secConn.setSSLSocketFactory(ctx.getSocketFactory());
        }
    }
}
