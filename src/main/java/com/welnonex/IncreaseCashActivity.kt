/*
 * Runs a screen where the user picks a credit package and pays for it through one of two routes.
 * PaymentConfig.payWithoutFennodor decides the route. If it is true, the IAPKey getter fetches a
 * store key and startSetup builds an IabHelper with it. getCreditList(false) then fills the radio
 * list with SKU names, queryInventory resends purchases already owned, and the pay button calls
 * launchPurchase. If it is false, getCreditList(true) fills the list with server package ids, and
 * the pay button hands the id to PaymentHelper. Store purchases are confirmed through
 * sendPurchaseDetails, and each onResume reloads the balance.
 */
package com.welnonex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.newAPI.APINameList
import com.fennodor.superClasses.ActivityTheme
import com.fennodor.superClasses.SuperMessageView
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel

import fennodor.bookModule.model.BasketModel
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.payment.PaymentType
import fennodor.payment.fennodorHelper.PaymentConfig
import fennodor.payment.fennodorHelper.PaymentHelper
import fennodor.payment.interfaces.PaymentResultInterface
import fennodor.payment.mk.IabHelper
import fennodor.payment.mk.Purchase

import java.math.BigInteger
import java.security.SecureRandom

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * onSuccessPayment and onFailPayment show the tag they receive as a toast and do nothing else.
 */
class IncreaseCashActivity : ActivityTheme(), PaymentResultInterface {


    var myFidiBon: TextView? = null
    var totalPrice: TextView? = null
    var title: TextView? = null
    var packageName: TextView? = null
    var cancel: TextView? = null
    var payBtnBon: Button? = null
    var radioGroup: RadioGroup? = null
    /**
     * Credit balance as an Int. It is set from BasketModel.userCredit in fillCreditDetails and
     * from the user_credit field of a save-payment response.
     */
    var fidiBonValue: Int = 0
    var mHelper: IabHelper? = null
    /**
     * Holds the purchase whose server confirmation failed after all retries, so the retry button
     * in showAlertForFailedPurchase can send it again.
     */
    var failPurchase: Purchase? = null
    /**
     * Counts resend attempts in sendPurchaseDetails.onError. Once it reaches 3, further network
     * errors go to the failure dialog instead of retrying.
     */
    var retryCount: Int = 0
    var mainLayout: RelativeLayout? = null
    var progressLoading: ProgressBar? = null
    /**
     * Holds the most recent APIClient. Every request method replaces it before posting.
     */
    var gjr: APIClient? = null
    /**
     * The package the pay button acts on. It stays "1" until the radio listener fires. In server
     * mode it is the package id as text; in store mode it is the SKU name.
     */
    var chargeValue: String? = "1"
    /**
     * Taken from the proCredit intent extra. getCreditList shows it in an info dialog only when it
     * has more than one character.
     */
    var proCredit = ""
    /**
     * Becomes BASKET only when the INCREASE_CASH_SRC_KEY extra equals that enum name exactly. Any
     * other value, or no extra, keeps PROFILE.
     */
    private var paymentCallSrc = PaymentHelper.PaymentCallSrc.PROFILE
    /**
     * Store key from the IAP_GET_KEY response, passed to the IabHelper constructor. It stays empty
     * until that request succeeds, so startSetup must not run before then.
     */
    var IAP = ""
    /**
     * Passed to consumeAsync. It reads the result but takes no action on it.
     */
    var mConsumeFinishedListener: IabHelper.OnConsumeFinishedListener =
        IabHelper.OnConsumeFinishedListener { _, result -> result.isFailure }
    var packageSelected: String? = ""


