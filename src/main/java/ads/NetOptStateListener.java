/*
 * Receives a boolean state from the NetOpt listener callback and reposts it to the main thread as
 * a NetOptStateTask, printing any exception from posting.
 */
package ads;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

class NetOptStateListener implements NetOptListener {
    final AdManager manager;

    NetOptStateListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void X(boolean enabled) {
        try {
            AppHelper.getHandler().post(new NetOptStateTask(this, enabled));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
