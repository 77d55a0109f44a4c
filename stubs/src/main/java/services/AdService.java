// Stands in for the app's remote service behind SdkBridge (refreshAds, isAdReady, setAdListener):
// nothing in the tree shows the server. It talks to no network: a refresh reports onError on the
// main looper until a test hands it a result with setResult, then hands that result to the listener.
package services;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class AdService {

    private static final AdService INSTANCE = new AdService();

    private AdListener2 listener;
    private JSONObject result;

    private AdService() {
    }

    public static AdService getInstance() {
        return INSTANCE;
    }

    public void setAdListener(AdListener2 listener) {
        this.listener = listener;
    }

    public void setResult(JSONObject result) {
        this.result = result;
    }

    public boolean isAdReady() {
        return result != null;
    }

    public void refreshAds() {
        AdListener2 target = listener;
        JSONObject answer = result;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == null) {
                target.onError("no service", "");
            } else {
                target.onResult(answer);
            }
        });
    }

    // No screen of the service is ever opened here, so no result comes back to it.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
