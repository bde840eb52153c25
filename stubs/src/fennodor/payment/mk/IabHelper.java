/*
 * Stand-in for the app-store (Myket / Cafebazaar) in-app billing helper, IabHelper, which is not
 * available to this build. It keeps the helper's calls and answers as an unpaid store would: setup
 * succeeds, an inventory query finds no purchases, and a purchase flow ends as not paid (the user
 * cancelled). A test may make purchase flows pay with setPurchasesPaid(true); paid purchases are
 * then owned until consumed, and inventory queries find them, as with the real store.
 */
package fennodor.payment.mk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IabHelper {

    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    private static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    private static final int IABHELPER_USER_CANCELLED = -1005;

    /** What the store holds for this user: SKU to unconsumed purchase, shared by all helpers. */
    private static final Map<String, Purchase> ownedPurchases = new LinkedHashMap<>();
    private static boolean purchasesPaid = false;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private boolean setupDone = false;
    private boolean disposed = false;
    private boolean asyncInProgress = false;
    private String asyncOperation = "";

    /**
     * No store connection is made, so the key the store would check signatures with is not used.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    /**
     * For tests only: true makes later purchase flows end as paid, false (the default) as
     * cancelled.
     */
    public static void setPurchasesPaid(boolean paid) {
        synchronized (ownedPurchases) {
            purchasesPaid = paid;
        }
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        setupDone = true;
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
        }
    }

    /**
     * The listener is called before this method returns, on the caller's thread. The library's
     * IabHelper runs the query on a background thread and posts the listener back to the calling
     * thread later.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        Inventory inventory;
        synchronized (ownedPurchases) {
            inventory = new Inventory(ownedPurchases);
        }
        flagEndAsync();
        if (listener != null) {
            listener.onQueryInventoryFinished(
                    new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
        }
    }

    /**
     * No store screen exists, so the flow ends here, before any activity result: not paid unless a
     * test has set otherwise. extraData comes back as the purchase's developer payload.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        IabResult result;
        Purchase purchase = null;
        synchronized (ownedPurchases) {
            if (!purchasesPaid) {
                result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
            } else if (sku == null) {
                result = new IabResult(IABHELPER_USER_CANCELLED, "No item to buy.");
            } else if (ownedPurchases.containsKey(sku)) {
                result = new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Item already owned: " + sku);
            } else {
                purchase = new Purchase(sku, "order-" + UUID.randomUUID(), UUID.randomUUID().toString(), extraData);
                ownedPurchases.put(sku, purchase);
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
            }
        }
        flagEndAsync();
        if (listener != null) listener.onIabPurchaseFinished(result, purchase);
    }

    /**
     * Purchase flows never wait for an activity result here, so no result is this helper's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Removes the purchase from what the store holds, so it can be bought again.
     */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        // The check, the removal and the listener call all happen before this method returns. The
        // library's IabHelper consumes on a background thread and calls the listener afterwards
        // through a handler.
        checkSetupDone("consume");
        flagStartAsync("consume");
        IabResult result;
        synchronized (ownedPurchases) {
            if (purchase != null && purchase.getSku() != null
                    && ownedPurchases.get(purchase.getSku()) == purchase) {
                ownedPurchases.remove(purchase.getSku());
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
            } else {
                result = new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned");
            }
        }
        flagEndAsync();
        if (listener != null) listener.onConsumeFinished(purchase, result);
    }

    public void flagEndAsync() {
        asyncInProgress = false;
        asyncOperation = "";
    }

    public void dispose() {
        setupDone = false;
        disposed = true;
        flagEndAsync();
    }

    private void flagStartAsync(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    private void checkSetupDone(String operation) {
        checkNotDisposed();
        if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    private void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }
}
