/*
 * Sends one request per call and reads the whole reply as UTF-8 text. get and post both go through
 * request, which writes a JSON body only when one is given; a null body leaves HttpURLConnection's
 * default GET in place. Each connection is opened, used and disconnected within the one call, so
 * calls share no state.
 */
package reporting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// HTTP for the event uploaders: the reply body on a 2xx answer, else null (also on any I/O error).
public class HttpUtil {
    /**
     * Used as both the connect and the read timeout; the read timeout bounds each wait for data,
     * not the whole transfer.
     */
    private static final int TIMEOUT_MS = 15000;

    public static String get(String url) {
        return request(url, null);
    }

    public static String post(String url, String body) {
        return request(url, body);
    }

    private static String request(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any non-null body, even an empty string, makes this a POST; doOutput must be set
            // before getOutputStream is called.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // A status outside 200 to 299 returns null without reading the body.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            }
        } catch (Exception e) {
            // Bad URLs, timeouts and I/O failures all give null, the same as a non-2xx status, so
            // callers can't tell them apart.
            return null;
        } finally {
            // Runs after every return above, so the connection is released whether the call
            // succeeds or not.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
