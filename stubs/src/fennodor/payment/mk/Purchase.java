/*
 * Stand-in for the app-store (Myket / Cafebazaar) in-app billing purchase record; see IabHelper.
 */
package fennodor.payment.mk;

public class Purchase {
    private final String sku;
    private final String orderId;
    private final String token;
    private final String developerPayload;

    Purchase(String sku, String orderId, String token, String developerPayload) {
        this.sku = sku;
        this.orderId = orderId;
        this.token = token;
        this.developerPayload = developerPayload;
    }

    public String getSku() { return sku; }

    public String getOrderId() { return orderId; }

    public String getToken() { return token; }

    /** The extra data given when the purchase flow was launched. */
    public String getDeveloperPayload() { return developerPayload; }
}
