package com.zalletro.retrain;

// Mail to the feedback address; the game passes nothing else (retrain_feedback does not pass its body on)
class FeedbackTask implements Runnable {
    final UnityPlayerActivity activity;

    FeedbackTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtils.sendFeedbackEmail(activity, "", 0, "", App.UID, "");
    }
}
