/*
 * Static helpers that hand the application context, main-thread Handler, current Activity and
 * new-day check over to AppContextHolder, plus a debuggable-build test computed locally.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

/**
 * @function 上下文
 */
public class AppHelper {

    /**
     * @function 获取全局上下文
     */
    public static Application getContext() {
        return com.appsflyer.independent.AppContextHolder.getContext();
    }

    /**
     * @function 获取主线程handler
     */
    public static Handler getHandler() {
        return com.appsflyer.independent.AppContextHolder.getHandler();
    }

    /**
     * @function 是否是debug
     */
    public static boolean isDebug(Context context) {
        // True when the FLAG_DEBUGGABLE bit is set in the given context's application flags; a
        // null context throws NullPointerException.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * @function 获取当前Activity
     */
    public static Activity getActivity() {
        return com.appsflyer.independent.AppContextHolder.getActivity();
    }

    /**
     * @function 是否是新的一天
     */
    public static boolean isNewDay() {
        return com.appsflyer.independent.AppContextHolder.isNewDay();
    }
}
