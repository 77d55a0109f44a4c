/*
 * A click handler that asks the given H5PageView to tell its listener the page should close.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final H5PageView host;

    CloseClickListener(H5PageView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.notifyClose();
    }
}
