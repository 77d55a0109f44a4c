/*
 * Converts the outcome of an AdListener2 request into JSON text, logs it with Logger.v and then
 * sends it through SdkBridge.UnitySendMessage. onSuccess builds three fields: a true flag and both
 * version strings. onError builds three fields: a false flag, the error text and an empty string.
 * onResult forwards the JSON it is given unchanged.
 */
package ads5;

import org.json.JSONObject;

import services.AdListener2;
import codec.ByteDecoder;
import app.util.Logger;

class UnityCallbackListener implements AdListener2 {

    final SdkBridge sdkBridge;

    UnityCallbackListener(SdkBridge sdkBridge) {
        this.sdkBridge = sdkBridge;
    }

    @Override
    public void onSuccess(String minVersionInfo, String updateVersionInfo) {
        // The build, log and send steps all sit inside this try, and the catch does nothing, so
        // any exception skips the message without a trace.
        try {
            JSONObject callbackJson = new JSONObject();
            callbackJson.put(ByteDecoder.decode(new byte[]{}, ""), true);
            callbackJson.put(ByteDecoder.decode(new byte[]{}, ""), minVersionInfo);
            callbackJson.put(ByteDecoder.decode(new byte[]{}, ""), updateVersionInfo);
            String result = callbackJson.toString();
            Logger.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, "") + result);
            sdkBridge.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), result);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String error, String originalData) {
        // The catch here is also empty, so an error that cannot be built or sent is dropped
        // without notice.
        try {
            JSONObject errorJson = new JSONObject();
            errorJson.put(ByteDecoder.decode(new byte[]{}, ""), false);
            errorJson.put(ByteDecoder.decode(new byte[]{}, ""), error);
            errorJson.put(ByteDecoder.decode(new byte[]{}, ""), "");
            String result = errorJson.toString();
            Logger.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, "") + result);
            sdkBridge.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), result);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResult(JSONObject jsonResult) {
        Logger.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, "") + jsonResult.toString());
        // Unlike the other two callbacks, onResult has no try block, so exceptions here, including
        // one from a null jsonResult, reach the caller.
        sdkBridge.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), jsonResult.toString());
    }
}
