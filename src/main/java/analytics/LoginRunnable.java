package analytics;

import android.content.Context;

// Stores the signed-in user's id and token where UserStore reads them, then reports the login.
class LoginRunnable implements Runnable {
    private final String uid;
    private final String token;

    LoginRunnable(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    void storeId(Context context) {
        Prefs.putString(context, KeyConstants.KEY_UID, uid);
    }

    @Override
    public void run() {
        Context context = AppContext.getContext();
        storeId(context);
        Prefs.putString(context, KeyConstants.mm2UidTokenKey, token);
        Analytics.logMessage("login", uid);
    }
}
