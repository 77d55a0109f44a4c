package analytics;

import events.RawEvent;

// The legacy delegate: events go to EventUploader, which posts each one as it comes; pauses and stops flush.
final class LegacySdkDelegate implements LifecycleCallbacks {
    private final EventUploader uploader = new EventUploader();

    LegacySdkDelegate() {
        uploader.init();
    }

    @Override
    public void onStop() {
        uploader.postMessage(1);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
        uploader.postMessage(1);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        uploader.close();
    }

    @Override
    public void handleReport(String channel, RawEvent rawEvent, boolean immediate) {
        uploader.enqueue(channel, rawEvent);
    }

    @Override
    public void setInForeground(boolean inForeground) {
        if (inForeground) {
            uploader.postMessage(1);
        }
    }
}