    /**
     * Turns the server package list into radio rows and records what each row stands for in map c.
     * With ishttps true, the view id is the JSON id and c maps it to pay_amount. Otherwise the
     * view id is the loop index, and c maps it to name, which is also inserted into skuList at
     * that index. Example in store mode: [{title A, name s1},{title B, name s2}] gives ids 0 and 1
     * and skuList [s1, s2]. A row whose JSON read fails is skipped by the catch.
     */
    fun addRadioArray(array: JSONArray, ishttps: Boolean) {
        val c = HashMap<Int, String>()
        for (i in 0 until array.length()) {
            try {
                val temp = array.getJSONObject(i)
                val myButton = RadioButton(this)
                if (ishttps) {
                    // Using the server id as the view id makes checkedRadioButtonId equal to the
                    // package id, so the listener needs no extra lookup to find the id.
                    myButton.id = temp.getInt("id")
                } else {
                    myButton.id = i
                }
                // Hides the standard radio circle and shows the selector drawable at the end of
                // the text instead.
                myButton.setButtonDrawable(android.R.color.transparent)
                myButton.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    this@IncreaseCashActivity.resources.getDrawable(com.soldaria.R.drawable.radio_button_drawable_selector),
                    null
                )
                val padding =
                    this.resources.getDimension(com.soldaria.R.dimen.icon_padding_in_ov)
                        .toInt()
                myButton.compoundDrawablePadding = padding
                myButton.textSize = 14f
                myButton.text = temp.getString("title")
                if (ishttps) {
                    if (temp.has("pay_amount")) {
                        c[temp.getInt("id")] = temp.getString("pay_amount")
                    }
                } else
                    if (temp.has("name")) {
                        c[i] = temp.getString("name")
                        skuList.add(i, temp.getString("name"))
                    }
                myButton.typeface = FontHelper.mainFont(this)
                val paddingValue = this.resources.getDimension(com.soldaria.R.dimen.padding_size15).toInt()
                myButton.setPadding(0, paddingValue, 0, paddingValue)
                myButton.setBackgroundResource(com.soldaria.R.color.transparent)
                radioGroup!!.addView(myButton)
                // Each pass replaces the listener with an equivalent one bound to the same map c.
                // The map is complete before any check fires, because the first check happens
                // after the loop.
                radioGroup!!.setOnCheckedChangeListener { group, checkedId ->
                    if (ishttps) {
                        // Example: a checked row with id 42 gives chargeValue "42", which
                        // startPackagePurchase later parses to 42. packageSelected gets that row's
                        // pay_amount.
                        chargeValue = "" + group.checkedRadioButtonId
                        packageSelected = c[group.checkedRadioButtonId]
                    } else {
                        // In store mode both fields get the SKU name, which launchPurchase passes
                        // as the product to buy.
                        chargeValue = c[group.checkedRadioButtonId]
                        packageSelected = c[group.checkedRadioButtonId]
                    }
                }

                // A divider 2 pixels tall, coloured from the theme's iconsDeActiveColor attribute.
                val divider = FrameLayout(this)
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    2
                )
                divider.layoutParams = params
                divider.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        AttributeHelper.get(
                            this,
                            com.soldaria.R.attr.iconsDeActiveColor
                        )
                    )
                )

                // No divider follows the last row, so dividers only ever sit between rows.
                if (i != array.length() - 1) {
                    radioGroup!!.addView(divider)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        // Child 0 is the first radio row, because dividers only follow rows. Checking it fires the
        // listener, so chargeValue matches the first package before any tap.
        val radioButton = radioGroup!!.getChildAt(0)
        radioGroup!!.check(radioButton.id)
        // The inventory query needs skuList, which this loop has just filled, so it only starts
        // here and only in store mode.
        if (!ishttps)
            queryInventory()
        showMainLayout(true)
    }

    /**
     * Resends each SKU the store reports as owned to the server so the credit gets applied. A
     * failed query is dropped without feedback.
     */
    var mGotInventoryListener: IabHelper.QueryInventoryFinishedListener =
        IabHelper.QueryInventoryFinishedListener { result, inventory ->
            if (result.isFailure) {
                val message = result.message
            } else {
                for (i in 0 until skuList.size) {
                    val purchase = inventory.getPurchase(skuList[i])
                    if (purchase != null) {
                        sendPurchaseDetails(purchase)
                    }
                }
            }
        }
    /**
     * Request code for launchPurchaseFlow. handleActivityResult uses it to recognise the purchase
     * result in onActivityResult.
     */
    private val requestCode = 1230
    /**
     * Payload of the most recent launchPurchase. mPurchaseFinishedListener accepts only a purchase
     * that carries this value.
     */
    private var generatedKey = ""
    private val random = SecureRandom()


    /**
     * Does nothing while activityIsRunning is false. mHelper must already be set up, or the !!
     * throws.
     */
    fun queryInventory() {
        if (activityIsRunning) {
            mHelper!!.queryInventoryAsync(mGotInventoryListener)
        }
    }

    /**
     * Called only after the server confirms the purchase, so a purchase the server has not
     * recorded is never consumed.
     */
    fun consumePurchase(purchase: Purchase?) {
        mHelper!!.consumeAsync(purchase, mConsumeFinishedListener)
    }

    /**
     * Builds the helper with IAP, so it must run after the key request succeeds. If setup fails, a
     * toast appears and no list is loaded. With ishttps false, a successful setup loads the store
     * package list.
     */
    fun startSetup(ishttps: Boolean) {
        mHelper = IabHelper(this@IncreaseCashActivity, IAP)
        mHelper!!.startSetup(
            IabHelper.OnIabSetupFinishedListener { result ->
                if (!result.isSuccess) {
                    showFailToast(com.soldaria.R.string.failedCafe)
                } else {
                    if (!ishttps) {
                        getCreditList(false)
                    }
                }
            })
    }

    /**
     * A null userCredit or a non-numeric value throws inside the try, and the balance text stays
     * as it was. On success the totalCache string is formatted with the amount in Persian digits.
     */
    fun fillCreditDetails(response: BasketModel) {
        try {
            fidiBonValue = response.userCredit!!.toInt()
            val getTotalCachText = resources.getString(com.soldaria.R.string.totalCache)
            myFidiBon!!.text = String.format(getTotalCachText, PersianClass.persianNumbersPrice(fidiBonValue.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccessPayment(Tag: String) {
        showSuccessToast(Tag)
    }

    override fun onFailPayment(Tag: String) {
        showFailToast(Tag)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreAnalyticsHandler.sendEventToAnalytics(
            this,
            AnalyticEventName.IncreaseCashActivity.name
        )
        setContentView(com.soldaria.R.layout.fragment_increase_cash)
        // Reads which screen opened this one. PaymentHelper receives it in startPackagePurchase.
        if(intent.hasExtra("INCREASE_CASH_SRC_KEY")){
            val k = intent.getStringExtra("INCREASE_CASH_SRC_KEY")
            paymentCallSrc = if(k == PaymentHelper.PaymentCallSrc.BASKET.name)  PaymentHelper.PaymentCallSrc.BASKET else PaymentHelper.PaymentCallSrc.PROFILE
        }
        proCredit = intent.getStringExtra("proCredit") ?: ""
        setFinishOnTouchOutside(true)

        // Views must be bound before any request starts, because every network callback
        // dereferences them with !!.
        initViews()
        if (PaymentConfig.payWithoutFennodor(this)) {
            // Reading this property is what sends the key request. The getter exists only for that
            // side effect.
            IAPKey
        } else {
            getCreditList(true)
        }
    }


    fun initViews() {

        progressLoading = findViewById(com.soldaria.R.id.progressLoading)

        mainLayout = findViewById(com.soldaria.R.id.frameLayout)
        myFidiBon = findViewById(com.soldaria.R.id.myFidiBon)
        packageName = findViewById(com.soldaria.R.id.packageName)
        myFidiBon!!.typeface = FontHelper.mainFont(this)

        title = findViewById(com.soldaria.R.id.titleOfFragment)
        title!!.typeface = FontHelper.getMainBoldFont(this)

        title!!.setText(com.soldaria.R.string.increaseCache)
        title!!.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            this.resources.getDimension(com.soldaria.R.dimen.titleText16)
        )
        packageName!!.typeface = FontHelper.getMainBoldFont(this)
        val back = findViewById<ImageView>(com.soldaria.R.id.backToolbar)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
                // Closes with no transition animation. The cancel button below closes with the
                // default animation.
                overridePendingTransition(0, 0)
            }
        })
        payBtnBon = findViewById(com.soldaria.R.id.payBtnBon)
        cancel = findViewById(com.soldaria.R.id.cancel)
        payBtnBon!!.typeface = FontHelper.mainFont(this)
        cancel!!.typeface = FontHelper.mainFont(this)
        cancel!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        payBtnBon!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Uses the same PaymentConfig check as onCreate, so the pay route matches the way
                // the list was loaded.
                if (PaymentConfig.payWithoutFennodor(applicationContext)) {
                    launchPurchase(chargeValue)
                } else {
                    try {
                        startPackagePurchase(chargeValue)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        // Bound last. addRadioArray only runs from a network callback, after initViews has
        // finished.
        radioGroup = findViewById(com.soldaria.R.id.radios)
    }


    /**
     * Reading this property fetches basket data and shows the credit balance. A successful call
     * with a null model changes nothing, and a failure shows a toast.
     */
    val creditDetails: Unit
        get() {
            val basketRepository = BasketRepository(this)
            basketRepository.getBasketData { model, success ->
                if(success){
                    model?.let {
                        fillCreditDetails(model)
                    }
                }else{
                    showFailToast(com.soldaria.R.string.generalFailMessage)
                }
            }
        }


    /**
     * Formats the CREDIT_LIST address with PaymentConfig.payType and posts an empty request. On
     * success it builds the radio list, may show the proCredit alert, and reveals the package
     * name, pay and cancel views. If the response lacks output.list, the request, response and
     * error are logged to the server instead.
     */
    fun getCreditList(ishttps: Boolean) {
        // ishttps: true for Fennodor payment, false for in-app store payment
        val realURL = String.format(APINameList.CREDIT_LIST, PaymentConfig.payType)
        try {
            val requestParams = APIEntity()

            gjr = APIClient(this@IncreaseCashActivity, realURL, true)
            gjr!!.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(result: JSONObject) {
                    try {
                        val jsonArray = result.getJSONObject("output").getJSONArray("list")
                        addRadioArray(jsonArray, ishttps)
                        if (proCredit.length > 1) {
                            showAlert()
                        }
                        packageName!!.visibility = View.VISIBLE
                        payBtnBon!!.visibility = View.VISIBLE
                        cancel!!.visibility = View.VISIBLE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(applicationContext, requestParams.getEntitiesString(), result, realURL, e.message)
                    }

                }

                override fun onError() {
                    showFailToast(com.soldaria.R.string.generalFailMessage)
                }
            })
            gjr!!.postData(requestParams, false, false)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Reading this property posts the store type to IAP_GET_KEY and saves output.key into IAP.
     * Only a successful response goes on to startSetup(false).
     */
    val IAPKey: Unit
        get() {
            try {
                val requestParams = APIEntity()
                requestParams.addParam("store", PaymentConfig.payType)
                gjr = APIClient(this@IncreaseCashActivity, APINameList.IAP_GET_KEY, false)
                gjr!!.setSuperInterfaceListener(object : SuperInterfaceListener {
                    override fun onSuccessJSONObject(result: JSONObject) {
                        try {
                            IAP = result.getJSONObject("output").getString("key")
                            startSetup(false)
                        } catch (e: JSONException) {
                            LogCenter.sendFailedDataToServer(applicationContext, requestParams.getEntitiesString(), result, APINameList.IAP_GET_KEY, e.message)
                            e.printStackTrace()
                        }

                    }

                    override fun onError() {
                        showFailToast(com.soldaria.R.string.generalFailMessage)
                    }
                })
                gjr!!.postData(requestParams, false, false)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    /**
     * Shows a success dialog with amount as its message and no cancel button. The first button
     * sets RESULT_OK before finishing, so the opener can tell the user chose it. The second button
     * finishes without setting a result.
     */
    fun goToBasket(amount: String?) {
        val builder = DialogBuilder(this)
        // setTitle, setMessage, setButton and setWithoutCancelBtn are DialogBuilder member extensions
        with(builder) {
            builder.setTitle(com.soldaria.R.string.increaseCachSuccessed)
            builder.setMessage(amount)
            builder.setButton(SuperDialogButtonModel(
                title = "سبد خرید",
                onClicked = {
                    this@IncreaseCashActivity.setResult(Activity.RESULT_OK)
                    this@IncreaseCashActivity.finish()
                }
            ))
            builder.setButton(SuperDialogButtonModel(
                title = "باشه",
                onClicked = {
                    this@IncreaseCashActivity.finish()
                }
            ))
            builder.setWithoutCancelBtn(true)
        }
        builder.build().show(SDialogType.SUCCESS)
    }

    /**
     * flagEndAsync runs first so the helper does not refuse to start the flow while an earlier
     * async operation is still marked in progress. The random payload is saved in generatedKey for
     * the check when the purchase finishes.
     */
    fun launchPurchase(packageName: String?) {
        mHelper!!.flagEndAsync()
        mHelper!!.launchPurchaseFlow(
            this,
            packageName,
            requestCode,
            mPurchaseFinishedListener,
            randomKey()
        )//buy button clicked
    }

    /**
     * Toggles between the content and the spinner. The content is shown only once the package list
     * is built.
     */
    fun showMainLayout(result: Boolean) {

        if (result) {
            mainLayout!!.visibility = View.VISIBLE
            progressLoading!!.visibility = View.GONE
        } else {
            mainLayout!!.visibility = View.INVISIBLE
            progressLoading!!.visibility = View.VISIBLE

        }
    }

    /**
     * Setting mHelper to null makes onActivityResult return early after the helper is disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mHelper != null) mHelper!!.dispose()
        mHelper = null
    }

    /**
     * 130 random bits written in base 32 give at most 26 characters. Each call overwrites
     * generatedKey, so only the latest flow's payload can match.
     */
    fun randomKey(): String {
        generatedKey = BigInteger(130, random).toString(32)
        return generatedKey
    }

    /**
     * A failed flow shows a toast. A successful flow is sent to the server only when its developer
     * payload equals generatedKey; otherwise it is dropped without feedback.
     */
    var mPurchaseFinishedListener: IabHelper.OnIabPurchaseFinishedListener =
        IabHelper.OnIabPurchaseFinishedListener { result, purchase ->
            if (result.isFailure)
                showFailToast(com.soldaria.R.string.failedPurchase)
            else
                if (purchase != null && purchase.developerPayload == generatedKey) {
                    sendPurchaseDetails(purchase)
                }
        }

    /**
     * Posts sku, token and order id to the save-payment endpoint that PaymentConfig.isCafeBazaar
     * selects. If output.result is true, the purchase is consumed, the new balance is stored and
     * the success dialog opens. If it is false, the failure dialog opens. A null purchase throws
     * at the !! and the outer catch absorbs it.
     */
    fun sendPurchaseDetails(purchase: Purchase?) {
        try {
            val requestParams = APIEntity()
            requestParams.addParam("sku", purchase!!.sku).addParam("purchase_token", purchase.getToken()).addParam("order_id", purchase!!.orderId)
            gjr = APIClient(this@IncreaseCashActivity, if (PaymentConfig.isCafeBazaar()) APINameList.BAZAR_SAVE_PAYMENT else APINameList.MYKET_SAVE_PAYMENT, false)
            gjr!!.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(result: JSONObject) {
                    try {
                        val ok = result.getJSONObject("output").getBoolean("result")
                        if (ok) {
                            consumePurchase(purchase)
                            // Takes the balance from the server reply rather than adding the
                            // package value locally.
                            fidiBonValue =
                                    result.getJSONObject("output").getString("user_credit").toInt()
                            val creditText = "" + fidiBonValue
                            goToBasket("اعتبار جدید شما: " + PersianClass.persianNumbersPrice(fidiBonValue.toString()))
                        } else {
                            if (activityIsRunning)
                                showAlertForFailedPurchase(this@IncreaseCashActivity)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(applicationContext, requestParams.getEntitiesString(), result, APINameList.BAZAR_SAVE_PAYMENT, e.message)
                    }

                }

                override fun onError() {
                    val error = "error" + retryCount
                    // Retries while retryCount is 0, 1 or 2, giving four requests in all. Example:
                    // errors with retryCount at 0, 1 and 2 each resend, and a fourth error stores
                    // the purchase and opens the dialog.
                    if (retryCount < 3) {
                        retryCount++
                        sendPurchaseDetails(purchase)
                        val count = retryCount.toString() + ""
                    } else {
                        failPurchase = purchase
                        if (activityIsRunning)
                            showAlertForFailedPurchase(this@IncreaseCashActivity)
                    }
                }
            })
            gjr!!.postData(requestParams, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Hands the selected package to PaymentHelper as a CREDIT payment. This activity is passed
     * both as the context and as a later argument. A null or non-numeric amount throws, and the
     * pay button's catch absorbs it.
     */
    @Throws(Exception::class)
    fun startPackagePurchase(amount: String?) {
        val paymentHelper = PaymentHelper(
            this@IncreaseCashActivity,
            PaymentType.CREDIT,
            paymentCallSrc,
            "",
            false,
            "",
            this@IncreaseCashActivity,
            null
        )
        paymentHelper.startBuyPackage(amount!!.toInt())
    }

    /**
     * Info dialog showing proCredit with one button. The button's handler does nothing of its own.
     */
    fun showAlert() {
        val builder = DialogBuilder(this)
        with(builder) {
            builder.setMessage(proCredit)
            builder.setButton(SuperDialogButtonModel(
                title = "باشه",
                onClicked = {

                }
            ))
            builder.setWithoutCancelBtn(true)
        }
        builder.build().show(SDialogType.INFO)
    }

    /**
     * Shows the IAP error message. Retry resends whatever failPurchase holds when the button is
     * pressed.
     */
    fun showAlertForFailedPurchase(context: Context?) {
        val superMessageView = SuperMessageView(this, com.soldaria.R.string.error_while_fetching_IAP, true, null)
        superMessageView.showDialog()
        superMessageView.actionCallback = object : com.fennodor.superClasses.SuperMessageView.ActionCallback {
            override fun onRetryClick() {
                sendPurchaseDetails(failPurchase)
            }
        }
    }

    override fun onActivityResult(request_Code: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(request_Code, resultCode, data)
        // After onDestroy has nulled the helper, there is nothing left to route the result to.
        if (mHelper == null) return

        // Pass on the activity result to the helper for handling
        if (!mHelper!!.handleActivityResult(request_Code, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(request_Code, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reading creditDetails starts a balance request, so the balance is refreshed every time
        // the screen returns to the foreground.
        creditDetails
    }

    /**
     * Overridden with an empty body, so nothing is tracked from this screen.
     */
    override fun callCheckoutTracker() {}

    companion object {
        const val TAG = "IAP"
    }


    /**
     * SKU names in store mode, indexed the same way as the radio view ids. addRadioArray fills it
     * and the inventory listener reads it.
     */
    var skuList = ArrayList<String>()


}
