// Stand-in for Conscrypt's static API (org.conscrypt.Conscrypt), the members ConscryptPlatform calls.
// Conscrypt's sockets are those made by the factory of Pa_2's SSLContext; server name and ALPN go
// through the JDK socket's SSLParameters.
package org.conscrypt;

import java.net.Socket;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class q_2 {

    private static final Set<Socket> SOCKETS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private q_2() {
    }

    static Socket adopt(Socket socket) {
        SOCKETS.add(socket);
        return socket;
    }

    /** Whether the provider can be used: this one needs no native library. */
    public static boolean isAvailable() {
        return true;
    }

    /** Engine-based sockets by default or not: the JDK engine makes one kind only, nothing to choose. */
    public static void _c(boolean useEngineSocket) {
    }

    /** Whether the socket is a Conscrypt socket. */
    public static boolean j(SSLSocket socket) {
        return SOCKETS.contains(socket);
    }

    /** Session tickets: the JDK engine sends them by its own setting, there is no switch per socket. */
    public static void setUseSessionTickets(SSLSocket socket, boolean useSessionTickets) {
    }

    /** The host name sent as SNI. */
    public static void a(SSLSocket socket, String hostname) {
        SSLParameters parameters = socket.getSSLParameters();
        parameters.setServerNames(Collections.singletonList(new SNIHostName(hostname)));
        socket.setSSLParameters(parameters);
    }

    /** The application protocols offered through ALPN, most preferred first. */
    public static void a(SSLSocket socket, String[] protocols) {
        SSLParameters parameters = socket.getSSLParameters();
        parameters.setApplicationProtocols(protocols);
        socket.setSSLParameters(parameters);
    }

    /** The protocol ALPN selected in the handshake, or null. */
    public static String d(SSLSocket socket) {
        String protocol = socket.getApplicationProtocol();
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }

    /** Whether the factory is Conscrypt's. */
    public static boolean d(SSLSocketFactory factory) {
        return factory instanceof Pa_2.SocketFactory;
    }
}
