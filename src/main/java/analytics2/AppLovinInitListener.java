/*
 * Callback for AppLovin SDK initialization that only writes a verbose log entry and ignores the
 * configuration it receives.
 */
package analytics2;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import codec.StringDecoder;

final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
