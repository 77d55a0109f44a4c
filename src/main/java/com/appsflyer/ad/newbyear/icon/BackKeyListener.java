/*
 * Handles keys sent to an H5PageView's web view. Back steps back in web history if it can, and
 * otherwise asks the host to close.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final H5PageView host;

    BackKeyListener(H5PageView host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // It acts only on ACTION_DOWN, so the matching ACTION_UP does not go back or close a
        // second time.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && host.webView.canGoBack()) {
                host.webView.goBack();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                host.notifyClose();
            }
        }

        return false;
    }
}
