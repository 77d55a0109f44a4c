package config;

import java.util.Map;

/**
 * The ad unit ids by name: the entries of the SDK config, null while no config is kept.
 */
public class AdConfigStore {
    private static final AdConfigStore instance = new AdConfigStore();

    private AdConfigStore() {
    }

    public static AdConfigStore getInstance() {
        return instance;
    }

    public Map<String, String> getAdUnits() {
        Map<String, String> data = SdkConfig.getInstance().getData();
        return data.isEmpty() ? null : data;
    }
}
