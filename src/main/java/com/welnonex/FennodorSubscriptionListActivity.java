/*
 * Shows a dialog-sized screen that lists subscription plans fetched from the server and lets the
 * user pay for one or submit an organisation plan. onCreate sizes the window and wires views and
 * listeners through findViews, then sends the request in loadSubscriptionData. That request's
 * success listener fills the shared plans list, the texts and userCredit, and then reveals the
 * content. When the terms box is checked, the pay button scans the adapter for selected plans. A
 * company plan returns its id to the caller through setResult, and any other plan opens
 * SubscriptionPayment. The resumed flag, kept by onResume and onPause, limits error messages to
 * times when the screen is in front.
 */
package com.welnonex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldaria.MainActivity;
import com.dorririx.ConfigClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.ApiRequest;
import unnamed.AppResources;
import unnamed.BillingHelper;
import unnamed.JsonResponseListener;
import unnamed.MessageUtils;
import unnamed.RequestParams;
import unnamed.SubscriptionPlan;
import unnamed.SubscriptionPlanAdapter;

/**
 * Activity used for show subscription data
 */
public class FennodorSubscriptionListActivity extends Activity {

    /**
     * API request object
     */
    ApiRequest apiRequest;

    /**
     * Radio group of the layout
     */
    RadioGroup radioGroup;

    /**
     * Progress bar used for loading data
     */
    ProgressBar progressLoading;

    /**
     * Content layout used for hide or show content
     */
    RelativeLayout contentLayout;

    /**
     * Layout that contains code input
     */
    RelativeLayout codeLayoutBottom;

    /**
     * Hold terms of subscription
     */
    TextView termsLink;

    /**
     * Input that is used for user to enter its subscription
     * code
     */
    EditText codeInput;

    /**
     * Title of subscription data
     */
    TextView titleText;

    /**
     * Description text of subscription data
     */
    TextView  descriptionText;

    /**
     * Button for not extend subscription
     */
    Button notExtendButton;

    /**
     * Error used for error messages
     */
    TextView errorText;

    /**
     * Check box used for accept user terms
     */
    CheckBox userAcceptCheckBox;

    /**
     * Pay button
     */
    Button payButton;

    /**
     * Submit code button
     */
    Button submitCodeButton;

    /**
     * Type of subscription request
     */
    String subscriptionType;

    /**
     * Helper released when the activity is destroyed
     */
    BillingHelper pendingTask;

    /**
     * Subscription plan list
     */
    RecyclerView subscriptionList;

    /**
     * Used by subscription list
     */
    SubscriptionPlanAdapter planAdapter;

    /**
     * IAP data passed to the payment screen
     */
    String iapPurchaseData = "";


    /**
     * List of subscription plans
     */
    ArrayList<SubscriptionPlan> plans = new ArrayList<SubscriptionPlan>();

    /**
     * Hold true if this activity is in resumed state
     */
    boolean resumed = false;

    /**
     * User credit received from the server
     */
    long userCredit = 0;

