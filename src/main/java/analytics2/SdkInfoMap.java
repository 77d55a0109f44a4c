/*
 * A HashMap created with one decoded string pair plus the Adjust SDK version under a decoded key.
 */
package analytics2;

import com.adjust.sdk.Adjust;

import java.util.HashMap;

import codec.StringDecoder;

final class SdkInfoMap extends HashMap<String, Object> {
    SdkInfoMap() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), Adjust.getSdkVersion());
    }
}
