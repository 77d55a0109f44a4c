// Stand-in for Conscrypt's security provider. Conscrypt's engine is native (BoringSSL); here its
// "TLS" SSLContext runs on the JDK's own TLS engine, and the sockets its factory makes are the ones
// that q_2 treats as Conscrypt's.
package org.conscrypt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class Pa_2 extends Provider {

    public Pa_2() {
        super("Conscrypt", "1.0", "Conscrypt stand-in over the JDK TLS engine");
        putService(new Service(this, "SSLContext", "TLS", TlsContext.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
                return new TlsContext();
            }
        });
    }

    static final class TlsContext extends SSLContextSpi {

        private final SSLContext jdk = SSLContext.getInstance("TLS");

        TlsContext() throws NoSuchAlgorithmException {
        }

        @Override
        protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) throws KeyManagementException {
            jdk.init(km, tm, random);
        }

        @Override
        protected SSLSocketFactory engineGetSocketFactory() {
            return new SocketFactory(jdk.getSocketFactory());
        }

        @Override
        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return jdk.getServerSocketFactory();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine() {
            return jdk.createSSLEngine();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine(String host, int port) {
            return jdk.createSSLEngine(host, port);
        }

        @Override
        protected SSLSessionContext engineGetServerSessionContext() {
            return jdk.getServerSessionContext();
        }

        @Override
        protected SSLSessionContext engineGetClientSessionContext() {
            return jdk.getClientSessionContext();
        }
    }

    /** Conscrypt's socket factory: every socket it makes is a Conscrypt socket. */
    static final class SocketFactory extends SSLSocketFactory {

        private final SSLSocketFactory jdk;

        SocketFactory(SSLSocketFactory jdk) {
            this.jdk = jdk;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return jdk.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return jdk.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket() throws IOException {
            return q_2.adopt(jdk.createSocket());
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return q_2.adopt(jdk.createSocket(socket, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return q_2.adopt(jdk.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return q_2.adopt(jdk.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return q_2.adopt(jdk.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return q_2.adopt(jdk.createSocket(address, port, localAddress, localPort));
        }
    }
}
