// Stands in for the IAB OM SDK's ad session registry (PubNative build): one instance holding the
// active ad sessions. Callers put sessions into getActiveSessions() and take them out again.
package omid;

import com.iab.omid.library.pubnativenet.adsession.AdSession;

import java.util.ArrayList;
import java.util.Collection;

public final class AdSessionManager {
    private static final AdSessionManager INSTANCE = new AdSessionManager();
    private final Collection<AdSession> activeSessions = new ArrayList<>();

    public static AdSessionManager getInstance() {
        return INSTANCE;
    }

    public Collection<AdSession> getActiveSessions() {
        return activeSessions;
    }
}
