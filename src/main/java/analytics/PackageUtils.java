/*
 * Reads facts about the running app and device: the installed package's APK zip comment, package
 * info, version code and name, debuggable flag, OS release and default language. Each helper works
 * from the given Context or from static Build and Locale values. The APK-comment, package-info and
 * version-code helpers catch their failures and return a default instead of throwing.
 */
package analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

import codec.StringDecoder;

class PackageUtils {

    public static String getApkComment(Context context) {
        // Kept as the result when the SDK is below KitKat or opening the APK fails.
        String comment = StringDecoder.decode(new byte[]{}, "");
        File apkFile = new File(context.getPackageCodePath());
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ZipFile zipFile = new ZipFile(apkFile);
                comment = zipFile.getComment();
                zipFile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return comment;
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The long code is turned into text and parsed as an int, so a code above
                // 2147483647, such as 3000000000, throws here and leaves 0.
                versionCode = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
            } else {
                versionCode = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
            }

        } catch (Exception e) {
        }
        // Also 0 when getPackageInfo returns null, since the resulting exception is caught above.
        return versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
