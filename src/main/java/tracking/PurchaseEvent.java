package tracking;

/**
 * A purchase as billing describes it for tracking: the platform and the SKU.
 */
public class PurchaseEvent {
    public String platform;
    public String sku;
}
