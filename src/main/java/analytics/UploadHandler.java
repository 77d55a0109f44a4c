/*
 * Runs EventUploader's flush on the handler's looper for message code 1, the code
 * LegacySdkDelegate passes to postMessage; other codes are ignored.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class UploadHandler extends Handler {
    private final EventUploader uploader;

    UploadHandler(EventUploader uploader, Looper looper) {
        super(looper);
        this.uploader = uploader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            uploader.flush();
        }
    }
}
