/*
 * Presents a dialog-sized screen where the user pays for a chosen subscription from stored credit,
 * through a web payment page, or through in-app billing, and reports the outcome to the caller as
 * an activity result. Intent extras supply the subscription id, price, credit and sku, and
 * setupViews wires the controls. In billing mode, setupViews also fetches a public key from the
 * server, and the answer to that request creates the billing helper. A completed purchase, whether
 * found in inventory or returned by the purchase flow, goes to verifyPurchase, which asks the
 * server to confirm it, consumes it on success and finishes with the server's subscription id. The
 * isResumed flag is set in onResume and cleared in onPause, and it keeps asynchronous callbacks
 * from showing messages or dialogs while the screen is not in the foreground.
 */
package com.welnonex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldaria.MainActivity;
import com.dorririx.ConfigClass;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.ApiRequest;
import unnamed.AppHolder;
import unnamed.AppResources;
import unnamed.BillingHelper;
import unnamed.BillingResult;
import unnamed.Inventory;
import unnamed.JsonResponseListener;
import unnamed.MessageDialog;
import unnamed.MessageUtils;
import unnamed.NumberFormatter;
import unnamed.Purchase;
import unnamed.RequestParams;

public class SubscriptionPayment extends Activity {
    String publicKey = "";
    /**
     * Counts failed verification requests for the whole life of the activity and is never reset,
     * so once the limit is reached every later failure goes straight to the error dialog.
     */
    int errorCount = 0;
    BillingHelper billingHelper;
    /**
     * Passed with each purchase flow so that the billing helper can match the returning activity
     * result in onActivityResult.
     */
    private int requestCode = 112233;
    String subscriptionId = "";
    String sku = "";
    ApiRequest apiRequest;
    long userCredit = 0;
    long price = 0;
    /**
     * Amount left to pay after optional credit, recomputed by updatePriceText; it goes negative
     * when credit exceeds the price.
     */
    long payablePrice;
    CheckBox creditCheckBox;
    Button payButton;
    /**
     * Gates the messages and dialogs raised from asynchronous callbacks, so none appear after
     * onPause.
     */
    boolean isResumed = false;
    private SecureRandom random = new SecureRandom();
    /**
     * Purchase whose verification used up its retries, kept so that the error dialog's confirm
     * button can send it again.
     */
    Purchase pendingPurchase = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.subscription_payment);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (ConfigClass.isTablet(getApplicationContext())) {
            // Dialog width as a share of the screen: on a display 1080 pixels wide, a tablet gets
            // 756 pixels and a phone 972.
            params.width = (int) ((width * 0.7));
        } else {
            params.width = (int) ((width * 0.9));
        }
        getWindow().setAttributes(params);
        this.setFinishOnTouchOutside(true);
        if (getIntent() != null) {
            subscriptionId = getIntent().getStringExtra("subscription_id");
            // A negative credit is clamped to zero, so price minus credit can never exceed the
            // price.
            userCredit = getIntent().getLongExtra("userCredit", 0) < 0 ? 0 : getIntent().getLongExtra("userCredit", 0);
            price = getIntent().getLongExtra("price", 0);
            sku = getIntent().getStringExtra("sku");
            setupViews();
        } else {
            finish();
        }
    }

    /**
     * Picks up a purchase of this sku the account already owns and sends it for server
     * verification; a failed query is only logged.
     */
    BillingHelper.InventoryListener inventoryListener = new BillingHelper.InventoryListener() {
        @Override
        public void onInventoryLoaded(BillingResult result, Inventory inventory) {
            if (result.isFailure()) {
                Log.e("IAP", result.getMessage());
            } else {
                Purchase purchase = inventory.getPurchase(sku);
                if (purchase != null) {
                    verifyPurchase(purchase);
                }
            }
        }
    };
    /**
     * Consumption runs only after the server has accepted a purchase, and its outcome is only
     * logged.
     */
    BillingHelper.ConsumeListener consumeListener = new BillingHelper.ConsumeListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, BillingResult result) {
            if (result.isFailure()) {
                Log.d("IAP", "consume fail");
            } else {
                Log.d("IAP", "consume used");
            }
        }
    };
    /**
     * Holds the latest value from generatePayload; a finished purchase is verified only if it
     * carries back this exact string.
     */
    private String developerPayload = "";
    BillingHelper.PurchaseListener purchaseListener = new BillingHelper.PurchaseListener() {
        @Override
        public void onPurchaseFinished(BillingResult result, Purchase purchase) {
            // Failure is reported only while the screen is in the foreground, and the payload
            // check ties a successful result to the flow launched from this screen.
            if (result.isFailure() && isResumed) {
                Log.d("IAP", "Error purchasing: " + result);
                MessageUtils.showMessage(SubscriptionPayment.this, "خرید با شکست مواجه شد !", AppResources.color.red, 0, AppResources.drawable.fail);
            } else if (purchase != null && purchase.getDeveloperPayload().equals(developerPayload)) {
                verifyPurchase(purchase);
                Log.d("IAP", "success purchasing: " + result);
            }
        }
    };

    private void setupViews() {
        TextView userCreditText = (TextView) findViewById(AppResources.id.userCreditText);
        TextView cancel = (TextView) findViewById(AppResources.id.cancel);
        LinearLayout checkBoxArea = (LinearLayout) findViewById(AppResources.id.checkBoxArea);
        TextView creditCheckBoxText = (TextView) findViewById(AppResources.id.creditCheckboxText);
        payButton = (Button) findViewById(AppResources.id.payBtn);
        creditCheckBox = (CheckBox) findViewById(AppResources.id.creditCheckbox);
        userCreditText.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        cancel.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        creditCheckBoxText.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        payButton.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        userCreditText.setText("مبلغ طرح انتخابی " + NumberFormatter.format(String.valueOf(price)));
        payButton.setText(String.format("پرداخت نهایی : %s", NumberFormatter.format(String.valueOf(price).replace(".0", ""))));
        // In billing mode credit is always applied: the checkbox is hidden and checked.
        // updatePriceText is called directly because the change listener is attached further down,
        // so setChecked does not trigger it here.
        if (ConfigClass.useInAppBilling(getApplicationContext())) {
            creditCheckBox.setVisibility(View.GONE);
            creditCheckBoxText.setText(" اعتبار شما(" + NumberFormatter.format(String.valueOf(userCredit)) + ")");
            creditCheckBox.setChecked(true);
            updatePriceText();

        } else {
            creditCheckBox.setVisibility(View.VISIBLE);
            creditCheckBoxText.setText("استفاده از اعتبار(" + NumberFormatter.format(String.valueOf(userCredit)) + ")");
        }
        // Tapping anywhere in the area toggles the checkbox, which fires the change listener and
        // refreshes the price.
        checkBoxArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (creditCheckBox.isChecked()) {
                    creditCheckBox.setChecked(false);
                } else {
                    creditCheckBox.setChecked(true);
                }
            }
        });
        creditCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePriceText();
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with price 50000 and credit 20000, a checked box still leads to
                // startPayment. With credit 60000 the whole price is covered, and finishWithCredit
                // returns at once without any payment.
                if (creditCheckBox.isChecked()) {
                    if (price > userCredit) {
                        startPayment(getApplicationContext());
                    } else {
                        finishWithCredit();
                    }
                } else {
                    startPayment(getApplicationContext());
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the billing chain: the key request creates the helper when it answers, and the
        // inventory check looks for purchases still waiting to be verified.
        if (ConfigClass.useInAppBilling(this)) {
            fetchPublicKey();
            queryInventory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and nulling the helper lets onActivityResult ignore any result that arrives
        // after destruction.
        if (billingHelper != null) {
            billingHelper.dispose();
        }
        billingHelper = null;
    }

    private void finishWithCredit() {
        // With an empty subscription id nothing happens and the screen stays open; unlike the
        // result from verifyPurchase, this one carries useCredit set to true.
        if (!subscriptionId.equals("")) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ActivateResult", true);
            resultIntent.putExtra("isCompany", false);
            resultIntent.putExtra("useCredit", true);
            resultIntent.putExtra("subscriptionId", subscriptionId);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    private void startPayment(Context context) {
        // Billing is used only when credit does not cover the price; otherwise, or when billing is
        // off, the web payment page takes over.
        if (ConfigClass.useInAppBilling(getApplicationContext()) && price > userCredit) {
            launchPurchaseFlow(sku);
        } else {
            openPaymentPage(getApplicationContext());
        }
    }

    public void openPaymentPage(Context context) {
        try {
            String url;
            if (!ConfigClass.useInAppBilling(getApplicationContext())) {
                // The web page receives the user token and whether to use credit; in billing mode
                // use_credit is always 1, matching the always-checked box.
                url = "https://store.example/subscription/add?token=" + RequestParams.getUserToken(context) + "&use_credit=" + (creditCheckBox.isChecked() ? "1" : "0");
            } else {
                url = "https://store.example/subscription/add?token=" + RequestParams.getUserToken(context) + "&use_credit=1";
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url += "&id=" + subscriptionId + "&pay=1"));
            // The new-task flag is needed because callers pass the application context, and
            // starting an activity from a non-activity context requires it.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent);
        } catch (Exception e) {
            // Any failure while building the URL or starting the browser is only printed, and the
            // screen stays as it was.
            e.printStackTrace();
        }
    }

    private void updatePriceText() {
        if (creditCheckBox.isChecked()) {
            // For example, price 50000 with credit 20000 puts 30000 on the button. With credit
            // 60000 the result is -10000, so the plain label is shown instead.
            payablePrice = price - userCredit;
        } else {
            payablePrice = price;
        }
        if (payablePrice > 0) {
            payButton.setText(String.format("پرداخت نهایی : %s", NumberFormatter.format(String.valueOf(payablePrice).replace(".0", ""))));
        } else {
            payButton.setText(" پرداخت  ");
        }
    }

    // Looks for an earlier purchase of this sku that still needs verifying
    private void queryInventory() {
        // When the screen is not in the foreground the query is skipped, and inventoryListener
        // does not run for this call.
        if (isResumed) {
            billingHelper.queryInventoryAsync(inventoryListener);
        }
    }

    private void launchPurchaseFlow(String mSku) {
        billingHelper.endAsyncOperation();
        // A fresh payload is made for every launch, so a result from an earlier flow no longer
        // matches developerPayload and purchaseListener ignores it.
        billingHelper.launchPurchaseFlow(this, mSku, requestCode, purchaseListener, generatePayload());
    }

    // Random payload that the purchase result must carry back
    public String generatePayload() {
        // 130 random bits written in base 32 give at most 26 characters; the value is stored
        // before it is returned so that purchaseListener can compare against it.
        developerPayload = new BigInteger(130, random).toString(32);
        return developerPayload;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the helper exists, or after onDestroy has cleared it, are
        // ignored.
        if (this.billingHelper == null)
            return;
        // Pass on the activity result to the helper for handling
        if (!this.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("IAP", "onActivityResult handled by IABUtil.");
        }
    }

    private void consumePurchase(Purchase purchase) {
        billingHelper.consumeAsync(purchase, consumeListener);
    }

    public void showErrorDialog(final Context context) {
        // Confirming re-sends pendingPurchase for verification. Because errorCount stays at its
        // limit, one more failed request brings this dialog back.
        final MessageDialog dialog = new MessageDialog(context, getResources().getString(AppResources.string.error_while_fetching_IAP), true, AppResources.color.messageview_gray);
        dialog.show();

        dialog.callback = new MessageDialog.DialogCallback() {

            @Override
            public void onConfirm() {
                verifyPurchase(pendingPurchase);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        };
    }

    public void verifyPurchase(final Purchase purchase) {
        try {
            final RequestParams params = new RequestParams();
            // The server checks the purchase by session, sku, purchase token and order id.
            params.put("session", ConfigClass.getSession(this))
                    .put("sku",
                            purchase.getSku())
                    .put("purchase_token",
                            purchase.getToken())
                    .put("order_id",
                            purchase.getOrderId());
            apiRequest = new ApiRequest(SubscriptionPayment.this, ApiConfig.verifyPurchaseApi, "nokey", "nocache", false);
            apiRequest.listener = new JsonResponseListener() {
                @Override
                public void onError() {
                    Log.d("IAP", "error" + errorCount);
                    // With errors at counts 0, 1 and 2 the request is resent each time, so up to
                    // four requests go out before the purchase is parked in pendingPurchase.
                    if (errorCount < 3) {
                        errorCount++;
                        verifyPurchase(purchase);
                        Log.d("IAP", "" + errorCount);
                    } else {
                        pendingPurchase = purchase;
                        if (isResumed) {
                            showErrorDialog(SubscriptionPayment.this);
                        }
                    }
                }

                @Override
                public void onSuccessJSONObject(JSONObject jsonObject) {
                    try {
                        // Only a true result consumes the purchase; a false result shows the error
                        // dialog so the user can retry.
                        if (jsonObject.getJSONObject("output").getBoolean("result")) {
                            consumePurchase(purchase);
                            // This local id comes from the server and shadows the field. An empty
                            // id still consumes the purchase but leaves the screen open without a
                            // result.
                            String subscriptionId = jsonObject.getJSONObject("output").getString("subscription_id");
                            if (!subscriptionId.equals("")) {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("ActivateResult", true);
                                resultIntent.putExtra("isCompany", false);
                                resultIntent.putExtra("subscriptionId", subscriptionId);
                                setResult(Activity.RESULT_OK, resultIntent);
                                finish();
                            }
                            MessageUtils.showMessage(SubscriptionPayment.this, "عملیات با موفقیت انجام شد !", AppResources.color.sync_complete_message, 0, AppResources.drawable.fail);
                        } else {
                            if (isResumed) {
                                showErrorDialog(SubscriptionPayment.this);
                                MessageUtils.showMessage(SubscriptionPayment.this, "اشکال در فرآیند خرید !", AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        // A malformed response is reported together with the sent parameters and
                        // the received JSON.
                        ConfigClass.reportParseError(getApplicationContext(), params.build(), jsonObject, ApiConfig.verifyPurchaseApi);
                    }

                }
            };
            apiRequest.send(params, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupBilling(boolean reLoad) {
        // The helper is built with the key fetched by fetchPublicKey, so it is created only after
        // that request succeeds, and billingHelper stays null until then.
        billingHelper = new BillingHelper(AppHolder.applicationContext, publicKey);
        Log.d("IAP", "Starting setup.");
        billingHelper.startSetup(new BillingHelper.SetupListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                Log.d("IAP", "Setup finished.");
                // A setup failure is shown only while the screen is in the foreground; otherwise
                // it passes without notice.
                if (!result.isSuccess()) {
                    if (isResumed) {
                        MessageUtils.showMessage(SubscriptionPayment.this, "اشکال در اتصال به سرور کافه بازار !", AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                        Log.d("IAP", "Problem setting up In-app Billing: " + result);
                    }
                }
            }
        });
    }

    public void fetchPublicKey() {
        try {
            final RequestParams params = new RequestParams();
            params.put("session", ConfigClass.getSession(this));
            apiRequest = new ApiRequest(SubscriptionPayment.this, ApiConfig.billingKeyApi, "nokey", "nocache", false);
            apiRequest.listener = new JsonResponseListener() {
                @Override
                public void onError() {
                    // After this error setupBilling is never reached, so billingHelper stays null
                    // for the rest of the screen's life.
                    if (isResumed) {
                        MessageUtils.showMessage(SubscriptionPayment.this, "اشکال در دریافت اطلاعات !", AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                    }
                }

                @Override
                public void onSuccessJSONObject(JSONObject jsonObject) {
                    try {
                        // A missing output object or key lands in the catch, so setupBilling is
                        // skipped and billing stays unavailable.
                        publicKey = jsonObject.getJSONObject("output").getString("key");
                        setupBilling(false);
                    } catch (JSONException ex) {
                        ConfigClass.reportParseError(getApplicationContext(), params.build(), jsonObject, ApiConfig.billingKeyApi);
                        ex.printStackTrace();
                    }
                }
            };
            apiRequest.send(params, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
