/*
 * When run, passes the package name and referrer name given at construction, in that order, to
 * CommonUtils.openTargetWithPackage.
 */
package com.zalletro.retrain;

class OpenMarketTask implements Runnable {
    final UnityPlayerActivity activity;
    final String pkg;
    final String referName;

    OpenMarketTask(UnityPlayerActivity activity, String pkg, String referName) {
        this.activity = activity;
        this.pkg = pkg;
        this.referName = referName;
    }

    @Override
    public void run() {
        CommonUtils.openTargetWithPackage(pkg, referName);
    }
}
