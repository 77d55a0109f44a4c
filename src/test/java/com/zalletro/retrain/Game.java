package com.zalletro.retrain;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

// What the start tests share: the game screen started as the launcher would, looper time, and what reached Unity
public final class Game {
    private Game() {
    }

    public static UnityPlayerActivity start() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Messages logged by the Unity stand-in, as "object.method(message)"; the hidden names are ""
    public static List<String> unity() {
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    // The ad-id fetch App.onCreate started, so a test can set the flag itself
    public static void joinIdFetch() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof AdvertisingIdFetcher) {
                thread.join(5000);
            }
        }
    }
}
