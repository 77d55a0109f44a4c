package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ResultHandler extends Handler {
    private final EventUploader uploader;

    ResultHandler(EventUploader uploader, Looper looper) {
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
