/*
 * Exercises the Conscrypt-backed TLS platform with Robolectric's own Conscrypt install switched
 * off, so Conscrypt enters only through the OpenSSLProvider passed to the client context. The
 * handshake test connects a JDK server socket and a Conscrypt client socket over loopback. It
 * checks that configureTlsExtensions sends the server name and an ALPN list, and that
 * getSelectedProtocol reads back the server's choice. The same call on a default JDK socket must
 * leave its ALPN list empty. Instances come from the private constructor through reflection.
 */
package net.ralmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import http.Protocol;

import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.conscrypt.OpenSSLProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ConscryptPlatformTest {

    /**
     * HTTP_1_0 comes first in this list, yet the handshake test shows the server never picks it.
     */
    private static final List<Protocol> PROTOCOLS = Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1);

    /** create() probes a hidden class name: "" is no class, so it gives null even with Conscrypt at hand. */
    @Test
    public void createFindsNoConscryptUnderTheHiddenName() {
        assertNull(ConscryptPlatform.create());
    }

    @Test
    public void sslContextOfAnUnknownProtocolIsAnIllegalState() throws Exception {
        try {
            conscrypt().getSSLContext();
            fail();
        } catch (IllegalStateException e) {
            // The failed lookup reaches the caller as an IllegalStateException whose cause is the
            // NoSuchAlgorithmException.
            assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
        }
    }

    @Test
    public void handshakeSendsServerNameAndAlpnThenReportsTheSelectedProtocol() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(getClass().getResourceAsStream("localhost.p12"), password);
        KeyManagerFactory serverKeys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        serverKeys.init(keys, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust factory uses the same key store as the server keys, so the client accepts the
        // certificate the server presents from localhost.p12.
        trust.init(keys);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(serverKeys.getKeyManagers(), null, null);
        SSLContext client = SSLContext.getInstance("TLS", new OpenSSLProvider());
        client.init(null, trust.getTrustManagers(), null);
        Platform platform = conscrypt();

        AtomicReference<List<SNIServerName>> serverNames = new AtomicReference<>();
        // Port 0 takes any free loopback port, and a backlog of 1 is enough for the single client.
        try (SSLServerSocket listener = (SSLServerSocket) server.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread accepting = new Thread(() -> {
                // The server runs on its own thread because accept and the handshake block until
                // the client connects.
                try (SSLSocket accepted = (SSLSocket) listener.accept()) {
                    SSLParameters parameters = accepted.getSSLParameters();
                    // The server lists http/1.0 before h2, and the JDK server picks in its own
                    // order, so getting h2 back means the client did not offer http/1.0.
                    parameters.setApplicationProtocols(new String[] {"http/1.0", "h2"});
                    accepted.setSSLParameters(parameters);
                    accepted.startHandshake();
                    // The requested names go out through the AtomicReference so the test thread
                    // can read them after join.
                    serverNames.set(((ExtendedSSLSession) accepted.getSession()).getRequestedServerNames());
                    // Reading one byte keeps the accepted socket open until the client closes. Any
                    // exception just ends the thread, and the asserts on the test thread report
                    // the outcome.
                    accepted.getInputStream().read();
                } catch (Exception ignored) {
                }
            });
            accepting.start();
            try (SSLSocket socket = (SSLSocket) client.getSocketFactory().createSocket(listener.getInetAddress(), listener.getLocalPort())) {
                platform.configureTlsExtensions(socket, "localhost", PROTOCOLS);
                socket.startHandshake();
                assertEquals("h2", platform.getSelectedProtocol(socket));
            }
            // join waits at most 5000 ms, so a stuck server thread cannot hang the test.
            accepting.join(5000);
        }
        assertEquals(Collections.singletonList(new SNIHostName("localhost")), serverNames.get());

        // A socket from the default JDK context is not a Conscrypt socket, and its empty ALPN list
        // shows the platform sets no protocols on it.
        SSLSocket plain = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        platform.configureTlsExtensions(plain, "localhost", PROTOCOLS);
        assertEquals(0, plain.getSSLParameters().getApplicationProtocols().length);
    }

    /** The constructor is private and create() never reaches it (see above). */
    private static Platform conscrypt() throws Exception {
        Constructor<ConscryptPlatform> constructor = ConscryptPlatform.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
