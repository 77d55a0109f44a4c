/*
 * Static helpers that read device and app details, open store, link and mail intents, and hand
 * small tasks to the UI thread. Most calls use AppBootstrap.activity or App.instance as their
 * context, so that static state must be set before they run. The mode checks all depend on
 * isDisabled, which returns true, so isProductionMode and isTestMode both return false. Device
 * identifiers are gathered by polling: getAdjustAdid and waitForCachedId each retry up to 30 times
 * with 100 ms sleeps, so each can block its calling thread for about three seconds.
 */
package com.zalletro.retrain;

import app.util.AppUtils;
import app.util.Prefs;
import app.util.RootChecker;

import ads5.SdkBridge;

import app.model.KeyValue;
import app.model.LogUpload;

import codec.ByteDecoder;

import app.AppBootstrap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.google.gson.Gson;
import com.ut.device.UTDevice;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils {
    private static String TAG = ByteDecoder.decode(new byte[]{}, "");
    /**
     * The index of each entry equals its nibble value, so a value from 0 to 15 maps straight to
     * its lowercase hex digit.
     */
    protected static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Cached result of isFirstLaunch: null until the first call, after which the preference is not
     * read again in this process.
     */
    private static Boolean firstLaunchFlag = null;

    public static boolean isDevelopFlag() {
        return TextUtils.equals(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, ""));
    }

    public static boolean isProductionMode() {
        return !isDisabled() && !isDevelopFlag();
    }

    public static boolean hasServerCode() {
        return ServerConfig.serverCode.contains(ByteDecoder.decode(new byte[]{}, ""));
    }

    // Reads the stored flag once and clears it in the preferences when it was set
    public static Boolean isFirstLaunch() {
        if (CommonUtils.firstLaunchFlag == null) {
            CommonUtils.firstLaunchFlag = Prefs.getBoolean(App.instance, ByteDecoder.decode(new byte[]{}, ""), true);

            // Only a stored true is written back as false, so the next process start reads false
            // while this process keeps returning true.
            if (CommonUtils.firstLaunchFlag) {
                Prefs.putBoolean(App.instance, ByteDecoder.decode(new byte[]{}, ""), false);
            }
        }

        return CommonUtils.firstLaunchFlag;
    }

    public static void copyToClipboard(String text, String message) {
        try {
            ShareHelper.copyToClipboard(AppBootstrap.activity, text, message);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLocaleString() {
        return AppBootstrap.activity.getResources().getConfiguration().locale.toString();
    }

    /**
     * If the digest algorithm is unavailable, digest returns the input unchanged, and the raw
     * bytes are hex-encoded instead.
     */
    public static String digestBytesToHex(byte[] data) {
        return toHexString(digest(data));
    }

    public static String getNetworkTypeName() {
        return Prefs.getNetworkTypeName(AppBootstrap.activity);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(AppBootstrap.activity);
    }

    public static String getVersionName() {
        return ByteDecoder.decode(new byte[]{}, "");
    }

    /**
     * Uses the intent from AppUtils when it returns one; otherwise it builds an intent from a
     * decoded action and a URI made of decoded parts around packageName and targetInfo. Any
     * exception, such as no activity to handle it, is swallowed.
     */
    public static void openTargetWithPackage(String packageName, String targetInfo) {
        try {
            Intent target = AppUtils.buildMarketIntent(AppBootstrap.activity, packageName, targetInfo, false);

            if (target != null) {
                AppBootstrap.activity.startActivity(target);
            }
            else {
                AppBootstrap.activity.startActivity(new Intent(ByteDecoder.decode(new byte[]{}, ""), Uri.parse(ByteDecoder.decode(new byte[]{}, "") + packageName + ByteDecoder.decode(new byte[]{}, "") + targetInfo)));
            }
        }
        catch (Exception e) {
        }
    }

    public static void sendFeedbackEmail(Context context, String targetMail, int errorCode, String detail, String userId, String configInfo) {
        String version;
        String log;

        try {
            // A failed lookup leaves version empty, so the subject becomes the resource string
            // followed by a single space.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            version = "";
        }

        log = context.getString(2131886110);
        detail = detail + "\n\n";

        // The config line is added only for non-empty configInfo; the user id, device, OS,
        // package, version and locale lines are always appended after it.
        if (!TextUtils.isEmpty(configInfo)) {
            detail = detail + ByteDecoder.decode(new byte[]{}, "") + configInfo;
        }

        detail = detail + ByteDecoder.decode(new byte[]{}, "") + userId;

        detail = detail + ByteDecoder.decode(new byte[]{}, "") + Build.MANUFACTURER + " " + Build.MODEL;

        detail = detail + ByteDecoder.decode(new byte[]{}, "") + Build.VERSION.RELEASE;

        detail = detail + ByteDecoder.decode(new byte[]{}, "") + context.getPackageName();

        detail = detail + ByteDecoder.decode(new byte[]{}, "") + version;

        detail = detail + ByteDecoder.decode(new byte[]{}, "") + context.getResources().getConfiguration().locale.toString();

        detail = detail + "\n\n";

        Intent intent = new Intent(ByteDecoder.decode(new byte[]{}, ""));
        intent.setData(Uri.parse(ByteDecoder.decode(new byte[]{}, "") + Uri.encode(targetMail) + ByteDecoder.decode(new byte[]{}, "") + Uri.encode(log + " " + version) + ByteDecoder.decode(new byte[]{}, "") + Uri.encode(detail)));

        // The chooser opens only when some activity can handle the intent; otherwise a short toast
        // is shown and nothing is thrown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, ByteDecoder.decode(new byte[]{}, "")));
        }
        else {
            Toast.makeText(context, ByteDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each byte becomes two chars, high nibble first. For example, byte -1 widens to int -1, so
     * (val >>> 4) & 15 and val & 15 are both 15, giving "ff"; the mask drops the sign-extended
     * bits.
     */
    private static String toHexString(byte[] values) {
        char[] chars = new char[values.length * 2];
        int index = 0;
        int length = values.length;
        int i = 0;

        while (i < length) {
            int val = values[i];
            chars[index] = HEX_DIGITS[(val >>> 4) & 15]; //0x0f is 0-15
            chars[index + 1] = HEX_DIGITS[val & 15];
            index += 2;
            ++i;
        }

        return new String(chars);
    }

    /**
     * The string is turned into bytes with the platform default charset.
     */
    private static byte[] digest(String data) {
        return digest(data.getBytes());
    }

    /**
     * When the named algorithm is missing, the input array itself is returned in place of a
     * digest.
     */
    private static byte[] digest(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance(ByteDecoder.decode(new byte[]{}, ""));
            md.update(data);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return data;
        }
    }

    // Base64 of the digest of the app's signing certificate
    public static String hash() {
        Context context = AppBootstrap.activity;
        if( context == null ){
            return "";
        }
        PackageManager packagemanager = context.getPackageManager();
        String pkg = context.getPackageName();
        PackageInfo packageinfo = null;
        try {
            packageinfo = packagemanager.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first signature of the package is read.
        byte[] cert= packageinfo.signatures[0].toByteArray();
        ByteArrayInputStream input=new ByteArrayInputStream(cert);
        CertificateFactory cf=null;
        try {
            cf=CertificateFactory.getInstance(ByteDecoder.decode(new byte[]{}, ""));
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c=null;
        try {
            c=(X509Certificate)cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        // Stays null, and is returned as null, when the digest algorithm or the certificate
        // encoding throws.
        String encoded=null;
        try {
            MessageDigest md=MessageDigest.getInstance(ByteDecoder.decode(new byte[]{}, ""));
            byte[] certDigest=md.digest(c.getEncoded());
            encoded= Base64.encodeToString(certDigest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    //flag switch
    public static boolean isDisabled() {
        return true;
    }

    public static boolean isEmulator() {
        return Prefs.isEmulator();
    }

    public static boolean isProxy() {
        return Prefs.isProxy();
    }

    public static boolean isRoot() {
        return RootChecker.isRooted();
    }

    /**
     * True only when isDisabled is false and the develop flag holds; because isDisabled returns
     * true, this returns false.
     */
    public static boolean isTestMode() {
        if (CommonUtils.isDisabled()) {
            return false;
        }

        if (CommonUtils.isDevelopFlag()) {
            return true;
        }

        return false;
    }

    // Adjust id first, then the cached id, then the Android settings id
    public static String getDeviceId() {
        String adid = CommonUtils.getAdjustAdid();

        if (!TextUtils.isEmpty(adid)) {
            return adid;
        }

        String deviceId = CommonUtils.waitForCachedId();

        // A cached id equal to a decoded constant is treated like an empty one and falls through
        // to the Android id.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.equals(deviceId, ByteDecoder.decode(new byte[]{}, ""))) {
            return deviceId;
        }

        return CommonUtils.getAndroidId();
    }

    /**
     * Polls Adjust up to 30 times, 100 ms apart (about 3 s), and returns the first non-empty id,
     * or an empty string if none arrives. An interrupt stops the polling with one last direct
     * read.
     */
    public static String getAdjustAdid() {
        int i = 0;
        while (i < 30) {
            try {
                String adjustADID = Adjust.getAdid();
                if (!TextUtils.isEmpty(adjustADID)) {
                    return adjustADID;
                }
                Thread.sleep(100);
                i++;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return Adjust.getAdid();
            }
        }
        return "";
    }

    /**
     * Returns a decoded default when the settings value is empty or the lookup throws, for example
     * when no activity is set.
     */
    public static String getAndroidId() {
        try {
            String androidId = Settings.Secure.getString(AppBootstrap.activity.getContentResolver(), ByteDecoder.decode(new byte[]{}, ""));

            if (TextUtils.isEmpty(androidId)) {
                return ByteDecoder.decode(new byte[]{}, "");
            }

            return androidId;
        }
        catch (Exception e) {
            return ByteDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * Caches a single character: the last hex digit of the digest of the Android id. For example,
     * a digest ending in "a" gives "a", which is stored so later calls return it unchanged. An
     * empty digest returns empty and stores nothing.
     */
    public static String getDeviceIdSuffix() {
        String savecid = Prefs.getString(App.instance, ByteDecoder.decode(new byte[]{}, ""), "");

        if (TextUtils.isEmpty(savecid)) {
            String androidid = CommonUtils.getAndroidId();
            String hex = CommonUtils.digestStringToHex(androidid);

            if (TextUtils.isEmpty(hex)) {
                return "";
            }

            hex = hex.substring(hex.length() - 1).toLowerCase();
            Prefs.putString(App.instance, ByteDecoder.decode(new byte[]{}, ""), hex);

            return hex;
        }

        return savecid;
    }

    public static String getManufacturer() {
        return Prefs.sanitize(Build.MANUFACTURER);
    }

    public static String getModel() {
        return Prefs.sanitize(Build.MODEL);
    }

    private static String getCachedId() {
        return Prefs.getString(App.instance, ByteDecoder.decode(new byte[]{}, ""), "");
    }

    public static int getVersion() {
        return 4;
    }

    public static String channel() {
        return "";
    }

    /**
     * Uses the same 30 × 100 ms polling as getAdjustAdid, here on the cached id preference; it
     * returns empty after about 3 s with no value.
     */
    public static String waitForCachedId() {
        int i;
        for (i = 0; i < 30; i++) {
            try {
                String savecid = CommonUtils.getCachedId();

                if (!TextUtils.isEmpty(savecid)) {
                    return savecid;
                }

                Thread.sleep(100);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
                return CommonUtils.getCachedId();
            }
        }

        return "";
    }

    private static String getSettingsId() {
        return CommonUtils.getAndroidId();
    }

    /**
     * With a server code, only the Adjust id and the settings id are written; otherwise the cached
     * id and utdid are added as well. Both paths poll Adjust, and the second also polls the cached
     * id, so it can block for about 6 s. Any exception returns null rather than JSON.
     */
    public static String getDeviceInfoJson() {
        try {
            JSONObject obj = new JSONObject();
            String adid = CommonUtils.getAdjustAdid();
            String settingsId = CommonUtils.getSettingsId();

            if (CommonUtils.hasServerCode()) {
                obj.put(ByteDecoder.decode(new byte[]{}, ""), adid);
                obj.put(ByteDecoder.decode(new byte[]{}, ""), settingsId);
            }
            else {
                String cacheId = CommonUtils.waitForCachedId();
                String utdid = CommonUtils.getUtdid();

                obj.put(ByteDecoder.decode(new byte[]{}, ""), cacheId);
                obj.put(ByteDecoder.decode(new byte[]{}, ""), settingsId);
                obj.put(ByteDecoder.decode(new byte[]{}, ""), adid);
                obj.put(ByteDecoder.decode(new byte[]{}, ""), utdid);
            }

            return obj.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a JSON object of objects and keeps, for each outer key, one decoded inner field. The
     * map is forwarded to SdkBridge only when it has at least one key. A null inner object or a
     * parse error lands in the catch, which logs and drops the whole map.
     */
    public static void setTrackEventTokenMap(String json) {
        try {
            HashMap map = new HashMap();
            Map<String, Map<String, String>> events = App.getGson().fromJson(json, new StringMapTypeToken().getType());

            if (events != null && !events.isEmpty()) {
                for (Map.Entry<String, Map<String, String>> event : events.entrySet()) {
                    map.put(event.getKey(), event.getValue().get(ByteDecoder.decode(new byte[]{}, "")));
                }

                if (!map.isEmpty()) {
                    SdkBridge.getInstance().setTrackEventTokenMap(map);
                }
            }
        }
        catch (Exception e) {
            Log.e(CommonUtils.TAG, ByteDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Same fallback pattern as openTargetWithPackage: the AppUtils intent if present, else an
     * intent built from decoded parts and packageName, with every exception swallowed.
     */
    public static void openStorePage(String packageName) {
        try {
            Intent intent = AppUtils.buildDetailIntent(AppBootstrap.activity, packageName, false);

            if (intent != null) {
                AppBootstrap.activity.startActivity(intent);
            }
            else {
                AppBootstrap.activity.startActivity(new Intent(ByteDecoder.decode(new byte[]{}, ""), Uri.parse(ByteDecoder.decode(new byte[]{}, "") + packageName)));
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * A URL that no activity can handle, or a missing activity, only prints a stack trace.
     */
    public static void openUrl(String url) {
        try {
            Intent intent = new Intent(ByteDecoder.decode(new byte[]{}, ""), Uri.parse(url));
            AppBootstrap.activity.startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String digestStringToHex(String data) {
        return digestBytesToHex(data.getBytes());
    }

    public static Boolean isAppInstalled(String packageName) {
        return AppUtils.isPackageInstalled(AppBootstrap.activity, packageName);
    }

    public static void showMessageOnUi(String msg) {
        AppBootstrap.activity.runOnUiThread(new ToastTask(msg));
    }

    /**
     * These helpers parse their JSON on the calling thread and then post a task to the activity's
     * UI thread; bad JSON throws to the caller because nothing catches it.
     */
    public static void logEventOnUi(String event) {
        LogUpload upload = AppBootstrap.GSON.fromJson(event, LogUpload.class);
        AppBootstrap.activity.runOnUiThread(new LogEventTask(upload));
    }

    public static void shareOnUi(String shareData) {
        KeyValue share = new Gson().fromJson(shareData, KeyValue.class);
        AppBootstrap.activity.runOnUiThread(new ShareTextTask(share));
    }

    public static void openAppOnUi(String packageName) {
        AppBootstrap.activity.runOnUiThread(new OpenAppTask(packageName));
    }
}
