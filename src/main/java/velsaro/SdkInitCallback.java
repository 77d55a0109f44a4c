/*
 * Turns the ad SDK's init result into a single MAX initialization completion: success with an
 * empty message, or failure carrying the SDK's error message. LegacySdkDelegate.initialize creates
 * it only after finding an app id. A null completion listener ignores both outcomes.
 */
package velsaro;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.adapter.MaxAdapter;
import com.rad.AdError;
import com.rad.AdSdk;

public final class SdkInitCallback implements AdSdk.InitListener {

    final MaxAdapter.OnCompletionListener listener;

    SdkInitCallback(MaxAdapter.OnCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInitSuccess() {
        if (listener != null) {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "");
        }
    }

    @Override
    public void onInitFailure(@org.jetbrains.annotations.NotNull AdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (listener != null) {
            listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, error.getMsg());
        }
    }
}
