/*
 * Runs on the supplied Looper and calls the EventReporter's flush whenever a message whose what is
 * 1 arrives; other codes do nothing.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ReportHandler extends Handler {
    final EventReporter manager;

    ReportHandler(EventReporter manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    /**
     * Handle messages sent to the Handler.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            manager.flush();
        }
    }
}
