/*
 * Holds static configuration strings and simple checks over them: whether the current id equals
 * the expected one, whether consent is on, whether the consent mode matches a fixed value, and
 * whether the running app's package matches. The string fields are public and non-final, so other
 * code can reassign them and change what the checks return.
 */
package analytics2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import codec.StringDecoder;

public class SdkConfig {

    public static String packageName = StringDecoder.decode(new byte[]{}, "");
    public static String expectedId = StringDecoder.decode(new byte[]{}, "");
    public static String currentId = StringDecoder.decode(new byte[]{}, "");
    public static String consentMode = StringDecoder.decode(new byte[]{}, "");
    public static String consentExpected = StringDecoder.decode(new byte[]{}, "");
    public static String consentStatus = StringDecoder.decode(new byte[]{}, "");

    public static boolean isIdMatched() {
        return TextUtils.equals(currentId, expectedId);
    }

    public static boolean isConsentEnabled() {
        // Below API level 21 consent is reported as off, whatever the strings hold.
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        return TextUtils.equals(consentStatus, consentExpected);
    }

    public static boolean isModeAll() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), consentMode);
    }

    public static boolean isPackageMatched(Context context) {
        // The context must be non-null; it compares the stored name with the running app's package
        // name.
        return TextUtils.equals(packageName, context.getPackageName());
    }

    public static boolean isEnabled() {
        // Returns true without consulting any field.
        return true;
    }

    public static final String defaultValue = StringDecoder.decode(new byte[]{}, "");

    public static String getSdkName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    private static String cachedKey = StringDecoder.decode(new byte[]{}, "");
}
