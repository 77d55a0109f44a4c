/*
 * A click handler for the reward row that reports onRewardClick only once the countdown has set
 * rewarded.
 */
package com.appsflyer.ad.newbyear.icon;

import android.view.View;

class RewardClickListener implements View.OnClickListener {

    final H5PageView host;

    RewardClickListener(H5PageView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.rewarded) {
            host.notifyRewardClick();
        }
    }
}
