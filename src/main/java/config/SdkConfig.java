package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.independent.AppContextHolder;
import com.appsflyer.independent.PrefsKeys;

import java.util.HashMap;
import java.util.Map;

import ads.AdManager;

/**
 * The SDK config the game hands over (AppsFlyerLib.setSdkConfig): a flat JSON object of names and
 * ids (user id, Adjust app token, crash reporter key, ad unit ids), kept in prefs and read again at
 * start.
 */
public class SdkConfig {
    private static final String UID = "uid";
    private static final String APP_ID = "app_id";
    private static final String DEV_KEY = "dev_key";
    private static final SdkConfig instance = new SdkConfig();

    private Map<String, String> data = new HashMap<>();

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(SdkConfig.class.getName(), Context.MODE_PRIVATE);
    }

    private void load(String json) {
        Map<String, String> map = AdManager.parseConfig(json);
        data = map != null ? map : new HashMap<>();
    }

    public void init() {
        load(prefs().getString(PrefsKeys.APP_SDK_CONFIG_KEY, ""));
    }

    public void setConfig(String json) {
        prefs().edit().putString(PrefsKeys.APP_SDK_CONFIG_KEY, json).apply();
        load(json);
    }

    // Forgets the kept config; the caller passes "" as the reason.
    public void clearConfig(String reason) {
        prefs().edit().remove(PrefsKeys.APP_SDK_CONFIG_KEY).apply();
        data = new HashMap<>();
    }

    public String getUid() {
        return data.get(UID);
    }

    public String getAppId() {
        return data.get(APP_ID);
    }

    public String getDevKey() {
        return data.get(DEV_KEY);
    }

    public Map<String, String> getData() {
        return data;
    }
}
