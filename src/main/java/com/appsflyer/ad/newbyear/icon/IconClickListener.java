/*
 * A click handler for the floating icon that passes each tap to IconManager.onIconClick.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class IconClickListener implements View.OnClickListener {

    final IconManager manager;

    IconClickListener(IconManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        manager.onIconClick();
    }
}
