/*
 * Lets a signed-in user top up account credit by choosing a package from a server list and paying
 * through the in-app billing helper IabHelperCafe, a browser page or a USSD call. onCreate picks
 * the route: when LoginActivity.payWithoutFennodor is true it fetches the billing key (getIAPKey),
 * sets the helper up (initIAP) and then loads "bazaar.sku_list"; otherwise it loads "credit.list"
 * at once. Either list goes through addRadioArray, whose selection listener writes chargeValue and
 * packageSelected, which the pay button wired in initView then reads. A finished billing purchase
 * is reported by sendPurchaseDetails and consumed on success, while the USSD route gets an order
 * id, dials it and checks it back in onActivityResult. Invoice total and credit are reloaded by
 * getCreditDetails whenever the screen returns with needToRefresh set.
 */
package com.soldaria;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.SuperToastView;
import com.android.volley.VolleyError;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.inAppBilling.cafe.IabHelperCafe;
import com.inAppBilling.cafe.IabResultCafe;
import com.inAppBilling.cafe.InventoryCafe;
import com.inAppBilling.cafe.PurchaseCafe;
import com.model.PersianClass;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives on the activity instance and every network callback writes back into these
 * fields; the view fields stay null until initView has run.
 */
public class IncreaseCashActivityCafe extends Activity {

    static String FIDI10 = "fidi10";
    static String FIDI20 = "fidi20";
    static String FIDI30 = "fidi30";
    static String FIDI40 = "fidi40";
    static String FIDI50 = "fidi50";

