/*
 * Runs a payment flow. A gateway is chosen directly when the config lists exactly one, and
 * otherwise through a selector dialog. A token request is then posted, and the returned
 * gatewayType decides whether a browser opens the IPG URL or a SEP-based MPL payment starts. The
 * start methods set creditPackageId and payCredit before any request reads them, so one of them
 * must be called first. startWithCredit skips token and gateway steps and posts through
 * PaymentFennodorByCredit. Outcomes reach the caller through resultInterface, and the end of
 * loading is signalled through loadingStateCallback.
 */
package fennodor.payment.fennodorHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.fennodor.CoreConfig
import com.fennodor.helpers.KeyMapper
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.payment.PaymentType
import fennodor.payment.interfaces.MplResultInterface
import fennodor.payment.interfaces.PaymentLoadingStateCallback
import fennodor.payment.interfaces.PaymentResultInterface
import fennodor.payment.models.PaymentTokenModel
import fennodor.payment.samaan.SepPaymentHelper
import org.json.JSONObject

class PaymentHelper(
    val context: Context,
    private var paymentType: PaymentType,
    private val callSrc: PaymentCallSrc,
    private val amount: String,
    private val useCredit: Boolean,
    private val discountCode: String = "",
    private val resultInterface: PaymentResultInterface,
    private val loadingStateCallback: PaymentLoadingStateCallback?
) {
    /**
     * Only startWithCurrency sets this true, and nothing resets it, so later token requests from
     * the same instance also send true.
     */
    private var payCredit: Boolean = false
    /**
     * Overwritten by every start method and read when a token request is built. It is null for
     * plain payments.
     */
    private var creditPackageId: Int? = null

    /**
     * The chosen value is sent by name as creditRechargeSrc in the token request.
     */
    enum class PaymentCallSrc { BASKET, PROFILE, SUBSCRIPTION }

    /**
     * Requests a payment token for the selected gateway
     * */
    fun requestBasketToken(selectedGatewayName: String) {
        // Parameters are read at call time, so requests from the dialog pick up whatever
        // creditPackageId and payCredit hold at that moment.
        val postParams = APIEntity()
        postParams.addParam(KeyMapper.GATEWAY_KEY, selectedGatewayName)
        postParams.addParam(KeyMapper.USE_CREDIT_KEY, useCredit)
        postParams.addParam(KeyMapper.DISCOUNT_CODE_KEY, discountCode)
        postParams.addParam(KeyMapper.PAY_CREDIT_KEY, payCredit)
        postParams.addParam(KeyMapper.PAYMENT_TYPE_KEY, paymentType.name)
        postParams.addParam(KeyMapper.PACKAGE_ID_KEY, creditPackageId)
        postParams.addParam("creditRechargeSrc", callSrc.name)
        postParams.addParam(KeyMapper.APP_PACKAGE_ID_KEY, KeyMapper.FENNODOR_APP_ID_KEY)
        var params = APIClient(context, APINameList.GET_BASKET_TOKEN, true)
        params.listenerNew = object : APIInterfaceListener{
            override fun onError(error: JSONObject?) {
                // Loading ends before the failure is reported. If the error has no error key, the
                // message passed on is "".
                loadingStateCallback?.paymentTasksFinished()
                resultInterface.onFailPayment(
                    if (error != null && error.has(KeyMapper.ERROR_KEY)) error.getString(
                        KeyMapper.ERROR_KEY
                    ) else ""
                )
            }

            override fun onSuccessJSONObject(result: JSONObject) {
                loadingStateCallback?.paymentTasksFinished()
                // The token model is parsed from the "output" field. org.json's get throws if that
                // key is absent.
                val paymentToken =
                    Gson().fromJson(
                        result.get("output").toString(),
                        PaymentTokenModel::class.java
                    )
                // On a failed token, the reason is read from the top-level "error" field, not from
                // output.
                if (!paymentToken.isResult) {
                    resultInterface.onFailPayment(result.getString("error"))
                    return
                }
                // gatewayType is compared with enum names. Any other value takes no branch, so the
                // caller gets no result callback.
                when (paymentToken.gatewayType) {
                    PaymentSelectorDialog.PaymentMethod.IPG.name -> openIpgUrl(context, paymentToken)
                    PaymentSelectorDialog.PaymentMethod.MPL.name ->
                        startMplPayment(context, paymentToken)
                }
            }
        }
        params.apiAddress = KeyMapper.PAYMENT_ADDRESS_URL
        params.postData(postParams, true, false)
    }

    fun getDefaultGatewayName(): String {
        // Returns the first configured gateway's name, or "" when the gateway list or that name is
        // null.
        return CoreConfig.getMainConfigModel(context).paymentSettings.gateways?.get(0)?.name ?: ""
    }

    fun hasSingleGateway(): Boolean {
        // A null gateway list counts as zero, so only a list of size exactly 1 returns true.
        return (CoreConfig.getMainConfigModel(context).paymentSettings.gateways?.size ?: 0) == 1
    }

    fun showPaymentSelector() {
        // With one gateway, the token is requested at once. With zero or several, the dialog is
        // shown, which needs context to be an AppCompatActivity or the cast throws.
        if (hasSingleGateway())
            requestBasketToken(getDefaultGatewayName())
        else
            PaymentSelectorDialog(
                amount,
                object : PaymentSelectorDialog.OnItemClickListener {
                    override fun closed() {
                        // Closing the dialog ends loading without any success or failure callback.
                        loadingStateCallback?.paymentTasksFinished()
                    }

                    override fun onClick(name: String) {
                        requestBasketToken(name)
                    }
                }).show((context as AppCompatActivity).supportFragmentManager, "")
    }

    /**
     * Open valid ipg url.
     *
     * @param ctx Context used to start the browser.
     * @param paymentTokenModel Ipg model.
     */
    fun openIpgUrl(ctx: Context, paymentTokenModel: PaymentTokenModel) {
        try {
            val launchBrowser =
                Intent(Intent.ACTION_VIEW, Uri.parse(paymentTokenModel.ipgUrl))
            // The checkout tracker fires before the browser starts, so it runs even if
            // startActivity then throws.
            resultInterface.callCheckoutTracker()
            // NEW_TASK lets startActivity work when ctx is not an Activity.
            launchBrowser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Runs only for BASKET payments, before the browser opens.
            if (paymentType == PaymentType.BASKET)
                onBasketCheckout()
            ctx.startActivity(launchBrowser)
        }catch (e: Exception){
            // A bad URL or a missing browser is only printed. The caller gets no result, although
            // loading has already ended.
            e.printStackTrace()
        }
    }

    fun onBasketCheckout(){

    }




    /**
     * Callback listener for credit payment result
     * */
    private var payByCreditInterface: APIInterfaceListener = object : APIInterfaceListener {
        // Listener passed to PaymentFennodorByCredit by startWithCredit.
        override fun onError(error: JSONObject?) {
            loadingStateCallback?.paymentTasksFinished()
            resultInterface.onFailPayment(
                if (error != null && error.has(KeyMapper.ERROR_KEY)) error.getString(
                    KeyMapper.ERROR_KEY
                ) else ""
            )
        }

        override fun onSuccessJSONObject(result: JSONObject?) {
           loadingStateCallback?.paymentTasksFinished()
            // Sends the "message" field on success, or "" when result is null.
            resultInterface.onSuccessPayment(result?.getString("message") ?: "")
        }
    }

    /**
     * Open valid mpl payment activity.
     *
     * @param context Activity context.
     * @param paymentTokenModel mpl model.
     */
    fun startMplPayment(context: Context?, paymentTokenModel: PaymentTokenModel) {
        // The context must be an Activity, and paymentId, paymentAmount and mobileNumber must be
        // non-null, or this throws inside the token callback.
        SepPaymentHelper(
            context as Activity,
            paymentTokenModel.paymentId!!,
            paymentTokenModel.paymentAmount!!,
            paymentTokenModel.mobileNumber!!,
            payByMPLInterface
        ).start()
    }


    /**
     * Callback listener for mpl result
     * */
    private var payByMPLInterface: MplResultInterface = object : MplResultInterface {
        // MPL results are forwarded without touching loading state, which the token callback
        // already ended.
        override fun onError(message: String) {
            resultInterface.onFailPayment(message)
        }

        override fun onSuccess(message: String) {
            resultInterface.onSuccessPayment(message)
        }
    }

    // Methods for requesting payments

    fun start(creditPackageId: Int?=null){
        // With no argument, the request carries a null package id.
        this.creditPackageId=creditPackageId
        showPaymentSelector()
    }

    /**
     * Same as start, but always with a package id.
     */
    fun startBuyPackage(creditPackageId: Int){
        this.creditPackageId=creditPackageId
        showPaymentSelector()
    }

    fun startWithCredit(creditPackageId: Int?=null){
        this.creditPackageId=creditPackageId
        // Skips gateway selection and token request entirely. payCredit is not changed here.
        PaymentFennodorByCredit(
            context,paymentType, creditPackageId, discountCode, payByCreditInterface
        ).start()
    }

    fun startWithCurrency(creditPackageId: Int?=null){
        // Sets payCredit and requests a token with an empty gateway name, without showing the
        // selector.
        payCredit=true
        this.creditPackageId=creditPackageId
        requestBasketToken("")
    }

}
