/*
 * Provides a Platform that does TLS setup through Conscrypt for sockets and factories Conscrypt
 * owns, and defers to the parent Platform for all others. Instances come only from create(), which
 * returns null when a class lookup fails or Conscrypt reports itself unavailable.
 */
package net.ralmero;

import http.Protocol;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.OpenSSLProvider;

import codec.StringDecoder;
import org.jetbrains.annotations.Nullable;

public class ConscryptPlatform extends Platform {
    public static Platform create() {
        try {
            // The class lookup is a presence check: a ClassNotFoundException ends in the catch,
            // and create() then returns null.
            Class.forName(StringDecoder.decode(new byte[]{}, ""));
            return !Conscrypt.isAvailable() ? null : new ConscryptPlatform();
        } catch (ClassNotFoundException ignored) {
        }
        return null;
    }

    private Provider getProvider() {
        return new OpenSSLProvider();
    }

    private ConscryptPlatform() {
        // This is a static Conscrypt default, so it reaches beyond this one instance.
        Conscrypt.setUseEngineSocketByDefault(true);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            // Session tickets and the SNI hostname are set only when a hostname is given, while
            // ALPN protocols are set either way.
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(sslSocket, true);
                Conscrypt.setHostname(sslSocket, hostname);
            }
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toArray(new String[0]));
        } else {
            super.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public SSLContext getSSLContext() {
        try {
            // Each call gets a new OpenSSLProvider from getProvider(), and a missing algorithm
            // surfaces as an IllegalStateException.
            return SSLContext.getInstance(StringDecoder.decode(new byte[]{}, ""), getProvider());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, ""), e);
        }
    }

    @Override
    @Nullable
    public String getSelectedProtocol(SSLSocket socket) {
        if (Conscrypt.isConscrypt(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        return super.getSelectedProtocol(socket);
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory socketFactory) {
        if (!Conscrypt.isConscrypt(socketFactory)) {
            return super.trustManager(socketFactory);
        }
        try {
            // Reaches the trust manager held inside the factory by reflection.
            Object context = Platform.readFieldOrNull(socketFactory, Object.class, StringDecoder.decode(new byte[]{}, ""));
            // The second reflective read runs only if the first found the factory's inner context
            // object, otherwise null is returned. Any exception from either read is rethrown as
            // UnsupportedOperationException.
            if (context != null) {
                return Platform.readFieldOrNull(context, X509TrustManager.class, StringDecoder.decode(new byte[]{}, ""));
            }
            return null;
        } catch (Exception e) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, ""), e);
        }
    }
}
