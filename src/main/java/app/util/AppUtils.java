/*
 * Collects static helpers for package lookups, store-app intents, hex hashing, connectivity checks
 * and stream reading. Two static initializers run at class load. The first decodes the market
 * package name and the two URI prefixes. The second creates one MessageDigest that all hashing
 * methods share, feeding input and then finishing it. Each intent builder can first require
 * isNetworkAvailable, returning null when offline. It then builds an Intent from a decoded action
 * and a prefix-plus-package URI, and pins it to the market app's activity when that app resolves
 * it. The two safe-start methods accept those possibly-null intents and swallow launch failures.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.zalletro.retrain.App;

import codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AppUtils {
    /**
     * Set to decoded values in the first static block below. marketPackageName is what
     * isMarketInstalled and every intent builder compare resolved activities against.
     */
    private static String marketPackageName = "";
    public static String marketUriPrefix = "";
    private static String detailUriPrefix = "";

    /**
     * 获得包的context
     * 
     */
    public static Context getPackageContext(Context context, String packageName) {
        // Any of the three caught exceptions, for example an unknown package name, leaves this
        // null, so callers must null-check the result.
        Context pkgContext = null;
        try {
            pkgContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        }
        catch (NullPointerException e) {
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        catch (Resources.NotFoundException e) {
        }
        return pkgContext;
    }

    public static long getFirstInstallTime(Context context, String pkgname) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgname, 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package that is not installed yields 0 rather than an exception, so 0 here means
            // "missing", not a real install time.
            return 0L;
        }
        return packageInfo.firstInstallTime;
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (context == null) {
            return false;
        }
        // Null or empty names short-circuit to false before the PackageManager is asked.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            // Only whether this throws matters; the returned PackageInfo is discarded.
            context.getPackageManager().getPackageInfo(pkgName, 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static Intent getMarketIntent(Context ctx, String pkgName) {
        // Always requests the network check, so this returns null when isNetworkAvailable is
        // false.
        return buildMarketIntent(ctx, pkgName, true);
    }

    /**
     * Maps a 4-bit value from 0 to 15 to its lowercase hex character, for appendHexByte.
     */
    protected static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Shared by hashFile, hashString and hashBytes; it stays null if the algorithm lookup in the
     * static block throws.
     */
    protected static MessageDigest digest = null;

    static {
        marketPackageName = ByteDecoder.decode(new byte[] {}, "");
        marketUriPrefix = ByteDecoder.decode(new byte[] {}, "");
        detailUriPrefix = ByteDecoder.decode(new byte[] {}, "");

    }

    static {
        try {
            // The algorithm name is decoded at class load; NoSuchAlgorithmException is only
            // printed, not rethrown.
            digest = MessageDigest.getInstance(ByteDecoder.decode(new byte[] {}, ""));
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String hashFile(File file) throws IOException {
        // The stream is opened before the try, so a missing file throws FileNotFoundException to
        // the caller without touching the shared digest.
        FileInputStream in = new FileInputStream(file);
        byte[] buff = new byte[1024];
        int n;
        try {
            // Reads in 1024-byte chunks and feeds only the n bytes actually read. A return of -1
            // at end of stream ends the loop.
            while ((n = in.read(buff)) > 0) {
                digest.update(buff, 0, n);
            }
        }
        catch (IOException e) {
            // Clears the partial input so the next call on the shared digest does not mix in bytes
            // from this failed file.
            digest.reset();
            throw e;
        }
        finally {
            in.close();
        }

        // digest() returns the hash and also resets the digest, leaving it ready for the next
        // call.
        byte[] hash = digest.digest();
        return toHexString(hash);
    }

    public static String hashString(String s) {
        // getBytes uses the platform default charset, so the same text can hash differently where
        // the default differs.
        byte[] bytes = s.getBytes();
        return hashBytes(bytes);
    }

    private static String toHexString(byte[] b) {
        return bytesToHex(b, 0, b.length);
    }

    private static String bytesToHex(byte[] buf, int offset, int length) {
        // Capacity is exactly two hex characters per input byte.
        StringBuffer hexBuf = new StringBuffer(length * 2);

        // last is exclusive, so the loop covers indexes offset through offset + length - 1.
        // toHexString passes 0 and the full array length.
        int last = offset + length;
        for (int i = offset; i < last; ++i) {
            appendHexByte(buf[i], hexBuf);
        }
        return hexBuf.toString();
    }

    private static void appendHexByte(byte b, StringBuffer hexBuf) {
        // The mask is applied before the shift to avoid sign extension. For b = -1 (0xff), b &
        // 0xf0 is 0xf0, which shifts to 15 and gives 'f'. Shifting b directly would give a
        // negative index.
        hexBuf.append(hexDigits[(b & 0xf0) >> 4]);
        hexBuf.append(hexDigits[b & 0x0f]);
    }

    public static String hashBytes(byte[] data) {
        // All bytes go in at once and the digest is then finished and reset; a digest of n bytes
        // becomes 2n hex characters.
        digest.update(data);
        byte[] hash = digest.digest();
        return toHexString(hash);
    }

    /**
     * Convenience method to reduce a handful of lines to one.
     * 
     * @param act
     *            Activity context for Intent
     * @param i
     *            Intent to start (this will be null-checked)
     * @param code
     *            Request code for startActivityForResult() method
     */
    public static void startActivityForResultSafely(Activity act, Intent i, int code) {
        // A null intent is silently ignored, so builders that return null when offline can be
        // passed straight in.
        if (null == i) {
            return;
        }

        try {
            // Any exception, such as no activity matching the intent, is swallowed, so the caller
            // gets no signal that nothing started.
            act.startActivityForResult(i, code);
        }
        catch (Exception e) {
        }
    }

    /**
     * Compares the hex digest of the payload with the given value.
     * 
     * @param payload
     *            Text to hash
     * @param signature
     *            Expected hex digest
     * @return True if the digest of the payload equals the signature
     */
    public static boolean verifyHash(String payload, String signature) {
        String result = hashString(payload);
        // The comparison is exact and case-sensitive, so the signature must be in the same
        // lowercase hex that toHexString produces.
        if (result.equals(signature)) {
            return true;
        }
        return false;
    }

    public static boolean isMarketInstalled(Context context) {
        return isPackageInstalled(context, marketPackageName);
    }

    /**
     * This overload appends a caller-supplied meta value; the three-argument overload builds a
     * referrer token from this app's package instead.
     */
    public static Intent buildMarketIntent(Context ctx, String pkgName, String meta, boolean checkNetwork) {
        if (checkNetwork && (!isNetworkAvailable(ctx))) {
            return null;
        }
        String uri = null;
        // An empty pkgName, or this app's own package, falls back to the bare package with no
        // separator or suffix.
        if (TextUtils.isEmpty(pkgName) || TextUtils.equals(pkgName, ctx.getPackageName())) {
            uri = ctx.getPackageName();
        } else {
            uri = pkgName + ByteDecoder.decode(new byte[] {}, "") + meta;
        }
        Intent i = new Intent(ByteDecoder.decode(new byte[] {}, ""), Uri.parse(marketUriPrefix + uri));
        i.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        // If the market package is among the resolved activities, the intent is pinned to that
        // component. Otherwise it stays implicit, and any matching handler may receive it.
        List<ResolveInfo> infos = ctx.getPackageManager().queryIntentActivities(i, 0);
        for (ResolveInfo info : infos) {
            ActivityInfo ai = info.activityInfo;
            if (TextUtils.equals(ai.applicationInfo.packageName, marketPackageName)) {
                ComponentName cn = new ComponentName(ai.applicationInfo.packageName, ai.name);
                i.setComponent(cn);
                break;
            }
        }
        return i;
    }

    public static Intent buildMarketIntent(Context ctx, String pkgName, boolean checkNetwork) {
        if (checkNetwork && (!isNetworkAvailable(ctx))) {
            return null;
        }

        // Builds a referrer token from this app's package: drop the first four characters when the
        // name is longer than four, then replace dots with underscores. For example, "com.foo.bar"
        // becomes "foo.bar", then "foo_bar".
        String referPackage = ctx.getPackageName();
        if (referPackage.length() > 4) {
            referPackage = referPackage.substring(4, referPackage.length());
        }
        referPackage = referPackage.replace('.', '_');
        String uri = null;
        if (TextUtils.isEmpty(pkgName) || TextUtils.equals(pkgName, ctx.getPackageName())) {
            uri = ctx.getPackageName();
        } else {
            uri = pkgName + ByteDecoder.decode(new byte[] {}, "") + referPackage;
            // A non-empty invite code is appended after a second decoded separator. An empty code
            // leaves the URI ending at the referrer token.
            String inviteCode = App.INVITE_CODE;
            if (!TextUtils.isEmpty(inviteCode)) {
                uri = uri + ByteDecoder.decode(new byte[] {}, "") + inviteCode;
            }
        }
        Intent i = new Intent(ByteDecoder.decode(new byte[] {}, ""), Uri.parse(marketUriPrefix + uri));
        i.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        List<ResolveInfo> infos = ctx.getPackageManager().queryIntentActivities(i, 0);
        for (ResolveInfo info : infos) {
            ActivityInfo ai = info.activityInfo;
            if (TextUtils.equals(ai.applicationInfo.packageName, marketPackageName)) {
                ComponentName cn = new ComponentName(ai.applicationInfo.packageName, ai.name);
                i.setComponent(cn);
                break;
            }
        }
        return i;
    }

    public static Intent buildDetailIntent(Context ctx, String pkgName, boolean checkNetwork) {
        if (checkNetwork && (!isNetworkAvailable(ctx))) {
            return null;
        }
        // Unlike the market builders, pkgName is appended as-is with no empty-name fallback, so a
        // null value becomes the text "null" in the URI.
        Intent i = new Intent(ByteDecoder.decode(new byte[] {}, ""), Uri.parse(detailUriPrefix + pkgName));
        i.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        List<ResolveInfo> infos = ctx.getPackageManager().queryIntentActivities(i, 0);
        for (ResolveInfo info : infos) {
            ActivityInfo ai = info.activityInfo;
            if (TextUtils.equals(ai.applicationInfo.packageName, marketPackageName)) {
                ComponentName cn = new ComponentName(ai.applicationInfo.packageName, ai.name);
                i.setComponent(cn);
                break;
            }
        }
        return i;
    }

    public static void startActivitySafely(Context context, Intent i) {
        // Null intents and launch exceptions are both silently ignored.
        if (i == null) {
            return;
        }
        try {
            context.startActivity(i);
        }
        catch (Exception e) {
        }
    }

    /**
     * Tests network connectivity
     * 
     * @param context
     *            Application context
     * @return True if we believe the device is online
     */
    public static boolean isNetworkConnected(Context context) {
        // Before Lollipop, only the Wi-Fi and mobile entries are consulted; the first two branches
        // return true whenever either one reports connected.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(ByteDecoder.decode(new byte[] {}, ""));
            if (connectivity != null) {
                final NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                final NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifi != null && wifi.isConnected()) {
                    return true;
                } else if (mobile != null && mobile.isConnected()) {
                    return true;
                } else if (wifi != null && wifi.isConnected() && mobile.isConnected()) {
                    return true;
                } else if (wifi != null && wifi.isConnected() && !mobile.isConnected()) {
                    return true;
                } else if (wifi == null || !wifi.isConnected()) {
                    return mobile != null && mobile.isConnected();
                }
            }
        } else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(ByteDecoder.decode(new byte[] {}, ""));
            if (cm != null) {
                // From Lollipop on, this returns true as soon as any network reports connected,
                // whatever its type.
                final Network[] networks = cm.getAllNetworks();
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < networks.length; i++) {
                    final NetworkInfo networkInfo = cm.getNetworkInfo(networks[i]);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkAvailable(final Context context) {
        // Stricter than isNetworkConnected: it needs an available active network, and then some
        // connected network. On Lollipop and later, that network must not be a VPN.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ByteDecoder.decode(new byte[] {}, ""));
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (null == activeNetworkInfo) {
            return false;
        }

        if (!activeNetworkInfo.isAvailable()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (null != networkInfo) {
                    // Excluding VPN means a VPN interface alone does not count as connectivity.
                    if (networkInfo.getType() != ConnectivityManager.TYPE_VPN && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        } else {
            // Older devices accept any connected entry; a null array counts as offline.
            final NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (null == networkInfos) {
                return false;
            }
            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the whole stream as default-charset text in 1024-character chunks. Returns null on an
     * I/O error and an empty string for an empty stream.
     */
    public static String readStream(InputStream inputStream) {
        int n;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        char[] buffer = new char[1024];
        StringBuilder result = new StringBuilder("");
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while ((n = bufferedReader.read(buffer)) > 0) {
                result.append(buffer, 0, n);
            }

        }
        catch (IOException e) {
            return null;
        }
        finally {
            try {
                // Closing the BufferedReader also closes the wrapped reader and the caller's
                // stream; errors while closing are ignored.
                bufferedReader.close();
                inputStreamReader.close();
            }
            catch (IOException e) {
            }
        }
        return result.toString();
    }
}
