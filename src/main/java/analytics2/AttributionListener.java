/*
 * Receives attribution updates from the Adjust SDK. It saves the network name to preferences,
 * forwards the update to any listener set on AdjustTracker, and logs an analytics event describing
 * the attribution along with the time since this listener was built. The construction time is the
 * only state held here; everything else is written to PrefStore or sent through Analytics. Two
 * separate try blocks mean that a failure while saving or forwarding still lets the event be built
 * and logged.
 */
package analytics2;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import org.json.JSONObject;

import app.track.AppContext;
import app.track.PrefStore;
import analytics.Analytics;
import codec.StringDecoder;

final class AttributionListener implements OnAttributionChangedListener {
    /**
     * Wall-clock milliseconds captured at construction; onAttributionChanged subtracts this from
     * the current time to get the delay until attribution arrived.
     */
    final long initTime;

    AttributionListener(long curTime) {
        this.initTime = curTime;
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.v(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "") + attribution.network);
        try {
            // TextUtils.isEmpty treats null as empty, so a missing network skips the saving and
            // the status log, but not the forwarding or the event.
            if (!TextUtils.isEmpty(attribution.network)) {
                Log.v(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, "") + attribution.network);
                PrefStore.putString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), attribution.network);
                // Lowercased with the default locale only for the comparison below; the saved
                // values keep the original case.
                String currentNetworkName = attribution.network.toLowerCase();
                if (!TextUtils.isEmpty(currentNetworkName)
                        && !TextUtils.equals(currentNetworkName, StringDecoder.decode(new byte[]{}, ""))
                        && TextUtils.isEmpty(PrefStore.getString(AppContext.getContext(),
                        StringDecoder.decode(new byte[]{}, ""), ""))) {
                    PrefStore.putString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), attribution.network);
                    Analytics.logUserStatusFull(StringDecoder.decode(new byte[]{}, ""), attribution.network, true);
                }
            }
            if (AdjustTracker.onAttributionChangedListener != null) {
                AdjustTracker.onAttributionChangedListener.onAttributionChanged(attribution);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject obj = new JSONObject();
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.trackerToken);
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.trackerName);
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.network);
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.campaign);
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.adgroup);
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.creative);
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.clickLabel);
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.adid);
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.costType);
            // costAmount is a Double object rather than a String, so it goes through
            // putJsonObject.
            PrefStore.putJsonObject(obj, StringDecoder.decode(new byte[]{}, ""), attribution.costAmount);
            PrefStore.putJsonString(obj, StringDecoder.decode(new byte[]{}, ""), attribution.costCurrency);
            // For example, an initTime of 1000 and a callback at 4500 give 3500. A clock moved
            // backwards can give zero or less, which is not saved to preferences but is still sent
            // in the event.
            long elapsed = System.currentTimeMillis() - this.initTime;
            if (elapsed > 0) {
                PrefStore.putLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), elapsed);
            }
            JSONObject value = new JSONObject();
            PrefStore.putJsonLong(value, StringDecoder.decode(new byte[]{}, ""), elapsed);
            PrefStore.putJsonObject(value, StringDecoder.decode(new byte[]{}, ""), obj);
            Analytics.logNormal(StringDecoder.decode(new byte[]{}, ""), value, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
