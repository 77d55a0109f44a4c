package callback;

/**
 * Single-method callback that is handed a referrer string.
 */
public interface ReferrerCallback {
    void onReferrer(String referrer);
}
