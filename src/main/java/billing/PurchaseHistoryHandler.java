/*
 * Turns a purchase-history reply into the same PurchasesResult shape that the refresh path
 * produces, so the controller's handleQueryResult treats history like current purchases. On
 * response code 0, each history record is rebuilt as a Purchase from its original JSON and
 * signature. Other codes are only logged with their code and debug message. Any Exception is
 * caught and printed and never passed back to the billing library, including one raised by a
 * Purchase built from bad JSON or by handleQueryResult.
 */
package billing;

import android.util.Log;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import java.util.ArrayList;
import java.util.List;
import codec.StringDecoder;

class PurchaseHistoryHandler implements PurchaseHistoryResponseListener {
    final QueryPurchaseHistoryTask owner;

    PurchaseHistoryHandler(QueryPurchaseHistoryTask queryPurchaseHistoryTask) {
        this.owner = queryPurchaseHistoryTask;
    }

    @Override // com.android.billingclient.api.PurchaseHistoryResponseListener
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
        try {
            if (billingResult.getResponseCode() == 0) {
                List<Purchase> purchases = new ArrayList<>();
                // If the records list is null on success, the loop throws and execution ends in
                // the catch block, so handleQueryResult is not called.
                for (PurchaseHistoryRecord record : records) {
                    purchases.add(new Purchase(record.getOriginalJson(), record.getSignature()));
                }
                // The original billingResult is reused, so handleQueryResult sees response code 0
                // with the rebuilt list.
                Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(billingResult, purchases);
                DebugLog.debug(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + billingResult + StringDecoder.decode(new byte[]{},"") + purchasesResult.getPurchasesList());
                this.owner.controller.handleQueryResult(purchasesResult);
                return;
            }
            Log.d(StringDecoder.decode(new byte[]{},""), String.format(StringDecoder.decode(new byte[]{},""), billingResult.getResponseCode(), billingResult.getDebugMessage()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
