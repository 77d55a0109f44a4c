package analytics;

import android.content.Context;

// A login with a numeric user id: the id is stored as the number UserStore.getLongUid reads; the
// login is reported with the platform.
final class LoginWithIdRunnable extends LoginRunnable {
    private final long userId;

    LoginWithIdRunnable(long userId, String platform, String token) {
        super(platform, token);
        this.userId = userId;
    }

    @Override
    void storeId(Context context) {
        Prefs.putLong(context, KeyConstants.mm2UidLongKey, userId);
    }
}