    public static String ACTIVATE_NOTIFY_ACTION = "subscription_activate_notify";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.fidi_sub_activity);

        // The window width is a fraction of the screen width: on a 1080 px wide screen it becomes
        // 756 px on a tablet and 972 px otherwise, with the cast dropping any fraction.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if(ConfigClass.isTablet(getApplicationContext()))
            params.width = (int)(width * 0.7);
        else
            params.width = (int)(width * 0.9);
        getWindow().setAttributes(params);
        // A touch outside the shrunken window finishes the activity, so the screen behaves like a
        // dismissable dialog.
        setFinishOnTouchOutside(true);
        // findViews has to run before loadSubscriptionData, because the response listener writes
        // to the views and to planAdapter, which are created there.
        findViews();
        loadSubscriptionData();

    }

    @Override
    public void onResume(){
        super.onResume();
        // Read by the request's error listener, so failure messages appear only while this screen
        // is in the foreground.
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(pendingTask != null){
            pendingTask.release();
        }
        // The reference is dropped after release, so the helper is not kept past the activity's
        // lifetime.
        pendingTask = null;
    }

    /**
     * Find views used by this activity
     */
    private void findViews(){
        radioGroup = (RadioGroup)findViewById(AppResources.id.radios);
        progressLoading = (ProgressBar)findViewById(AppResources.id.progressLoading);
        contentLayout = (RelativeLayout)findViewById(AppResources.id.frameLayout);
        codeLayoutBottom = (RelativeLayout)findViewById(AppResources.id.code_layout_bottom);
        termsLink  = (TextView)findViewById(AppResources.id.userAcceptText);
        codeInput = (EditText)findViewById(AppResources.id.txtCode);
        titleText = (TextView)findViewById(AppResources.id.title);
        descriptionText = (TextView)findViewById(AppResources.id.descText);
        payButton = (Button)findViewById(AppResources.id.payBtnSubBon);
        notExtendButton = (Button)findViewById(AppResources.id.notExtendBtn);
        submitCodeButton = (Button)findViewById(AppResources.id.submitCode);
        errorText = (TextView)findViewById(AppResources.id.errorText);
        userAcceptCheckBox = (CheckBox)findViewById(AppResources.id.checkBoxUserAccept);
        TextView descLink = (TextView)findViewById(AppResources.id.descLink);
        // The underline makes this plain TextView look like a link.
        descLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        descLink.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        descLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The user's token from RequestParams is appended as a query parameter so the
                    // opened page can identify the user.
                    String url = "https://books.example/subscription/about?token=" + RequestParams.getToken(getApplicationContext());
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK is needed because startActivity is called on the application
                    // context rather than on an Activity context.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(i);
                }
                catch(Exception ex){
                    // Any failure, such as no app being able to view the URL, is only logged, and
                    // the click then does nothing.
                    ex.printStackTrace();
                }

            }
        });

        notExtendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // This uses the same pattern as the description link, opening a different page
                    // in a browser, again with the user's token appended.
                    String url = "https://books.example/subscription/cancel?token=" + RequestParams.getToken(getApplicationContext());
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(i);
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }

            }
        });


        userAcceptCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button's look changes here; the pay button's click handler checks
                // isChecked again itself.
                if(isChecked){
                    // Hides the terms error shown by an earlier pay attempt once the box is
                    // ticked.
                    errorText.setVisibility(View.GONE);
                    payButton.setBackgroundResource(AppResources.drawable.blue_btn);
                }
                else{
                    payButton.setBackgroundResource(AppResources.drawable.gray_btn);
                }
            }
        });

        descriptionText.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        titleText.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        SpannableStringBuilder titleStringBuilder = new SpannableStringBuilder();
        // The title starts as a coloured resource string followed by a fixed, uncoloured suffix.
        // Flags 0 and a range from 0 to length colour the whole first part. The server's title
        // replaces this text once a response is parsed.
        SpannableString spannableString = new SpannableString(getResources().getString(AppResources.string.fidiboplus));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(AppResources.color.blue_v6)), 0, spannableString.length(), 0);
        titleStringBuilder.append(spannableString);
        spannableString = new SpannableString("-سرویس امانت کتاب");
        titleStringBuilder.append(spannableString);
        titleText.setText(titleStringBuilder, TextView.BufferType.SPANNABLE);

        subscriptionList = (RecyclerView)findViewById(AppResources.id.sList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        subscriptionList.setLayoutManager(layoutManager);
        // The adapter is built over the same plans list that the response listener later clears
        // and refills.
        planAdapter = new SubscriptionPlanAdapter(getApplicationContext(), plans);
        subscriptionList.setAdapter(planAdapter);

        payButton.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        notExtendButton.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        submitCodeButton.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        codeInput.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        errorText.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        termsLink.setTypeface(MainActivity.getTypeface(getApplicationContext()));
        termsLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        termsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String url = "https://books.example/subscription/tos?token=" + RequestParams.getToken(getApplicationContext());
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(i);
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecked terms block activation and show the error text, which stays visible
                // until the box is ticked.
                if(userAcceptCheckBox.isChecked()){
                    errorText.setVisibility(View.GONE);
                    activateSubscriptions();
                }
                else{
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Used for activate selected subscription
     */
    private void activateSubscriptions(){
        // Every adapter row is scanned, and each selected row is handled on its own.
        for(int i = 0; planAdapter.getItemCount() > i; i++){
            SubscriptionPlan plan = planAdapter.getItem(i);
            if(plan.isSelected()){
                if(plan.isCompany()){
                    // An empty subscription id means no code has been registered for the company
                    // plan yet, so a message asks the user to enter it instead of returning.
                    if(!plan.getSubscriptionId().equals("")){
                        Intent data = new Intent();
                        data.putExtra("ActivateResult", true);
                        data.putExtra("isCompany", true);
                        data.putExtra("subscriptionId", plan.getSubscriptionId());
                        // The extras ActivateResult, isCompany and subscriptionId go back to the
                        // activity that started this one, and finish closes the dialog.
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    else{
                        MessageUtils.showMessage(this, "کد خود را ثبت کنید !", AppResources.color.red, 0, AppResources.drawable.fail);
                    }
                }
                else{
                    try {
                        // If opening the payment screen throws, the error is only logged and this
                        // screen stays open.
                        startPayment();
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Open the payment screen for the selected plan
     */
    private void startPayment(){

        // The adapter is scanned again to find the selected plan, whose id, price and sku go to
        // the payment screen.
        for(int i = 0; planAdapter.getItemCount() > i; i++){
            SubscriptionPlan plan = planAdapter.getItem(i);

            if(plan.isSelected()){
                Intent intent = new Intent(FennodorSubscriptionListActivity.this, SubscriptionPayment.class);
                intent.putExtra("subscription_id", plan.getSubscriptionId());
                intent.putExtra("price", plan.getPrice());
                intent.putExtra("sku", plan.getSku());
                // The credit comes from the last parsed server response and stays 0 if none was
                // parsed.
                intent.putExtra("userCredit", userCredit);
                intent.putExtra("IAP", iapPurchaseData);
                // FORWARD_RESULT hands this activity's result target to SubscriptionPayment, so
                // its result reaches the original caller even though this activity finishes right
                // after.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                overridePendingTransition(AppResources.anim.fade_in, AppResources.anim.fade_out);
                finish();
            }
        }
    }

    /**
     * Load subscription data from server by api request
     */
    private void loadSubscriptionData(){
        try {
            RequestParams params = new RequestParams();
            // The session of the current user is the only parameter sent.
            params.put("session",ConfigClass.getSession(FennodorSubscriptionListActivity.this));
            apiRequest = new ApiRequest(FennodorSubscriptionListActivity.this, ApiConfig.API_URL, "nokey", "nocache", true);
            // The listener is attached before send is called, and both of its callbacks can touch
            // views, so findViews must already have run.
            apiRequest.listener = new JsonResponseListener() {
                @Override
                public void onError() {
                    // If the screen is paused, the failure is dropped silently and
                    // setContentVisible is not called.
                    if (resumed) {
                        MessageUtils.showMessage(FennodorSubscriptionListActivity.this, "اشکال در دریافت اطلاعات !", AppResources.color.sync_fail_message, 0, AppResources.drawable.fail);
                    }
                }

                @Override
                public void onSuccessJSONObject(JSONObject jsonObject) {
                    try {
                        // Clearing first means the list holds only this response's plans, plus the
                        // local entry added below.
                        plans.clear();
                        descriptionText.setText(jsonObject.getJSONObject("output").getString("description"));
                        payButton.setText(jsonObject.getJSONObject("output").getString("button_text"));
                        // button2_text is optional. Every other key read from output is required,
                        // and a missing one throws JSONException, which skips all later steps.
                        if(jsonObject.getJSONObject("output").has("button2_text")){
                            notExtendButton.setText(jsonObject.getJSONObject("output").getString("button2_text"));
                        }

                        userCredit = jsonObject.getJSONObject("output").getLong("user_credit");

                        titleText.setText(jsonObject.getJSONObject("output").getString("title"));
                        JSONArray plansJson = jsonObject.getJSONObject("output").getJSONArray("plans");
                        // Only the first element of plans is read, and each object in its prices
                        // array becomes one plan. For example, plans = [{prices:[p1,p2,p3]}] gives
                        // three plans. An empty plans array makes getJSONObject(0) throw.
                        for(int i = 0; plansJson.getJSONObject(0).getJSONArray("prices").length() > i; i++){
                            JSONObject plan = plansJson.getJSONObject(0).getJSONArray("prices").getJSONObject(i);
                            SubscriptionPlan subscriptionPlan = new SubscriptionPlan(plan);
                            plans.add(subscriptionPlan);
                        }

                        subscriptionType = jsonObject.getJSONObject("output").getString("type");
                        // A type other than new or renew leaves the button's visibility as the
                        // layout set it.
                        if(subscriptionType.equals("new")){
                            notExtendButton.setVisibility(View.GONE);
                        }
                        else if(subscriptionType.equals("renew")){
                            notExtendButton.setVisibility(View.VISIBLE);
                        }


                        // For new subscriptions a locally built entry is appended after the server
                        // plans. It has a fixed name, is preselected and carries no server data.
                        if(subscriptionType.equals("new")) {
                            SubscriptionPlan plan = new SubscriptionPlan();
                            plan.setName("کد سازمانی");
                            plan.setSelected(true);
                            plans.add(plan);
                        }

                        // The refilled list is handed to the adapter before the content is shown,
                        // so the first visible frame already lists the plans.
                        planAdapter.setPlans(plans);
                        setContentVisible(true);
                    } catch (JSONException e) {
                        // After a parse failure setContentVisible is never called, and plans may
                        // hold a partial list the adapter has not been told about.
                        e.printStackTrace();
                    }
                }
            };
            apiRequest.send(params, false);
        }
        catch(Exception ex){
            // Exceptions while building or sending the request are only logged, and no callback
            // then reveals the content.
            ex.printStackTrace();
        }
    }

    /**
     * Set visiblity of content layout and progress loading views
     * @param visible true to show the content and hide the progress bar
     */
    private void setContentVisible(boolean visible){
        if(visible) {
            contentLayout.setVisibility(View.VISIBLE);
            progressLoading.setVisibility(View.GONE);
        }
        else{
            // INVISIBLE keeps the content's space in the layout, unlike GONE, so hiding it does
            // not collapse the window around the progress bar.
            contentLayout.setVisibility(View.INVISIBLE);
            progressLoading.setVisibility(View.VISIBLE);
        }
    }
}
