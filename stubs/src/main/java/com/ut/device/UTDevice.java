// Stands in for Alibaba's UTDID device id (com.ut.device.UTDevice), which is not here: the id is the
// first 18 bytes of the SHA-256 of ANDROID_ID and the package name, in Base64 (24 characters).
package com.ut.device;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UTDevice {
    public static String getUtdid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((androidId + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, 0, 18, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
