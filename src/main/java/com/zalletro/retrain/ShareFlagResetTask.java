package com.zalletro.retrain;

final class ShareFlagResetTask implements Runnable {

    @Override
    public void run() {
        ShareHelper.shareInProgress = true;
    }
}
