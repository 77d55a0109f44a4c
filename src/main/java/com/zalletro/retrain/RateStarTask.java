package com.zalletro.retrain;

import android.util.Log;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

// Play's in-app review: asks for the review flow and, once given, launches it over the game
class RateStarTask implements Runnable {
    final UnityPlayerActivity activity;

    RateStarTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                manager.launchReviewFlow(activity, request.getResult());
            } else {
                Log.d(activity.TAG, "review flow not available", request.getException());
            }
        });
    }
}
