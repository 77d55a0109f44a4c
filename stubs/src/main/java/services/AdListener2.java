// Stands in for the listener of the app's remote service (services.AdService): its answers.
package services;

import org.json.JSONObject;

public interface AdListener2 {
    void onSuccess(String minVersion, String updateVersion);

    void onError(String error, String data);

    void onResult(JSONObject result);
}
