package com.zalletro.retrain;

// Rating goes to the app's store page: Play's in-app review needs Play services (its tasks library and
// the Play Store app), which are not here
class RateStarTask extends OpenGooglePlayTask {
    RateStarTask(UnityPlayerActivity activity) {
        super(activity);
    }
}
