package analytics2;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

import analytics.UserStore;
import codec.StringDecoder;
import com.appsflyer.independent.AppContextHolder;

final class UserIdRetryTask implements Runnable {
    // Passes the user id to AppLovin once it is known, retrying every 2 seconds for a limited number of attempts.
    @Override
    public void run() {
        MediationInitializer.userIdRetryCount++;
        if (MediationInitializer.userIdRetryCount >= 8) {
            return;
        }
        String userId = UserStore.getUid();
        if (!TextUtils.isEmpty(userId)) {
            Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            AppLovinSdk.getInstance(AppContextHolder.getContext()).setUserIdentifier(userId);
        } else {
            AppContextHolder.getHandler().postDelayed(MediationInitializer.retryRunnable, 2000);
        }
    }
}
