// Stands in for the IAB OM SDK's ad session (PubNative build): its id and its state publisher.
package com.iab.omid.library.pubnativenet.adsession;

import com.iab.omid.library.pubnativenet.publisher.AdSessionStatePublisher;

public class AdSession {
    private final String adSessionId;
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public AdSession(String adSessionId) {
        this.adSessionId = adSessionId;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
