/*
 * An ad event: it gathers the ad's type, format, source, unit ids, revenue, country, platform id
 * and creative id into a map of named fields and hands that map to RawEvent under the kind "ad".
 */
package events;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdEvent extends RawEvent {
    /**
     * The short form passes null for adTypeAlt and adUnitIdAlt.
     */
    public AdEvent(String eventName, String adType, String adFormat, String adSource, String adUnitId, double revenue, String country, String adPlatformId, String mediationAdUnitId, String creativeId) {
        this(eventName, adType, adFormat, adSource, adUnitId, revenue, country, adPlatformId, mediationAdUnitId, creativeId, null, null);
    }

    public AdEvent(String eventName, String adType, String adFormat, String adSource, String adUnitId, double revenue, String country, String adPlatformId, String mediationAdUnitId, String creativeId, String adTypeAlt, String adUnitIdAlt) {
        // The built map becomes the event's value, with the given eventName as its name.
        super("ad", eventName, fields(adType, adFormat, adSource, adUnitId, revenue, country, adPlatformId, mediationAdUnitId, creativeId, adTypeAlt, adUnitIdAlt));
    }

    private static Map<String, Object> fields(String adType, String adFormat, String adSource, String adUnitId, double revenue, String country, String adPlatformId, String mediationAdUnitId, String creativeId, String adTypeAlt, String adUnitIdAlt) {
        // LinkedHashMap keeps the fields in the order they are put below.
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("adType", adType);
        fields.put("adFormat", adFormat);
        fields.put("adSource", adSource);
        fields.put("adUnitId", adUnitId);
        // The double is boxed to a Double, so revenue is stored as a number, not as text.
        fields.put("revenue", revenue);
        fields.put("country", country);
        fields.put("adPlatformId", adPlatformId);
        fields.put("mediationAdUnitId", mediationAdUnitId);
        fields.put("creativeId", creativeId);
        fields.put("adTypeAlt", adTypeAlt);
        fields.put("adUnitIdAlt", adUnitIdAlt);
        return fields;
    }
}
