package billing;

/**
 * Billing events that BillingManager sends to the app through AppState.eventListener.
 */
public interface BillingListener {
    void onBillingQueryItemDetailsFinished();
    void onBillingIapPurchased(final String productId, String purchaseToken);
    void onBillingSubscribePurchased(final String purchaseToken);
    void onBillingPurchasesResult(int responseCode);
}
