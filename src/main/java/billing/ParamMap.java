/*
 * Analytics parameter map that is filled by two put calls with fixed strings.
 * BillingFacade.initialize passes one to Analytics.logEvent.
 */
package billing;

import androidx.collection.ArrayMap;
import codec.StringDecoder;

final class ParamMap extends ArrayMap<String, Object> {

    ParamMap() {
        put(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
        put(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
    }
}
