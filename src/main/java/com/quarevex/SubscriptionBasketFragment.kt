/*
 * Shows the basket for one subscription plan, lets the user choose currency, a discount code and
 * whether to spend account credit, and then starts payment. The plan arrives as JSON in the
 * fragment arguments. Any change to the currency toggle, the credit checkbox or the discount asks
 * the view model for a fresh "prepare" result. The observer of that result writes the amounts into
 * the totals fields through bindBasket, and refreshPayButton and pay read those fields. Payment
 * callbacks re-enable the pay button, show a failure toast, or replace this screen with the
 * success fragment.
 */
package com.quarevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnonex.LoginActivity
import com.welnonex.MainActivity
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.interfaces.VMResource
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.fennodor.views.MainButton
import com.google.gson.Gson
import com.soldaria.R
import com.dorririx.FragmentCentralManger
import com.melleRio.SubscriptionBasketViewModel

import fennodor.payment.PaymentType
import fennodor.payment.discountViews.DiscountView
import fennodor.payment.discountViews.DiscountViewInterface
import fennodor.payment.fennodorHelper.PaymentConfig
import fennodor.payment.fennodorHelper.PaymentHelper
import fennodor.payment.interfaces.PaymentLoadingStateCallback
import fennodor.payment.interfaces.PaymentResultInterface
import fennodor.testapp.com.subscriptionmodule.adapters.AdapterForBasketSubscriptionPlanList
import fennodor.testapp.com.subscriptionmodule.models.SubBasketPrepareModel
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

import java.math.BigDecimal
import java.math.RoundingMode

import org.json.JSONException

/**
 * Acts as its own payment result, loading-state and discount-view callback, so each PaymentHelper
 * it builds and the DiscountView report back here.
 */
