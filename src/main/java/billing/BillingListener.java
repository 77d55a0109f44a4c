package billing;

public interface BillingListener {
    void onBillingQueryItemDetailsFinished();
    void onBillingIapPurchased(final String _productId, String sku);
    void onBillingSubscribePurchased(final String _productId);
    void onBillingPurchasesResult(int responseCode);
}
