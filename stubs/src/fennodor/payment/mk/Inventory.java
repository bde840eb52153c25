/*
 * Stand-in for the app-store (Myket / Cafebazaar) in-app billing inventory; see IabHelper.
 */
package fennodor.payment.mk;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> owned) {
        purchases = new HashMap<>(owned);
    }

    /** The owned, unconsumed purchase of this SKU, or null. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
