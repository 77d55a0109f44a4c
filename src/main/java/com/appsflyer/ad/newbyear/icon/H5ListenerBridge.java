/*
 * Adapts H5PageView callbacks to an H5PageDialog. Reward clicks and rewards pass to the dialog's
 * listener, and a close request makes the dialog remove its page.
 */
package com.appsflyer.ad.newbyear.icon;

class H5ListenerBridge implements H5PageView.H5PageListener {

    final H5PageDialog dialog;

    H5ListenerBridge(H5PageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewardClick() {
        dialog.notifyRewardClick();
    }

    @Override
    public void onReward() {
        dialog.onReward();
    }

    @Override
    public void onClose() {
        dialog.remove();
    }
}
