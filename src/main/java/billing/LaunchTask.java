package billing;

final class LaunchTask implements Runnable {
    final String extra;
    final String oldSku;
    final String sku;

    LaunchTask(String sku, String oldSku, String extra) {
        this.sku = sku;
        this.oldSku = oldSku;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public void run() {
        BillingManager.getInstance().launchPurchaseFlow(this.sku, this.oldSku, this.extra);
    }
}
