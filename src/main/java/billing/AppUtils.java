package billing;

import android.content.Context;
import android.content.pm.ApplicationInfo;

final class AppUtils {
    static boolean isDebug(Context context) {
        // True when the app's ApplicationInfo flags mark it debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
