/*
 * Runnable that carries a sku with account and profile ids. BillingFacade posts it to the UI
 * thread, where it starts BillingManager's purchase flow with those three values.
 */
package billing;

final class LaunchTask implements Runnable {
    final String profileID;
    final String accountID;
    final String sku;

    LaunchTask(String sku, String accountID, String profileID) {
        this.sku = sku;
        this.accountID = accountID;
        this.profileID = profileID;
    }

    @Override // java.lang.Runnable
    public void run() {
        BillingManager.getInstance().launchPurchaseFlow(this.sku, this.accountID, this.profileID);
    }
}
