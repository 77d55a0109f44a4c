/*
 * Callback contract for ad session events; loading passes only the session, while shown, clicked,
 * failed and finished also pass its state.
 */
package app.ad.callback;

import session.AdSession;

public interface AdStateListener {

    void onAdLoaded(AdSession adSession);

    void onAdShown(AdSession adSession, AdSession.AdSessionState state);

    void onAdClicked(AdSession adSession, AdSession.AdSessionState state);

    void onAdFailed(AdSession adSession, AdSession.AdSessionState state);

    void onAdFinished(AdSession adSession, AdSession.AdSessionState state);

}
