/*
 * Turns ad callbacks about a MaxAd into reporting calls. logAdEvent first normalizes the ad's
 * network name with normalizeNetwork. It then records the event with Analytics.logAd and passes a
 * combined ad type and event key to AdjustTracker and CrashReporter through trackEvent. For one
 * specific event value it also sends a small JSON payload through MediationInitializer.
 * normalizeNetwork is a two-stage lookup: a switch on the hash code picks a candidate, equals
 * confirms it, and the resulting index selects the output string. All state is static, and nothing
 * is kept between calls.
 */
package ads4;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;

import analytics.Analytics;

import analytics2.AdjustTracker;
import analytics2.CrashReporter;
import analytics2.MediationInitializer;

import com.appsflyer.independent.AppContextHolder;

import org.json.JSONObject;

import codec.StringDecoder;

public class AdTracker {
    /**
     * Log tag used only by the no-match branch of normalizeNetwork.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    // Maps a mediation network name to the name used for reporting; unknown names are logged and returned unchanged
    public static String normalizeNetwork(String networkName) {
        // The index is a char so that 65535, the largest char value, can mark no match without
        // clashing with the real indices 0 to 29.
        char index;
        // Switching on hashCode lets the JVM jump straight to a candidate instead of comparing
        // against every name. A null networkName throws NullPointerException here.
        switch (networkName.hashCode()) {
            case -2118473762:
                // A hash match alone is not proof, because distinct strings can share a hash code.
                // The equals check confirms the exact name before an index is assigned.
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 7;
                    break;
                }
                // A string that collides with a known hash but is not equal to the known name
                // falls through to the no-match marker, just like an unknown hash.
                index = 65535;
                break;
            case -2101398755:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 1;
                    break;
                }
                index = 65535;
                break;
            case -2101048242:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 8;
                    break;
                }
                index = 65535;
                break;
            case -1911674237:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 16;
                    break;
                }
                index = 65535;
                break;
            case -1841273621:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 29;
                    break;
                }
                index = 65535;
                break;
            case -1815097323:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 17;
                    break;
                }
                index = 65535;
                break;
            case -1797095055:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 19;
                    break;
                }
                index = 65535;
                break;
            case -1721428911:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 22;
                    break;
                }
                index = 65535;
                break;
            case -1654014959:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 23;
                    break;
                }
                index = 65535;
                break;
            case -1483680708:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 27;
                    break;
                }
                index = 65535;
                break;
            case -1207509743:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 26;
                    break;
                }
                index = 65535;
                break;
            case -1164953351:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 12;
                    break;
                }
                index = 65535;
                break;
            case -885611305:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 5;
                    break;
                }
                index = 65535;
                break;
            case -795510179:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 13;
                    break;
                }
                index = 65535;
                break;
            case -792031545:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 4;
                    break;
                }
                index = 65535;
                break;
            case -513187163:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 2;
                    break;
                }
                index = 65535;
                break;
            case 2336756:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 10;
                    break;
                }
                index = 65535;
                break;
            case 2390490:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 11;
                    break;
                }
                index = 65535;
                break;
            case 2424269:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 14;
                    break;
                }
                index = 65535;
                break;
            case 2581482:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 18;
                    break;
                }
                index = 65535;
                break;
            case 63078704:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 24;
                    break;
                }
                index = 65535;
                break;
            case 82545010:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 25;
                    break;
                }
                index = 65535;
                break;
            // For example, a name whose String.hashCode is 149942051 and which equals the string
            // in this case gets index 9. The second switch then returns the case 9 string.
            case 149942051:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 9;
                    break;
                }
                index = 65535;
                break;
            case 561774310:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 3;
                    break;
                }
                index = 65535;
                break;
            case 822154038:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 6;
                    break;
                }
                index = 65535;
                break;
            case 1214795319:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 0;
                    break;
                }
                index = 65535;
                break;
            case 1536087374:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 15;
                    break;
                }
                index = 65535;
                break;
            case 1550256801:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 28;
                    break;
                }
                index = 65535;
                break;
            case 1553154373:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 20;
                    break;
                }
                index = 65535;
                break;
            case 2015979731:
                if (networkName.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    index = 21;
                    break;
                }
                index = 65535;
                break;
            default:
                index = 65535;
                break;
        }
        // Indices are numbered independently of the hash order above. To add a network, add a hash
        // case using the exact String.hashCode of the new name and a matching result case here
        // with a fresh index.
        switch (index) {
            case 0:
                return StringDecoder.decode(new byte[]{}, "");
            case 1:
                return StringDecoder.decode(new byte[]{}, "");
            case 2:
                return StringDecoder.decode(new byte[]{}, "");
            case 3:
                return StringDecoder.decode(new byte[]{}, "");
            case 4:
                return StringDecoder.decode(new byte[]{}, "");
            case 5:
                return StringDecoder.decode(new byte[]{}, "");
            case 6:
                return StringDecoder.decode(new byte[]{}, "");
            case 7:
                return StringDecoder.decode(new byte[]{}, "");
            case 8:
                return StringDecoder.decode(new byte[]{}, "");
            case 9:
                return StringDecoder.decode(new byte[]{}, "");
            case 10:
                return StringDecoder.decode(new byte[]{}, "");
            case 11:
                return StringDecoder.decode(new byte[]{}, "");
            case 12:
                return StringDecoder.decode(new byte[]{}, "");
            case 13:
                return StringDecoder.decode(new byte[]{}, "");
            case 14:
                return StringDecoder.decode(new byte[]{}, "");
            case 15:
                return StringDecoder.decode(new byte[]{}, "");
            case 16:
                return StringDecoder.decode(new byte[]{}, "");
            case 17:
                return StringDecoder.decode(new byte[]{}, "");
            case 18:
                return StringDecoder.decode(new byte[]{}, "");
            case 19:
                return StringDecoder.decode(new byte[]{}, "");
            case 20:
                return StringDecoder.decode(new byte[]{}, "");
            case 21:
                return StringDecoder.decode(new byte[]{}, "");
            case 22:
                return StringDecoder.decode(new byte[]{}, "");
            case 23:
                return StringDecoder.decode(new byte[]{}, "");
            case 24:
                return StringDecoder.decode(new byte[]{}, "");
            case 25:
                return StringDecoder.decode(new byte[]{}, "");
            case 26:
                return StringDecoder.decode(new byte[]{}, "");
            case 27:
                return StringDecoder.decode(new byte[]{}, "");
            case 28:
                return StringDecoder.decode(new byte[]{}, "");
            case 29:
                return StringDecoder.decode(new byte[]{}, "");
            default:
                Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + networkName);
                return networkName;
        }
    }

    /**
     * Reports one ad event to every sink. A null maxAd throws NullPointerException when the
     * network name is read, before anything is logged.
     */
    public static void logAdEvent(String event, String adType, MaxAd maxAd) {
        String network = normalizeNetwork(maxAd.getNetworkName());
        // This call is not guarded, so an exception from Analytics.logAd stops the method before
        // trackEvent runs. The ad unit id is passed in two argument positions, next to revenue,
        // the normalized network and the network placement.
        Analytics.logAd(StringDecoder.decode(new byte[]{}, ""), adType, event, StringDecoder.decode(new byte[]{}, ""), maxAd.getAdUnitId(), maxAd.getRevenue(), StringDecoder.decode(new byte[]{}, ""), maxAd.getAdUnitId(), network, maxAd.getNetworkPlacement());
        trackEvent(adType, event, network);
        // Only the JSON dispatch sits inside this try. Failures here are swallowed so the caller's
        // ad callback is never interrupted by reporting.
        try {
            // TextUtils.equals treats null safely, so a null event simply skips the dispatch
            // instead of throwing.
            if (TextUtils.equals(event, StringDecoder.decode(new byte[]{}, ""))) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, ""), adType);
                // JSONObject.put with a double throws JSONException for NaN or infinite revenue.
                // The catch below absorbs that, and in that case no payload is dispatched.
                json.put(StringDecoder.decode(new byte[]{}, ""), maxAd.getRevenue());
                MediationInitializer.dispatchEvent(json.toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Accepts an untyped ad and casts it to MaxAd. Any other type throws ClassCastException before
     * any reporting happens.
     */
    public static void logAdEventObject(String event, String adType, Object ad) {
        logAdEvent(event, adType, (MaxAd) ad);
    }

    private static void trackEvent(String adType, String event, String network) {
        ignoreEvent(event, adType);
        // The key joins ad type and event with a fixed separator. Each distinct pair of ad type
        // and event therefore produces its own key.
        String eventKey = adType + StringDecoder.decode(new byte[]{}, "") + event;
        // Each sink has its own try block, so an AdjustTracker failure is printed and the
        // CrashReporter call below still runs.
        try {
            AdjustTracker.trackEvent(eventKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The normalized network is passed along with the key, so this sink receives more
            // detail than AdjustTracker does.
            CrashReporter.onEvent(AppContextHolder.getContext(), eventKey, network);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ignoreEvent(String event, String adType) {
    }
}
