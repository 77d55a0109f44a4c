package session;

/** An ad session as the ad SDK's state callbacks name it, with the state it reports. */
public interface AdSession {

    interface AdSessionState {
    }
}
