package net.ralmero;

import http.Protocol;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Pa_2;
import org.conscrypt.q_2;

import codec.StringDecoder;
import org.jetbrains.annotations.Nullable;

public class ConscryptPlatform extends Platform {
    public static Platform create() {
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, ""));
            return !q_2.isAvailable() ? null : new ConscryptPlatform();
        } catch (ClassNotFoundException ignored) {
        }
        return null;
    }

    private Provider getProvider() {
        return new Pa_2();
    }

    private ConscryptPlatform() {
        q_2._c(true);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String s, List<Protocol> list) {
        if (q_2.j(sslSocket)) {
            if (s != null) {
                q_2.setUseSessionTickets(sslSocket, true);
                q_2.a(sslSocket, s);
            }
            q_2.a(sslSocket, Platform.alpnProtocolNames(list).toArray(new String[0]));
        } else {
            super.configureTlsExtensions(sslSocket, s, list);
        }
    }

    @Override
    public SSLContext getSSLContext() {
        try {
            return SSLContext.getInstance(StringDecoder.decode(new byte[]{}, ""), getProvider());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, ""), e);
        }
    }

    @Override
    @Nullable
    public String getSelectedProtocol(SSLSocket socket) {
        if (q_2.j(socket)) {
            return q_2.d(socket);
        }
        return super.getSelectedProtocol(socket);
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory socketFactory) {
        if (!q_2.d(socketFactory)) {
            return super.trustManager(socketFactory);
        }
        try {
            // Reaches the trust manager held inside the factory by reflection.
            Object context = Platform.readFieldOrNull(socketFactory, Object.class, StringDecoder.decode(new byte[]{}, ""));
            if (context != null) {
                return Platform.readFieldOrNull(context, X509TrustManager.class, StringDecoder.decode(new byte[]{}, ""));
            }
            return null;
        } catch (Exception e) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, ""), e);
        }
    }
}
