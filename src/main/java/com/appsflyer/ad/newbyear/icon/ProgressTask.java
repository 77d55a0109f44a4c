/*
 * One countdown tick for an H5PageView. It adds one step to the bar and reposts itself every 10 ms
 * until the bar reaches its max.
 */
package com.appsflyer.ad.newbyear.icon;

import codec.StringDecoder;

class ProgressTask implements Runnable {

    final H5PageView host;

    ProgressTask(H5PageView host) {
        this.host = host;
    }

    @Override
    public void run() {

        if (host.progressBar != null) {

            host.progressBar.incrementProgressBy(1);

            // Progress finished: grant the reward
            if (host.progressBar.getProgress() == host.progressBar.getMax()) {
                if (host.progressText != null) {
                    host.progressText.setText(StringDecoder.decode(new byte[]{}, ""));
                }
                host.rewarded = true;
                host.onReward();
                // Returning without reposting ends the chain, so onReward fires once per countdown
                // until resetProgress restarts it.
                return;
            }

            // A null handler means the page was removed, so the chain stops.
            if (host.handler != null) {
                host.handler.postDelayed(host.runnable, 10);
            }
        }
    }
}