class SubscriptionBasketFragment : BaseFragment(), PaymentResultInterface, PaymentLoadingStateCallback,
    DiscountViewInterface {

    internal var inputModels: ArrayList<ActionHandleModel.InputModel>? = null

    private var viewModel: SubscriptionBasketViewModel? = null

    private var plan: SubPlanModel? = null
    private var listAdapter: AdapterForBasketSubscriptionPlanList? = null

    private var totalPriceBasket: TextView? = null
    private var myCredit: TextView? = null
    private var paymentButton: MainButton? = null
    private var increaseCashButton: TextView? = null

    private var discountValue: TextView? = null
    private var totalPriceTitle: TextView? = null

    private var paymentButtonContainer: LinearLayout? = null

    private var useFidiBon: TextView? = null
    private lateinit var addedFidiBon: CheckBox
    private var plusAgreementCheckBox: CheckBox? = null
    private var termsLink: TextView? = null

    private var totalInBasketFrame: FrameLayout? = null
    private lateinit var totalInBasketLayout: View
    private var plusAgreementError: TextView? = null

    private var checkBoxArea: LinearLayout? = null
    /**
     * Parsed from the prepare response's totalCost. Zero hides the whole payment area.
     */
    private var totalPrice = 0f
    /**
     * The user's available credit, from creditAmount. pay compares it against the final amount.
     */
    private var fidiBonCredit = 0f
    /**
     * The final amount to pay, from finalPaymentAmount. refreshPayButton may round it in place to
     * two decimals.
     */
    private var totalWithFidiBon = 0f

    private var discountFrame: ConstraintLayout? = null
    private var currencyMode: ToggleButton? = null
    private var discountView: DiscountView? = null
    /**
     * The code currently applied. It is sent with every prepare request, replaced by whatever code
     * the response reports, and cleared on removal.
     */
    private var discountCode = ""

    /**
     * Two observers, both bound to the view lifecycle. The prepare observer re-enables the
     * currency toggle that its change listener disabled while the request was running.
     */
    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(SubscriptionBasketViewModel::class.java)
        viewModel?.basketPrepare?.observe(viewLifecycleOwner, { response: VMResource<SubBasketPrepareModel> ->
            currencyMode?.isEnabled = true
            if (response.status == VMStatus.SUCCESS && response.data != null) {
                // After binding, a non-empty message on a successful response is shown as an info
                // dialog with only an OK button.
                bindBasket(response.data!!)
                if (!response.message.isNullOrEmpty()) {
                    val builder1 = DialogBuilder(activity)
                    builder1.setMessage(builder1, response.message)
                    builder1.setButton(builder1, SuperDialogButtonModel(titleRes = R.string.Ok))
                    builder1.setWithoutCancelBtn(builder1, true)
                    builder1.build().show(SDialogType.INFO)
                }
            } else showFailToast(response.message ?: "")
            // Runs for every response, success or failure, so the plan list always follows the
            // toggle's final state.
            listAdapter?.changeCurrency(currencyMode?.isChecked == true)
        })

        // The message text comes back in data either way. Only the success flag decides how the
        // discount view styles it.
        viewModel?.discountStatus?.observe(viewLifecycleOwner, { response: VMResource<String> ->
            if (response != null && response.status == VMStatus.SUCCESS) {
                discountView?.setMessage(response.data, true)
            } else {
                discountView?.setMessage(response.data, false)
            }
        })
    }

    /**
     * Enables and shows the pay button and the totals frame together, or disables and hides them
     * together.
     */
    private fun setPaymentVisible(show: Boolean) {
        if (show) {
            paymentButton?.isEnabled = true
            totalInBasketFrame?.setVisibility(View.VISIBLE)
            paymentButtonContainer?.visibility = View.VISIBLE
        } else {
            paymentButton?.isEnabled = false
            totalInBasketFrame?.visibility = View.GONE
            paymentButtonContainer?.visibility = View.GONE
        }
    }

    /**
     * The button routes to MainActivity's cash top-up with BASKET as the source. The cast assumes
     * the host context is a MainActivity.
     */
    private fun showNotEnoughCashDialog() {
        val builder = DialogBuilder(activity)
        builder.setMessage(builder, R.string.notEnoughtCash)
        builder.setButton(builder, SuperDialogButtonModel(titleRes = R.string.increaseCache, onClicked = {
            (context as MainActivity).showIncreaseCash(PaymentHelper.PaymentCallSrc.BASKET)
        }))
        builder.build().show(SDialogType.INFO)
    }

    /**
     * Reads the checkbox without a null check. Because addedFidiBon is lateinit, this must not run
     * before onCreateViewBase has assigned it, or it throws. A missing plan is sent as id -1.
     */
    private fun fetchPrepare(showLoadingAnim: Boolean = true) {
        viewModel?.getPrepare(
            currencyMode?.isChecked == true,
            addedFidiBon.isChecked,
            discountCode,
            plan?.id ?: -1,
            showLoadingAnim
        )
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_plus_basket
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.PlusBasketPageOpen.name
    }

    /**
     * Turns the float into text through BigDecimal so that large values print without an exponent,
     * then drops a trailing ".0". For example, 1.5E7f gives "1.5E7", then "15000000", which is
     * passed to getPriceFormat.
     */
    private val formattedPrice: String
        get() {
            val totalWithFidiBon = totalWithFidiBon.toString()
            return PersianClass.getPriceFormat(BigDecimal(totalWithFidiBon).toPlainString().removeSuffix(".0"))
        }

    /**
     * For a logged-out user, only the label is set, using the unrounded amount, and the credit
     * colours are left unchanged.
     */
    private fun refreshPayButton() {
        if (!UserInfoManager.userIsLogin(activity)) {
            paymentButton?.text = String.format(
                "پرداخت  |  %s",
                if (currencyMode!!.isChecked) formattedPrice else totalWithFidiBon.toString() + " $"
            )
            return
        }
        // The credit amount and its label use the primary text colour while credit is being spent
        // and the secondary colour otherwise.
        if (addedFidiBon.isChecked) {
            myCredit?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), AttributeHelper.get(
                        requireActivity(), android.R.attr.textColorPrimary
                    )
                )
            )
            useFidiBon?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), AttributeHelper.get(
                        requireActivity(), android.R.attr.textColorPrimary
                    )
                )
            )
        } else {
            myCredit?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), AttributeHelper.get(
                        requireActivity(), android.R.attr.textColorSecondary
                    )
                )
            )
            useFidiBon?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), AttributeHelper.get(
                        requireActivity(), android.R.attr.textColorSecondary
                    )
                )
            )
        }
        // Rounds the stored total half-up to two decimals before showing it. For example, 12.345f
        // gives 12.35 and the label "12.35 $". A zero or negative total shows the label with no
        // amount.
        if (totalWithFidiBon > 0) {
            var temp = BigDecimal(totalWithFidiBon.toString())
            temp = temp.setScale(2, RoundingMode.HALF_UP)
            totalWithFidiBon = temp.toFloat()
            paymentButton
                ?.setText(String.format("پرداخت  |  %s", if (currencyMode!!.isChecked) formattedPrice else totalWithFidiBon.toString() + " $"))
        } else {
            paymentButton?.setText(" پرداخت  ")
        }
    }

    /**
     * Disables the button at once. paymentTasksFinished enables it again. The order of checks
     * picks one of three PaymentHelper entry points.
     */
    private fun pay() {
        paymentButton?.isEnabled = false
        // With the toggle unchecked (USD pricing in bindBasket), payment goes through
        // startWithCurrency, passing the checkbox state but no price string.
        if (!currencyMode!!.isChecked) {
            PaymentHelper(
                requireContext(),
                PaymentType.SUBSCRIPTION,
                PaymentHelper.PaymentCallSrc.SUBSCRIPTION,
                "",
                addedFidiBon.isChecked,
                discountCode,
                this,
                this
            ).startWithCurrency(plan?.id)
            return
        }
        // In this mode only credit can pay, and the credit flag is forced to true. A total of 80
        // against credit of 50 stops here at the not-enough-cash dialog.
        if (PaymentConfig.payWithoutFennodor(activity)) {
            if (totalWithFidiBon > fidiBonCredit) {
                showNotEnoughCashDialog()
                return
            }
            PaymentHelper(
                requireContext(),
                PaymentType.SUBSCRIPTION,
                PaymentHelper.PaymentCallSrc.SUBSCRIPTION,
                "",
                true,
                discountCode,
                this,
                this
            ).startWithCredit(plan?.id)
            return
        }
        // Credit alone covers the order when it is free, or when the checkbox is ticked and the
        // credit is enough. For example, total 50000 and credit 80000 with the box ticked uses
        // startWithCredit. With the box unticked, the same numbers go to start with the formatted
        // price.
        if (totalWithFidiBon == 0f || (totalWithFidiBon <= fidiBonCredit && addedFidiBon.isChecked)) PaymentHelper(
            requireContext(), PaymentType.SUBSCRIPTION, PaymentHelper.PaymentCallSrc.SUBSCRIPTION,
            "",
            addedFidiBon.isChecked,
            discountCode, this, this
        ).startWithCredit(plan?.id)
        else PaymentHelper(
            requireContext(), PaymentType.SUBSCRIPTION, PaymentHelper.PaymentCallSrc.SUBSCRIPTION,
            formattedPrice,
            addedFidiBon.isChecked,
            discountCode, this, this
        )
            .start(plan?.id)
    }

    /**
     * Replaces all basket state from one prepare response. Missing amounts count as "0", and a
     * non-numeric string makes Float.valueOf throw NumberFormatException, which this catch does
     * not handle.
     */
    private fun bindBasket(bodyRes: SubBasketPrepareModel) {
        try {
            // The same inflated totalInBasketLayout is added again below. Removing the old child
            // first keeps it from being added to a parent it already belongs to, which Android
            // rejects.
            totalInBasketFrame?.removeAllViews()

            val creditTxt = bodyRes.creditAmount
            val subPrice = bodyRes.totalCost
            val tPrice = bodyRes.finalPaymentAmount

            totalPrice = java.lang.Float.valueOf(subPrice ?: "0")
            fidiBonCredit = java.lang.Float.valueOf(creditTxt ?: "0")
            totalWithFidiBon = java.lang.Float.valueOf(tPrice ?: "0")

            // Reads formattedPrice, so totalWithFidiBon must be assigned before this line.
            totalPriceBasket?.setText(if (currencyMode!!.isChecked) formattedPrice else totalWithFidiBon.toString() + " $")

            discountCode = bodyRes.discountCode ?: ""
            discountView?.initView(discountCode.isNotEmpty(), discountCode)
            discountValue
                ?.setText(PersianClass.getPriceFormat(bodyRes.discountAmount ?: "0"))
            // The discount row is hidden when the amount is empty or exactly "0". A null amount
            // makes neither test true, so the row stays visible.
            if (bodyRes.discountAmount?.isEmpty() == true || bodyRes.discountAmount == "0")
                discountFrame?.visibility = View.GONE
            else discountFrame?.visibility = View.VISIBLE

            // Checked means a non-USD response. If this changes the toggle, its listener fires,
            // disables it and requests a new prepare.
            currencyMode?.isChecked = bodyRes.usdPayment == false

            myCredit?.setText(
                String.format(
                    "%s",
                    if (currencyMode!!.isChecked) PersianClass.getPriceFormat(creditTxt.toString())
                    else "$creditTxt \$"
                )
            )

            // Visibility depends on totalCost, not the final amount. A plan fully paid by credit
            // or discount still shows the pay button.
            setPaymentVisible(totalPrice != 0f)
            totalInBasketFrame?.addView(totalInBasketLayout)
            refreshPayButton()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun applyDiscountCode(code: String) {
        viewModel?.sendDiscountCode(
            currencyMode?.isChecked == true,
            addedFidiBon.isChecked,
            code,
            plan?.id ?: -1
        )
    }

    /**
     * Builds the screen and wires every listener. Gson returns null for a missing "plan" argument,
     * and later calls fall back to id -1.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        val gson = Gson()
        plan = gson.fromJson(arguments?.getString("plan"), SubPlanModel::class.java)

        (view.findViewById<View>(R.id.titleOfFragment) as TextView).setText(
            resources.getString(
                R.string.plusBasketTitle
            )
        )

        // Inflated without a parent, so bindBasket can attach it into totalInBasketFrame on each
        // response.
        totalInBasketLayout = inflater.inflate(R.layout.total_in_basket, null)
        currencyMode = view.findViewById(R.id.currencyMode)
        paymentButtonContainer = view.findViewById(R.id.paymentButtonContainer)

        termsLink = view.findViewById(R.id.acceptPlus)
        val listView = view.findViewById<RecyclerView>(R.id.listOfBooksInBasket)
        listView.layoutManager =
            LinearLayoutManager(context)
        listView.isNestedScrollingEnabled = false

        listAdapter = AdapterForBasketSubscriptionPlanList(requireActivity(), plan)

        // Disabled until the prepare observer answers, so repeated taps cannot queue several
        // requests.
        currencyMode?.setOnCheckedChangeListener { v, _ ->
            v.isEnabled = false
            fetchPrepare()
        }

        termsLink?.setOnClickListener {
            StaticMethods.showWebView(
                requireContext(),
                "https://store.example/staticpages/terms_of_use",
                getString(R.string.subTerm)
            )
        }
        plusAgreementError = view.findViewById(R.id.plusAgreementError)
        plusAgreementCheckBox = view.findViewById(R.id.plusAgreementCheckBox)
        paymentButton = view.findViewById(R.id.paymentButton)

        totalInBasketFrame = view.findViewById<View>(R.id.total_in_basket_layout) as FrameLayout
        totalPriceTitle = totalInBasketLayout.findViewById<View>(R.id.totalPriceTitle) as TextView

        discountView = totalInBasketLayout.findViewById(R.id.discountView)
        totalPriceBasket = totalInBasketLayout.findViewById<View>(R.id.totalPriceBasket) as TextView
        discountValue = totalInBasketLayout.findViewById<View>(R.id.yourDiscountValue) as TextView
        myCredit = totalInBasketLayout.findViewById<View>(R.id.myCredit) as TextView
        increaseCashButton = totalInBasketLayout.findViewById<View>(R.id.increaseCashBtn) as TextView
        useFidiBon = totalInBasketLayout.findViewById<View>(R.id.useFidiBon) as TextView
        addedFidiBon = totalInBasketLayout.findViewById<View>(R.id.checkBox) as CheckBox
        val creditView = totalInBasketLayout.findViewById<LinearLayout>(R.id.creditLayout)

        val creditLayout = totalInBasketLayout.findViewById<RelativeLayout>(R.id.fidibonContainer)
        discountFrame = totalInBasketLayout.findViewById(R.id.yourDiscountFrame)

        // Set before the payWithoutFennodor branch below, so forcing the box to checked there also
        // triggers a prepare request.
        addedFidiBon.setOnCheckedChangeListener { _, _ ->
            fetchPrepare()
        }
        checkBoxArea = totalInBasketLayout.findViewById<View>(R.id.checkBoxAreaBasket) as LinearLayout

        // With payWithoutFennodor, credit use is mandatory: the checkbox is hidden and ticked, and
        // its row cannot be clicked.
        if (PaymentConfig.payWithoutFennodor(activity)) {
            addedFidiBon.setVisibility(View.GONE)
            useFidiBon?.text = " اعتبار شما "
            addedFidiBon.isChecked = true
        } else {
            addedFidiBon.setVisibility(View.VISIBLE)
            useFidiBon?.setText(resources.getString(R.string.fidiBonTxt))
        }

        if (!PaymentConfig.payWithoutFennodor(activity)) {
            checkBoxArea?.setOnClickListener { v: View? ->
                addedFidiBon.setChecked(!addedFidiBon.isChecked)
            }
        }
        discountView?.callback = this
        useFidiBon?.typeface = FontHelper.mainFont(activity)
        increaseCashButton!!.typeface = FontHelper.mainFont(activity)

        plusAgreementCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) plusAgreementError?.visibility = View.GONE
        }


        // Payment needs the agreement box ticked, otherwise the error text appears. A logged-out
        // user is sent to login instead of pay.
        paymentButton?.setSafeClickListener {
            if (plusAgreementCheckBox?.isChecked() == true) {
                if (!UserInfoManager.userIsLogin(activity)) LoginActivity.showLogin(requireActivity())
                else pay()
            } else {
                plusAgreementError?.visibility = View.VISIBLE
            }

        }


        // Opens the top-up screen only when StaticMethods reports a network connection.
        increaseCashButton?.setOnClickListener {
            if (StaticMethods.isNetworkAvailable(requireContext(), fragmentIsAlive)) {
                (context as MainActivity).showIncreaseCash(PaymentHelper.PaymentCallSrc.BASKET)
            }
        }
        listView.adapter = listAdapter
    }

    /**
     * Clears the code before fetching, so the request no longer carries it. The loading animation
     * is skipped.
     */
    override fun onDiscountRemoveClicked() {
        discountCode = ""
        fetchPrepare(false)
    }

    /**
     * Sends the code through the view model's discount call. The reply arrives through the
     * discountStatus observer.
     */
    override fun onDiscountSubmitClicked(code: String) {
        applyDiscountCode(code)
    }

    override fun onFailPayment(message: String) {
        showFailToast(message)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Fetches on every resume, so returning from login or a top-up shows current credit and
     * totals.
     */
    override fun onResume() {
        super.onResume()
        fetchPrepare()
    }

    /**
     * Opens the success screen with the plan and the currency mode it was paid in. Nothing happens
     * if plan is null.
     */
    override fun onSuccessPayment(message: String) {
        plan?.let {

            FragmentCentralManger(requireContext()).replaceFragment(
                SubSuccessPaymentFragment.newInstance(
                    it, currencyMode?.isChecked == true
                )
            )
        }
    }

    override fun paymentTasksFinished() {
        paymentButton?.isEnabled = true
    }

    companion object {
        /**
         * Stores the plan as JSON under "plan", the key that onCreateViewBase reads back.
         */
        fun newInstance(subPlanModel: SubPlanModel): SubscriptionBasketFragment {
            val fragment = SubscriptionBasketFragment()
            val bundle = Bundle()
            bundle.putString("plan", Gson().toJson(subPlanModel))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun callCheckoutTracker() {

    }
}
