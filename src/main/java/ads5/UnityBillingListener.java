/*
 * Reports billing results to Unity through the static UnityPlayerActivity.UnitySendMessage. A
 * completed in-app purchase becomes a JSON object holding the product id, the purchase token and
 * the app package name from SdkBridge.context. Purchase result codes are sent as decimal text, and
 * subscription tokens are sent unchanged.
 */
package ads5;

import billing.BillingListener;
import com.zalletro.retrain.UnityPlayerActivity;

import org.json.JSONObject;

import codec.ByteDecoder;

class UnityBillingListener implements BillingListener {

    final SdkBridge sdkBridge;

    UnityBillingListener(SdkBridge sdkBridge) {
        this.sdkBridge = sdkBridge;
    }

    @Override
    public void onBillingIapPurchased(String productId, String token) {
        JSONObject skuInfo = new JSONObject();
        // Building and sending happen inside one try block, so a failure at any put or at the send
        // is printed and no message goes out for that purchase.
        try {
            skuInfo.put(ByteDecoder.decode(new byte[]{}, ""), productId);
            skuInfo.put(ByteDecoder.decode(new byte[]{}, ""), token);
            skuInfo.put(ByteDecoder.decode(new byte[]{}, ""), sdkBridge.context.getPackageName());
            UnityPlayerActivity.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), skuInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBillingPurchasesResult(int responseCode) {
        UnityPlayerActivity.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), "" + responseCode);
    }

    @Override
    public void onBillingSubscribePurchased(String subscriptionToken) {
        UnityPlayerActivity.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), subscriptionToken);
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {
    }
}
