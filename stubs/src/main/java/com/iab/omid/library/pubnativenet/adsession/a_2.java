// Stands in for the IAB OM SDK's ad session (PubNative build, shrunk name a_2): its id and its
// state publisher.
package com.iab.omid.library.pubnativenet.adsession;

import com.iab.omid.library.pubnativenet.publisher.AdSessionStatePublisher;

public class a_2 {
    private final String adSessionId;
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public a_2(String adSessionId) {
        this.adSessionId = adSessionId;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