    ActionBar actionBar;
    TextView totalPrice;
    TextView myFidiBon;
    Button payBtnBon;
    /**
     * Identifier handed to the chosen payment route: a SKU name for billing, a package id for the
     * browser and USSD routes. The radio listener in addRadioArray overwrites it when a package is
     * checked.
     */
    String chargeValue = "1";
    /**
     * Both are filled by initTotal_in_basket_layout from the basket.get reply; fidiBonValue is
     * also set from the user_credit returned after a saved billing purchase.
     */
    int totalPriceValue;
    int fidiBonValue;
    RadioGroup radioGroup;
    /**
     * Set on every pause and after opening the browser payment page; onResume uses it to reload
     * credit details, and a successful getCreditDetails clears it.
     */
    boolean needToRefresh = false;
    /**
     * Text from the proCredit intent extra; when it is longer than one character, getCreditList
     * shows it in a dialog once the package list has loaded.
     */
    String proCredit = "";
    //iab items
    String IAP = "";
    static final String TAG = "IAP";
    /**
     * Created in initIAP and disposed and nulled in onDestroy; launchIAP and consumePurchase call
     * it directly and expect setup to have happened.
     */
    IabHelperCafe mHelper;
    ArrayList<String> additionalSkuList = new ArrayList<>();
    /**
     * Purchase whose report to the server still failed after the automatic resends, kept so the
     * retry image in showAlertForFailedPurchase can send it again.
     */
    PurchaseCafe failPurchaseCafe = null;
    /**
     * Only logs the outcome; consumption is started only after bazaar.save_payment has accepted
     * the purchase, so nothing else waits on this result.
     */
    IabHelperCafe.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelperCafe.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(PurchaseCafe purchase, IabResultCafe result) {
            if (result.isFailure()) {
                Log.d(TAG, "consume fail");
            }else{
                Log.d(TAG, "consume used");
            }
        }
    };

    /**
     * Nulling the helper after dispose makes onActivityResult skip forwarding results to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }

    //-----------------------------------------------------------------
    private void consumePurchase(PurchaseCafe purchase) {

        // Runs asynchronously; the result goes only to mConsumeFinishedListener.
        mHelper.consumeAsync(purchase, mConsumeFinishedListener);

    }

    /**
     * Shared by every call of sendPurchaseDetails and compared against 3 in its error handler to
     * limit automatic resends.
     */
    int retryCount = 0;
    /**
     * True between onResume and onPause; the failed-purchase alert is raised only while it is
     * true, so a paused screen gets no dialog.
     */
    boolean isActivityRunning = false;

    /**
     * Builds the billing helper with the key from getIAPKey and starts its asynchronous setup.
     * With refresh false a successful setup goes on to load the SKU list through
     * getCreditList(false), which is what builds the main layout on this route. On failure a toast
     * is shown and the pre-loader layout stays on screen.
     */
    private void initIAP(final boolean refresh) {
        mHelper = new IabHelperCafe(this, IAP);

        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelperCafe.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResultCafe result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    SuperToastView.show(getApplicationContext(), "اشکال در اتصال به سرور کافه بازار !", R.color.sync_fail_message, Toast.LENGTH_SHORT, R.drawable.fail);
                    // Oh noes, there was a problem.
                    Log.d(TAG, "Problem setting up In-app Billing: " + result);
                    return;
                }
                if(refresh == false){
                    getCreditList(false);
                }


            }
        });
    }

    /**
     * Waiting dialog for the whole USSD route: opened by getOrderIdUssd and closed on a failed
     * order request or from the sendUssdResult reply.
     */
    Dialog waitingForUssd;

    /**
     * Replaces waitingForUssd with a fresh dialog on each call; touching outside does not close
     * it, but back still cancels it because the builder is cancelable.
     */
    public void showDialogWaitingForUssd() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);

        final View layout1 = inflater.inflate(R.layout.dialog_waiting_for_ussd_layout, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(layout1);
        builder.setCancelable(true);

        waitingForUssd = builder.create();

        TextView status = (TextView) layout1.findViewById(R.id.status);

        status.setTypeface(MainActivity.font_app3(this));
        status.setText("در حال اتصال به شبکه ...");

        waitingForUssd.setCanceledOnTouchOutside(false);

        waitingForUssd.show();


    }


    /**
     * First step of the USSD route: asks ussd.pay for an order for the given credit package id
     * and, when output.result is true, stores the order id in orderIdForUssd and dials it with
     * payFromUssd. The waiting dialog stays open through the dial so it is still up when
     * sendUssdResult runs.
     */
    public void getOrderIdUssd(String creditId) {
        showDialogWaitingForUssd();
        String url = "";
        try {
            FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "ussd.pay", true)
                    .addParam("session", LoginActivity.getSessionOrCachedSession(this))
                    .addParam("type", "credit")
                    .addParam("credit", creditId)
                    .addParam("username", LoginActivity.getUserName(this))
                    .addParam("password", LoginActivity.getPassword(this));

            url = LoginActivity.getURLFromRequest(req);


        } catch (Exception e) {
            e.printStackTrace();

        }
        GeneralJSONReader gjr = new GeneralJSONReader(this, url, "nokey", "nocache", false);
        gjr.isEncrypted = true;

        gjr.superInterfaceListener = new SuperInterfaceListener() {
            @Override
            public void onSuccessString(String responseObject) {

            }

            @Override
            public void onSuccessObject(Object jsonResultKey) {
            }

            @Override
            public void onError(VolleyError error) {
                SuperToastView.show(getApplicationContext(), "اشکال در دریافت اطلاعات !", R.color.sync_fail_message, Toast.LENGTH_SHORT, R.drawable.fail);
                waitingForUssd.dismiss();
            }

            @Override
            public void onSuccessArray(JSONArray results) {
            }

            @Override
            public void onSuccessJSONObject(JSONObject object) {

                boolean result = false;

                try {
                    // A missing or false output.result both count as failure; a missing output
                    // object throws JSONException, which ends the callback after printing the
                    // trace.
                    if (object.getJSONObject("output").has("result") && object.getJSONObject("output").getBoolean("result")) {
                        result = true;
                    }

                    if (result) {


                        // A missing orderId becomes an empty string, and that value is still
                        // dialled and later checked.
                        orderIdForUssd = object.getJSONObject("output").has("orderId")?object.getJSONObject("output").getString("orderId"):"";

                        payFromUssd(orderIdForUssd);
                    } else {
                        // The failure text comes from the top-level message field, not from inside
                        // output; if it is absent getString throws into the catch below.
                        SuperToastView.show(getApplicationContext(), object.getString("message"), R.color.sync_fail_message, Toast.LENGTH_SHORT, R.drawable.fail);
                        waitingForUssd.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        gjr.readDataFromWeb(false, true);

    }

    /**
     * Dials a USSD string that ends with the order token, started with request code 1234 so
     * onActivityResult can follow up with sendUssdResult. ACTION_CALL needs the CALL_PHONE
     * permission on the platform.
     */
    public void payFromUssd(String token) {

        // Uri.encode escapes the trailing # so the tel: URI does not read it as a fragment.
        Intent launchCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode("*733*" + "789024*" + token + "#")));

        startActivityForResult(launchCall, 1234);


    }

    /**
     * Second step of the USSD route, run when the dial returns: asks ussd.check whether the order
     * was paid. A true result shows a success toast and closes the waiting dialog; a false result
     * or a network error shows failForUssd with the order id as tracking number.
     */
    public void sendUssdResult(String orderId) {

        String url = "";
        try {
            FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "ussd.check", true)
                    .addParam("session", LoginActivity.getSessionOrCachedSession(this))
                    .addParam("orderId", orderId)
                    .addParam("username", LoginActivity.getUserName(this))
                    .addParam("password", LoginActivity.getPassword(this));

            url = LoginActivity.getURLFromRequest(req);


        } catch (Exception e) {
            e.printStackTrace();

        }
        GeneralJSONReader gjr = new GeneralJSONReader(this, url, "nokey", "nocache", true);
        gjr.isEncrypted = true;

        gjr.superInterfaceListener = new SuperInterfaceListener() {
            @Override
            public void onSuccessString(String responseObject) {

            }

            @Override
            public void onSuccessObject(Object jsonResultKey) {
            }

            @Override
            public void onError(VolleyError error) {

                failForUssd();    //failed

            }

            @Override
            public void onSuccessArray(JSONArray results) {
            }

            @Override
            public void onSuccessJSONObject(JSONObject object) {

                boolean result = false;
                try {

                    // Same rule as in getOrderIdUssd: a missing result key counts as false.
                    if (object.getJSONObject("output").has("result") && object.getJSONObject("output").getBoolean("result")) {
                        result = true;
                    }

                    if (result) {

                        SuperToastView.show(getApplicationContext(), "پرداخت با موفقیت انجام شد.", R.color.sync_complete_message, Toast.LENGTH_SHORT, R.drawable.success);


                        waitingForUssd.dismiss();
                        //success
                    } else {
                        //failed
                        if(waitingForUssd!=null){
                            waitingForUssd.dismiss();
                        }
                        failForUssd();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        gjr.readDataFromWeb(false, true);

    }

    /**
     * Order id from the last ussd.pay reply, shared by payFromUssd, the 1234 branch of
     * onActivityResult and the tracking text in failForUssd; each new USSD attempt replaces it.
     */
    String orderIdForUssd;

    /**
     * Reuses the buy-confirm layout as a failure notice: only the dismiss button stays visible,
     * and the second text line shows orderIdForUssd as the tracking number.
     */
    public void failForUssd() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);

        final View layout1 = inflater.inflate(R.layout.buy_confirm_dialog_layout, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(layout1);
        builder.setCancelable(true);

        final Dialog d = builder.create();

        TextView titleOfDialog = (TextView) layout1.findViewById(R.id.titleOfDialog);
        TextView cashOfDialog = (TextView) layout1.findViewById(R.id.cashOfDialog);

        titleOfDialog.setText(getResources().getString(R.string.failForUssd));
        cashOfDialog.setText(String.format("شماره پیگیری شما : %s", orderIdForUssd));

        Button add_btn_Bas = (Button) layout1.findViewById(R.id.add_btn_Bas);
        Button buy_btn_Bas = (Button) layout1.findViewById(R.id.buy_btn_Bas);

        cashOfDialog.setVisibility(View.VISIBLE);

        titleOfDialog.setTypeface(MainActivity.font_app3(this));
        cashOfDialog.setTypeface(MainActivity.font_app3(this));
        add_btn_Bas.setTypeface(MainActivity.font_app3(this));
        buy_btn_Bas.setTypeface(MainActivity.font_app3(this));
        buy_btn_Bas.setText("بازشگت به کتابخانه");
        buy_btn_Bas.setVisibility(View.GONE);

        add_btn_Bas.setText("بی‌خیال");
        add_btn_Bas.setBackgroundColor(getResources().getColor(R.color.red));

        add_btn_Bas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                d.dismiss();


            }
        });

        d.setCanceledOnTouchOutside(true);
        d.show();
    }

    /**
     * Developer payload of the most recent launchIAP; mPurchaseFinishedListener accepts a purchase
     * only when the payload it carries equals this value.
     */
    private String generatedKey = "";

    /**
     * Reports a finished billing purchase (SKU, token and order id) to bazaar.save_payment. On
     * success it consumes the purchase, takes user_credit from the reply, rebuilds the screen and
     * shows the new credit. On a network error it calls itself again until retryCount reaches 3,
     * then keeps the purchase in failPurchaseCafe and offers a manual retry if the screen is in
     * front.
     */
    public void sendPurchaseDetails(final PurchaseCafe purchaseCafe) {
        String url = "";
        try {
            FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "bazaar.save_payment", true)
                    .addParam("session", LoginActivity.getSessionOrCachedSession(this))
                    .addParam("sku", purchaseCafe.getSku())
                    .addParam("purchase_token", purchaseCafe.getToken())
                    .addParam("order_id", purchaseCafe.getOrderId());

            url = LoginActivity.getURLFromRequest(req);


        } catch (Exception e) {
            e.printStackTrace();

        }
        GeneralJSONReader gjr = new GeneralJSONReader(this, url, "nokey", "nocache", false);
        gjr.isEncrypted = true;

        gjr.superInterfaceListener = new SuperInterfaceListener() {
            @Override
            public void onSuccessString(String responseObject) {

            }

            @Override
            public void onSuccessObject(Object jsonResultKey) {
            }

            @Override
            public void onError(VolleyError error) {

                Log.d("IAP", "error"+retryCount);

                // Example: starting from 0, three errors move retryCount to 1, 2 and 3 with a
                // resend each time; the fourth error finds 3 and parks the purchase instead.
                if(retryCount <3) {

                    retryCount++;
                    sendPurchaseDetails(purchaseCafe);
                    Log.d("IAP", ""+retryCount);

                } else {
                    failPurchaseCafe = purchaseCafe;  // to resend it.
                    if(isActivityRunning){
                        showAlertForFailedPurchase(IncreaseCashActivityCafe.this);
                    }
                }

            }

            @Override
            public void onSuccessArray(JSONArray results) {
            }

            @Override
            public void onSuccessJSONObject(JSONObject object) {
                try {
                    // Unlike the USSD checks, a missing result key here throws rather than
                    // counting as false.
                    boolean result = object.getJSONObject("output").getBoolean("result");

                    if (result) {
                        // Consumption starts only once the server has accepted the purchase.
                        consumePurchase(purchaseCafe);

                        // user_credit arrives as a string and is parsed to int before display.
                        fidiBonValue = Integer.valueOf(object.getJSONObject("output").getString("user_credit"));
                        Log.d("IAP", "" +fidiBonValue);

                        // initView recreates the layout and, for a logged-in user, starts
                        // getCreditDetails to refill the invoice and credit texts before the
                        // success dialog opens.
                        initView();
                        goToBasket("اعتبار جدید شما: " + PersianClass.PersianNumbers(String.valueOf(fidiBonValue)));

                    } else {
                        SuperToastView.show(getApplicationContext(), "اشکال در فرآیند خرید !", R.color.sync_fail_message, Toast.LENGTH_SHORT, R.drawable.fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        gjr.readDataFromWeb(false, false);


    }


    /**
     * Bottom-anchored, lightly dimmed message dialog. Its retry image resends failPurchaseCafe
     * through sendPurchaseDetails; retryCount is already 3 by then, so one more network error
     * brings this alert straight back, while the cancel image just closes it.
     */
    public void showAlertForFailedPurchase(Context context) {

        final Dialog dialog = new Dialog(context, R.style.ProgressHUD);

        dialog.setTitle("");
        dialog.setContentView(R.layout.message_layout_with_action);
        RelativeLayout relativeLayout = (RelativeLayout)dialog.findViewById(R.id.messageActionContainer);
        relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.sync_fail_message));

        TextView txt = ((TextView) dialog.findViewById(R.id.messageViewAction));

        txt.setText("اشکال در فرآیند خرید !");
        txt.setTypeface(MainActivity._font_droid_naskh);


        ImageView sync = (ImageView) dialog.findViewById(R.id.syncActionImg);
        ImageView syncCancel = (ImageView) dialog.findViewById(R.id.cancelActionImg);



        sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sendPurchaseDetails(failPurchaseCafe);
            }
        });
        syncCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // dimAmount 0.3 gives a light dim behind the dialog; setAttributes below pushes the
        // changed parameters to the window.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.3f;
        lp.gravity = Gravity.BOTTOM;


        dialog.getWindow().setAttributes(lp);
        // The isShowing check guards against calling show twice on this dialog.
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Starts the network load before the pre-loader layout is set; the views the replies fill are
     * made later by initView, so nothing here touches them. proCredit has to be read before
     * getCreditList's reply is handled, since that callback reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if(LoginActivity.payWithoutFennodor(getApplicationContext())){
            getIAPKey();
        }else{
            getCreditList(true);
        }


        actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        setContentView(R.layout.pre_loader_layout);
        if(getIntent()!=null && getIntent().hasExtra("proCredit")){
            proCredit = getIntent().getStringExtra("proCredit");
        }
    }
    /**
     * Marks the screen for a reload on return and stops failed-purchase alerts from appearing
     * while it is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();

        needToRefresh = true;
        isActivityRunning = false;
    }
    /**
     * Three independent checks run for every result: the USSD dial (1234) leads to sendUssdResult;
     * a resultCode of 369369, the value the pay button passes to LoginActivity.processUserLogin,
     * reloads credit when the user is now logged in; and every result is also offered to the
     * billing helper, which handles flows started with REQUEST_CODE.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1234) {


            // The call's result code is not looked at; the server is asked about the order
            // whatever the dial returned.
            sendUssdResult(orderIdForUssd);


        }

        if (resultCode == 369369 && LoginActivity.isUserLogged(getApplicationContext())) {
            getCreditDetails();

        }

        // Pass on the activity result to the helper for handling
        if (mHelper != null) {
          // A false return means the helper did not treat this request as a billing one.
          if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd
                // perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            }
            else {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    /**
     * Reloads credit only on the browser and USSD route, only once the main layout exists
     * (totalPrice non-null) and only when a pause or a browser launch set needToRefresh. On the
     * billing route the credit shown changes through sendPurchaseDetails instead.
     */
    @Override
    protected void onResume() {
        super.onResume();

        isActivityRunning = true;
        if (needToRefresh && totalPrice != null && !LoginActivity.payWithoutFennodor(getApplicationContext())) {
            if (LoginActivity.isUserLogged(getApplicationContext())) {
                getCreditDetails();
                needToRefresh = false;

            }
        }
    }

    /**
     * Opens the web payment page in a browser with the user id and chosen package id in the query,
     * and sets needToRefresh so coming back reloads the credit.
     */
    private void startPay(String chargeValue) {
        String web = "http://store.example/user/increase_credit.php?user=";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(web + LoginActivity.getUserID(IncreaseCashActivityCafe.this) + "&package=" + chargeValue));
        startActivity(browserIntent);
        needToRefresh = true;

    }



    /**
     * pay_amount (browser route) or SKU name (billing route) of the checked package, written by
     * the radio listener and shown as the price in showDialogOfSelectionWayPay.
     */
    String packageSelected = "";

    /**
     * Lets the user choose USSD or the web page for the checked package. The parameter shadows the
     * int field of the same name and only fills the price text; both rows act on the chargeValue
     * field and close the dialog after starting their route.
     */
    public void showDialogOfSelectionWayPay(String totalPriceValue) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout1 = inflater.inflate(R.layout.select_way_of_pay_increase_cashe_layout, null);
        builder.setView(layout1);
        builder.setCancelable(true);

        final Dialog d = builder.create();
        TextView price = (TextView) layout1.findViewById(R.id.price);
        TextView shetabPayTitle = (TextView) layout1.findViewById(R.id.shetabPayTitle);
        TextView shetabPayDes = (TextView) layout1.findViewById(R.id.shetabPayDes);
        TextView ussd = (TextView) layout1.findViewById(R.id.ussd);
        TextView ussdDes = (TextView) layout1.findViewById(R.id.ussdDes);

        RelativeLayout USSDRow = (RelativeLayout) layout1.findViewById(R.id.USSDRow);
        RelativeLayout shetaabRow = (RelativeLayout) layout1.findViewById(R.id.shetaabRow);


        price.setTypeface(MainActivity.font_app3(this));
        shetabPayTitle.setTypeface(MainActivity.font_app3(this));
        shetabPayDes.setTypeface(MainActivity.font_app3(this));
        ussd.setTypeface(MainActivity.font_app3(this));
        ussdDes.setTypeface(MainActivity.font_app3(this));

        price.setText(PersianClass.PersianNumbers(String.valueOf(totalPriceValue)));

        USSDRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOrderIdUssd(chargeValue);
                d.dismiss();
            }
        });

        shetaabRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPay(chargeValue);
                d.dismiss();

            }
        });


        d.setCanceledOnTouchOutside(true);
        d.show();
    }


    /**
     * Swaps the pre-loader for the main layout and wires the pay button. It runs again after every
     * list load and after each saved purchase, recreating all views, so view fields must be
     * assigned here rather than kept from an earlier layout. A logged-in user also gets
     * getCreditDetails started.
     */
    private void initView() {
        setContentView(R.layout.activity_increase_cash);
        myFidiBon = ((TextView) findViewById(R.id.myFidiBon));
        myFidiBon.setTypeface(MainActivity.font_app3(this));

        totalPrice = ((TextView) findViewById(R.id.totalPrice));
        totalPrice.setTypeface(MainActivity.font_app3(this));

        payBtnBon = (Button) findViewById(R.id.payBtnBon);
        payBtnBon.setTypeface(MainActivity.font_app2(this));
        // Decision order: a user who is not logged in is sent to login first, with 369369 as the
        // code that comes back; a logged-in user on the billing route buys chargeValue as a SKU;
        // otherwise USSD availability picks between the choice dialog and the browser page.
        payBtnBon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginActivity.isUserLogged(IncreaseCashActivityCafe.this)) {
                    LoginActivity.processUserLogin(IncreaseCashActivityCafe.this, false, 369369);
                } else {

                    if (LoginActivity.payWithoutFennodor(getApplicationContext())) {
                        launchIAP(chargeValue);
                    } else {

                        if(LoginActivity.getUSSDStatus()){
                            // show Dialog
                            showDialogOfSelectionWayPay(packageSelected);
                        }else {
                            startPay(chargeValue);   // no need for ussd
                        }
                    }
                }
            }
        });
        TextView userEmail = (TextView) findViewById(R.id.userEmail);
        userEmail.setText(LoginActivity.getUserName(getApplicationContext()));
        ((TextView) findViewById(R.id.basketTitle)).setTypeface(MainActivity.font_app3(this));
        ((TextView) findViewById(R.id.fidiDescription)).setTypeface(MainActivity.font_app3(this));
        ((TextView) findViewById(R.id.increaseCashLabel)).setTypeface(MainActivity.font_app3(this));
        ((TextView) findViewById(R.id.fennodor)).setTypeface(MainActivity.font_app3(this));


        // addRadioArray or addProductList fills this group afterwards; both need this assignment
        // to have run.
        radioGroup = (RadioGroup) findViewById(R.id.radios);


        if (LoginActivity.isUserLogged(getApplicationContext())) {
            getCreditDetails();
        }





    }

    //cash items
    private void launchIAP(String SKU) {
        // Starts the billing purchase for SKU with REQUEST_CODE and a fresh random payload, which
        // also overwrites generatedKey; onActivityResult forwards the outcome to the helper, which
        // reports it to mPurchaseFinishedListener.
        mHelper.launchPurchaseFlow(this, SKU, REQUEST_CODE, mPurchaseFinishedListener, randomKey());
    }
    //random way

    private SecureRandom random = new SecureRandom();

    /**
     * 130 random bits written in base 32 give a string of at most 26 digits, since each base-32
     * digit carries 5 bits (130 / 5 = 26).
     */
    public String randomKey() {
        generatedKey = new BigInteger(130, random).toString(32);
        return generatedKey;
    }

    /**
     * Request code for billing flows, different from the 1234 used by the USSD dial.
     */
    private int REQUEST_CODE = 112233;

    /**
     * A failed result shows a toast and stops. A success is reported to the server only when the
     * returned developer payload equals generatedKey from the last launchIAP; a mismatch is
     * dropped without any message.
     */
    IabHelperCafe.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelperCafe.OnIabPurchaseFinishedListener() {

        @Override
        public void onIabPurchaseFinished(IabResultCafe result, PurchaseCafe purchase) {

            if (result.isFailure()) {
                Log.d("IAP", "Error purchasing: " + result);
                SuperToastView.show(getApplicationContext(), "خرید با شکست مواجه شد !", R.color.red, Toast.LENGTH_SHORT, R.drawable.fail);
                return;
            }

            if (purchase.getDeveloperPayload().equals(generatedKey)) {
                sendPurchaseDetails(purchase);
                Log.d("IAP", "success purchasing: " + result);
            }
        }
    };

    /**
     * First step of the billing route: fetches the helper key from iap.get_key into IAP and then
     * sets the helper up with initIAP(false). A network error only shows a toast, and the
     * pre-loader layout stays on screen.
     */
    public void getIAPKey() {
        String url = "";
        try {
            FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "iap.get_key", true)
                    .addParam("session", LoginActivity.getSessionOrCachedSession(this));

            url = LoginActivity.getURLFromRequest(req);


        } catch (Exception e) {
            e.printStackTrace();

        }
        GeneralJSONReader gjr = new GeneralJSONReader(this, url, "nokey", "nocache", false);
        gjr.isEncrypted = true;

        gjr.superInterfaceListener = new SuperInterfaceListener() {
            @Override
            public void onSuccessString(String responseObject) {

            }

            @Override
            public void onSuccessObject(Object jsonResultKey) {
            }

            @Override
            public void onError(VolleyError error) {
                Log.d(TAG, "error");
                SuperToastView.show(getApplicationContext(), "اشکال در دریافت اطلاعات !", R.color.sync_fail_message, Toast.LENGTH_SHORT, R.drawable.fail);
            }

            @Override
            public void onSuccessArray(JSONArray results) {
            }

            @Override
            public void onSuccessJSONObject(JSONObject object) {

                try {
                    IAP = object.getJSONObject("output").getString("key");
                    initIAP(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        };
        gjr.readDataFromWeb(false, false);


    }

    /**
     * Loads the package list, credit.list for the browser and USSD route or bazaar.sku_list for
     * the billing route. On reply it builds the main layout, fills the radio group from
     * output.list and shows the proCredit notice if one was passed in.
     */
    public void getCreditList(final boolean isFennodor) {
        String url = "";
        String method;
        if(isFennodor){
            method = "credit.list";
        }else{
            method = "bazaar.sku_list";
        }
        try {
            FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, method, true)
                    .addParam("session", LoginActivity.getSessionOrCachedSession(this));

            url = LoginActivity.getURLFromRequest(req);


        } catch (Exception e) {
            e.printStackTrace();

        }
        GeneralJSONReader gjr = new GeneralJSONReader(this, url, "nokey", "nocache", true);
        gjr.isEncrypted = true;

        gjr.superInterfaceListener = new SuperInterfaceListener() {
            @Override
            public void onSuccessString(String responseObject) {

            }

            @Override
            public void onSuccessObject(Object jsonResultKey) {
            }

            @Override
            public void onError(VolleyError error) {
                SuperToastView.show(getApplicationContext(), "اشکال در دریافت اطلاعات !", R.color.sync_fail_message, Toast.LENGTH_SHORT, R.drawable.fail);
            }

            @Override
            public void onSuccessArray(JSONArray results) {
            }

            @Override
            public void onSuccessJSONObject(JSONObject object) {

                try {
                    // initView has to come before addRadioArray, because it assigns the radioGroup
                    // that addRadioArray fills.
                    initView();
                    addRadioArray(object.getJSONObject("output").getJSONArray("list"),isFennodor);
                    // A length above 1 is needed, so an empty or one-character extra shows no
                    // dialog.
                    if(proCredit.length()>1) {
                        showAlert();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("credit", "2 " + e.getMessage());
                }
            }
        };
        gjr.readDataFromWeb(false, false);

    }

    /**
     * Shows proCredit as the dialog title with a single dismiss button; the buy button is hidden.
     */
    public void showAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);

        final View layout1 = inflater.inflate(R.layout.buy_confirm_dialog_layout, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(layout1);
        builder.setCancelable(true);

        final Dialog d = builder.create();

        TextView titleOfDialog = (TextView) layout1.findViewById(R.id.titleOfDialog);

        titleOfDialog.setText(proCredit);

        Button add_btn_Bas = (Button) layout1.findViewById(R.id.add_btn_Bas);
        Button buy_btn_Bas = (Button) layout1.findViewById(R.id.buy_btn_Bas);
        buy_btn_Bas.setVisibility(View.GONE);
        titleOfDialog.setTypeface(MainActivity.font_app3(this));
        add_btn_Bas.setTypeface(MainActivity.font_app3(this));
        add_btn_Bas.setText("باشه");

        add_btn_Bas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                d.dismiss();


            }
        });

        d.setCanceledOnTouchOutside(true);
        d.show();


    }

    /**
     * Success dialog after a saved purchase, with currentCash under the title. The first button
     * only closes it; the second opens BasketActivity and finishes this screen, so back does not
     * return here.
     */
    public void goToBasket(String currentCash) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);

        final View layout1 = inflater.inflate(R.layout.buy_confirm_dialog_layout, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(layout1);
        builder.setCancelable(true);

        final Dialog d = builder.create();

        TextView titleOfDialog = (TextView) layout1.findViewById(R.id.titleOfDialog);
        TextView cashOfDialog = (TextView) layout1.findViewById(R.id.cashOfDialog);

        titleOfDialog.setText("افزایش اعتبار حساب شما با موفقیت انجام شد.");
        cashOfDialog.setText(currentCash);

        Button add_btn_Bas = (Button) layout1.findViewById(R.id.add_btn_Bas);
        Button buy_btn_Bas = (Button) layout1.findViewById(R.id.buy_btn_Bas);

        titleOfDialog.setTypeface(MainActivity.font_app3(this));
        cashOfDialog.setTypeface(MainActivity.font_app3(this));
        cashOfDialog.setVisibility(View.VISIBLE);
        add_btn_Bas.setTypeface(MainActivity.font_app3(this));
        buy_btn_Bas.setTypeface(MainActivity.font_app3(this));
        buy_btn_Bas.setText("سبد خرید");
        add_btn_Bas.setText("بی‌خیال");

        add_btn_Bas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                d.dismiss();


            }
        });

        buy_btn_Bas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();

                Intent intent = new Intent(IncreaseCashActivityCafe.this, BasketActivity.class);
                startActivity(intent);
                finish();

            }
        });


        d.setCanceledOnTouchOutside(true);
        d.show();
    }

    /**
     * Builds one radio button per entry of additionalSkuList, titled from the inventory details,
     * with each button's id set to its list position so the checked id indexes straight back into
     * the list.
     */
    public void addProductList(InventoryCafe inventory) {

        initView();
        int size = additionalSkuList.size();


        for (int i = 0; i < size; i++) {

            RadioButton radioButton = new RadioButton(this);

            radioButton.setId(i);

            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.radio_selector), null);
            radioButton.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.icon_padding_in_ov));




            radioButton.setText(inventory.getSkuDetails(additionalSkuList.get(i)).getTitle());

            radioButton.setTypeface(MainActivity.font_app3(this));

            radioButton.setPadding((int) getResources().getDimension(R.dimen.icon_padding_in_ov), (int) getResources().getDimension(R.dimen.icon_padding_in_ov),
                    (int) getResources().getDimension(R.dimen.icon_padding_in_ov), (int) getResources().getDimension(R.dimen.icon_padding_in_ov));
            radioGroup.addView(radioButton);
            // The listener is set again on each pass; only the last one stays, and every one does
            // the same lookup by id.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    chargeValue = additionalSkuList.get(i);  // package
                    Log.d("chargeValue", chargeValue);

                }
            });

            // Two-pixel divider after each button, so the group's children alternate button and
            // divider.
            FrameLayout line = new FrameLayout(getApplicationContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    2);
            lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.icon_padding_in_ov), 0, getResources().getDimensionPixelSize(R.dimen.icon_padding_in_ov));
            line.setLayoutParams(lp);
            line.setBackgroundColor(0xe8e8e8);
            radioGroup.addView(line);
        }
        // getChildAt(0) is the first radio button; checking it fires the listener, so chargeValue
        // holds the first SKU before the user picks anything.
        radioGroup.check(radioGroup.getChildAt(0).getId());


    }

    /**
     * Builds the radio list from the server array. On the browser and USSD route each button's id
     * is the item's id and names maps that id to pay_amount; on the billing route ids are list
     * positions and names maps them to the SKU name. For example, an item with id 7 and pay_amount
     * "500" sets chargeValue "7" and packageSelected "500" when checked, while the third billing
     * item named "x" gets id 2 and sets both to "x".
     */
    public void addRadioArray(JSONArray array,final boolean isFennodor) {

        int length = array.length();

        final HashMap<Integer,String> names = new HashMap<>();

        for (int j = 0; j < length; j++) {
            try {
                // An item that fails to parse is skipped with its trace printed, and the rest of
                // the list is still built.
                JSONObject e = array.getJSONObject(j);


                RadioButton radioButton = new RadioButton(this);
                if(isFennodor){
                    radioButton.setId(e.getInt("id"));
                }else{
                    radioButton.setId(j);
                }

                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.radio_selector), null);
                radioButton.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.icon_padding_in_ov));




                radioButton.setText(e.getString("title"));

                // Items lacking the key still get a button but add no entry to names.
                if(isFennodor) {
                    if(e.has("pay_amount")) {
                        names.put(e.getInt("id"), e.getString("pay_amount"));
                    }
                }else{
                    if(e.has("name")) {
                        names.put(j, e.getString("name"));
                    }

                }

                radioButton.setTypeface(MainActivity.font_app3(this));

                radioButton.setPadding((int) getResources().getDimension(R.dimen.icon_padding_in_ov), (int) getResources().getDimension(R.dimen.icon_padding_in_ov),
                        (int) getResources().getDimension(R.dimen.icon_padding_in_ov), (int) getResources().getDimension(R.dimen.icon_padding_in_ov));
                radioGroup.addView(radioButton);
                // Set again on every pass; only the last listener stays, and all of them read the
                // same names map.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        if(isFennodor) {
                            chargeValue = radioGroup.getCheckedRadioButtonId() + "";  // package
                            packageSelected = names.get(radioGroup.getCheckedRadioButtonId());
                        }else{
                            chargeValue = names.get(radioGroup.getCheckedRadioButtonId());
                            packageSelected = names.get(radioGroup.getCheckedRadioButtonId());
                        }
                    }
                });


                // Two-pixel divider after each button, so the group's children alternate button
                // and divider.
                FrameLayout line = new FrameLayout(getApplicationContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        2);
                lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.icon_padding_in_ov), 0, getResources().getDimensionPixelSize(R.dimen.icon_padding_in_ov));
                line.setLayoutParams(lp);
                line.setBackgroundColor(0xe8e8e8);
                radioGroup.addView(line);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Checking the first button fires the listener, which seeds chargeValue and
        // packageSelected from it.
        radioGroup.check(radioGroup.getChildAt(0).getId());


    }

    /**
     * Reads the basket (basket.get with no_item) only for its totals. When output.result is true
     * it fills the invoice and credit texts and clears needToRefresh; a false result changes
     * nothing and leaves needToRefresh as it was.
     */
    public void getCreditDetails() {
        String url = "";
        try {


            FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(this, "basket.get", true)
                    .addParam("session", LoginActivity.getSessionOrCachedSession(this))
                    .addParam("no_item", true);

            url = LoginActivity.getURLFromRequest(req);


        } catch (Exception e) {
            e.printStackTrace();
            Log.d("comment.read", e.getMessage());
        }
        GeneralJSONReader gjr = new GeneralJSONReader(this, url, "nokey", "nocache", false);
        gjr.isEncrypted = true;

        gjr.superInterfaceListener = new SuperInterfaceListener() {
            @Override
            public void onSuccessString(String responseObject) {

            }

            @Override
            public void onSuccessObject(Object jsonResultKey) {
            }

            @Override
            public void onError(VolleyError error) {
                Log.d("credit", "error");
                SuperToastView.show(getApplicationContext(), "اشکال در دریافت اطلاعات !", R.color.sync_fail_message, Toast.LENGTH_SHORT, R.drawable.fail);
            }

            @Override
            public void onSuccessArray(JSONArray results) {
            }

            @Override
            public void onSuccessJSONObject(JSONObject object) {
                Log.d("credit", "onSuccessJSONObject");
                try {
                    if (object.getJSONObject("output").getBoolean("result")) {
                        initTotal_in_basket_layout(object.getJSONObject("output").getJSONObject("basket"));
                        needToRefresh = false;


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("credit", "2 " + e.getMessage());
                }
            }
        };
        gjr.readDataFromWeb(false, false);


    }

    /**
     * Reads totalCost and userCredit as ints and writes both texts; each label and number are
     * joined first, and the whole string goes through PersianClass.PersianNumbers. totalPrice and
     * myFidiBon must already exist, so initView has to have run.
     */
    public void initTotal_in_basket_layout(JSONObject object) {

        try {
            totalPriceValue = object.getInt("totalCost");
            fidiBonValue = object.getInt("userCredit");
            totalPrice.setText(PersianClass.PersianNumbers(" مبلغ فاکتور: " + String.valueOf(totalPriceValue)));
            myFidiBon.setText(PersianClass.PersianNumbers(" اعتبار شما: " + String.valueOf(fidiBonValue)));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("fidiBon", e.getMessage());
        }
    }


}
