/*
 * Receives H5PageDialog events for an IconManager. Reward clicks and rewards go to the manager's
 * AdManager notifications. A close clears the manager's dialog, so the next icon tap builds a new
 * one.
 */
package com.appsflyer.ad.newbyear.icon;

class IconDialogListener implements H5PageDialog.DialogListener {

    final IconManager manager;

    IconDialogListener(IconManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardClick() {
        manager.notifyRewardClick();
    }

    @Override
    public void onReward() {
        manager.releaseReward();
    }

    @Override
    public void onClose() {
        manager.dialog = null;
    }
}
