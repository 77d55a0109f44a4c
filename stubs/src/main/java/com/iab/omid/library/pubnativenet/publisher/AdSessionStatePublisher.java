// Stands in for the IAB OM SDK's ad session state publisher (PubNative build). The real one hands
// each message to the measurement web view; this one keeps them in order, as "a message@time" or "b message@time".
package com.iab.omid.library.pubnativenet.publisher;

import java.util.ArrayList;
import java.util.List;

public class AdSessionStatePublisher {
    public final List<String> published = new ArrayList<>();

    public void a(String message, long timestamp) {
        published.add("a " + message + "@" + timestamp);
    }

    public void b(String message, long timestamp) {
        published.add("b " + message + "@" + timestamp);
    }
}
