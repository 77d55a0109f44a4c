/*
 * When run, sets ShareHelper's static shareInProgress flag to true.
 */
package com.zalletro.retrain;

final class ShareFlagSetTask implements Runnable {

    @Override
    public void run() {
        ShareHelper.shareInProgress = true;
    }
}
