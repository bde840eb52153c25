/*
 * Shows the user's basket as a list with price totals, a discount box, a credit checkbox, a
 * currency toggle and a payment button, and starts payment through PaymentHelper. onCreateViewBase
 * binds the views and listeners, and configViewModel subscribes to BasketViewModel LiveData and to
 * BasketRepository.basketCount. Each basketData emission flows into bindBasketData, which parses
 * totals into the totalPrice, userCredit and payableTotal floats and calls updateTotalPrice to
 * fill the price views and button label. startPayment reads those same floats, together with the
 * toggle and checkbox, to pick a payment path. fragmentIsShowing, set in onResume and cleared in
 * onPause, gates refreshes and payment callbacks.
 */
package com.quarevex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnonex.LoginActivity
import com.welnonex.MainActivity
import com.adapter.AdapterForBasketItems
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.fennodor.views.MainButton
import com.fennodor.views.SimpleDividerItemDecoration
import com.soldaria.R
import com.melleRio.BasketViewModel

import fennodor.bookModule.model.BasketModel
import fennodor.bookModule.repositories.BasketRepository
import fennodor.payment.PaymentType
import fennodor.payment.discountViews.DiscountView
import fennodor.payment.discountViews.DiscountViewInterface
import fennodor.payment.fennodorHelper.PaymentConfig
import fennodor.payment.fennodorHelper.PaymentHelper
import fennodor.payment.interfaces.PaymentLoadingStateCallback
import fennodor.payment.interfaces.PaymentResultInterface

import java.math.BigDecimal

import org.json.JSONException

class BasketFragment : BaseFragment(), PaymentResultInterface, PaymentLoadingStateCallback,
    DiscountViewInterface{
    var fidibonContainer: RelativeLayout?= null
    var yourDiscountFrame: ConstraintLayout ?= null
    var currencyMode: ToggleButton?= null
    /**
     * True only between onResume and onPause; refreshBasket, item removal and onSuccessPayment do
     * nothing while it is false.
     */
    internal var fragmentIsShowing : Boolean = false
    /**
     * Set only by the second newInstance overload, and passed unchanged to every getBasket call.
     */
    internal var inputModels: ArrayList<ActionHandleModel.InputModel>?= null
    var freeFrame: LinearLayout?= null
    var paymentButtonContainer: LinearLayout?= null
    var loginButton: MainButton?= null
    var basketCountView: TextView?= null
    var basketViewModel: BasketViewModel ?= null
    var discountView: DiscountView?= null
    /**
     * Last value pushed by BasketRepository.basketCount; startPayment and bindBasketData combine
     * it with totalPrice to decide whether the basket is empty.
     */
    var basketCount: Int= 0
    var basketAdapter: AdapterForBasketItems?= null
    var totalPriceView: TextView?= null
    var myCreditView: TextView?= null
    var paymentButton: MainButton?= null
    var emptyBasketView: TextView?= null
    var increaseCashButton: TextView?= null
    var discountValueView: TextView?= null
    var totalPriceTitle: TextView?= null
    var useFidiBonView : TextView?= null
    /**
     * Inflated without a parent and placed into totalInBasketFrame again on every bindBasketData
     * call.
     */
    lateinit var totalInBasketLayout: View
    /**
     * When checked, updateTotalPrice subtracts userCredit from totalPrice and startPayment passes
     * the flag to PaymentHelper.
     */
    lateinit var addedFidiBon : CheckBox
    var totalInBasketFrame: FrameLayout?= null
    var checkBoxArea: LinearLayout?= null
    /**
     * Parsed from the BasketModel string fields in bindBasketData; a null field becomes 0.
     */
    var totalPrice : Float = 0f
    var userCredit: Float = 0f
    /**
     * Starts as totalCost in bindBasketData and is then recomputed and rounded by
     * updateTotalPrice.
     */
    var payableTotal : Float = 0f
    var creditLayout: LinearLayout?= null
     /**
      * Registered in onResume for both the login and the logout action and unregistered in
      * onPause, so login changes only reload a visible basket; the 1000 ms delay runs the reload
      * and credit visibility update after the broadcast.
      */
     val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reload the basket a moment after the login state changes
            Handler().postDelayed({ refreshBasket(); updateCreditVisibility() }, 1000)
        }
    }

    /**
     * The ViewModel is scoped to this fragment, and every observer is tied to viewLifecycleOwner,
     * so updates stop when the view is destroyed; bindBasketData dereferences currencyMode with
     * !!, so views must already be bound.
     */
    override fun configViewModel() {
        basketViewModel = ViewModelProvider(this)[BasketViewModel::class.java]

        // An empty list shows freeFrame and hides it otherwise; the adapter receives the list in
        // both cases.
        basketViewModel?.books?.observe(viewLifecycleOwner, Observer { list ->
            if(list.size == 0) freeFrame?.visibility = View.VISIBLE
            else freeFrame?.visibility = View.GONE

            basketAdapter?.setData(list)
        })

        basketViewModel?.toastError?.observe(viewLifecycleOwner, Observer { message ->
            showFailToast(message)
        })

        basketViewModel?.basketError?.observe(viewLifecycleOwner, Observer { message ->
            showFailToast(message)
        })

        basketViewModel?.basketSuccess?.observe(viewLifecycleOwner, Observer { message ->
            showSuccessToast(message)
        })

        // Empty messages are ignored; anything else opens an info dialog with only an OK button.
        basketViewModel?.basketMessage?.observe(viewLifecycleOwner, Observer { message ->
            if (message.isNotEmpty()) {
                with(DialogBuilder(activity)) {
                    setMessage(message)
                    setButton(SuperDialogButtonModel(titleRes = R.string.Ok))
                    setWithoutCancelBtn(true)
                    build().show(SDialogType.INFO)
                }
            }
        })
        // A null discount flag defaults to true and a null code to an empty string before
        // discountView is initialised.
        basketViewModel?.basketData?.observe(viewLifecycleOwner, Observer { basketModel ->

            // ============== Discount Code =================
            var discount = basketModel.discount
            if(discount == null ) discount = true
            var discountCode = basketModel.discountCode
            if(discountCode == null) discountCode = ""

            // The toggle is checked exactly when the server reports "TOMAN"; if this changes its
            // state, its listener fires and starts another refresh, and the next line re-enables
            // the toggle that refreshBasket disabled.
            currencyMode?.isChecked = basketModel.currency == "TOMAN"
            discountView?.initView(discount, discountCode)
            currencyMode?.isEnabled = true
            bindBasketData(basketModel, basketCount)
        })

        // A SUCCESS status shows the data as a positive message; any other status shows it as an
        // error.
        basketViewModel?.discountStatus?.observe(viewLifecycleOwner, Observer { resource ->
            if(resource != null && resource.status == VMStatus.SUCCESS) discountView?.setMessage(resource.data, true)
            else discountView?.setMessage(resource!!.data, false)
        })

        // The count comes from a repository-level LiveData rather than the ViewModel; it is stored
        // for later empty-basket checks and also drives the badge.
        BasketRepository.basketCount.observe(viewLifecycleOwner,object :
            Observer<Int?> {
            override fun onChanged(integer: Int?) {
                basketCount = integer!!
                updateBasketCount(integer)
            }
        })
    }

     /**
      * Hides and disables the price frame and button together, so the payment button can't be
      * pressed while the totals are hidden.
      */
     fun setPaymentSectionVisible(show: Boolean) {
        if (show) {
            paymentButton?.isEnabled = true
            totalInBasketFrame?.visibility = View.VISIBLE
            paymentButtonContainer?.visibility = View.VISIBLE
        } else {
            paymentButton?.isEnabled = false
            totalInBasketFrame?.visibility = View.GONE
            paymentButtonContainer?.visibility = View.GONE
        }
    }

    /**
     * Acts only for a logged-in user; when logged out, the login button and empty text keep their
     * layout state.
     */
    fun updateLoginState() {
        if (UserInfoManager.userIsLogin(activity)) {
            loginButton?.visibility = View.GONE
            emptyBasketView?.text = getString(R.string.basFree)
        }
    }

    /**
     * The dialog button casts the context to MainActivity, so the fragment must be hosted there.
     */
    fun showIncreaseCashDialog() {
        with(DialogBuilder(activity)) {
            setMessage(R.string.notEnoughtCash)
            setButton(SuperDialogButtonModel(titleRes = R.string.increaseCache, onClicked = {
                (this@BasketFragment.context as MainActivity?)!!.showIncreaseCash(PaymentHelper.PaymentCallSrc.BASKET)
            }))
            build().show(SDialogType.INFO)
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_basket
    }
     /**
      * Skips the request when hidden or offline; it disables the toggle until the basketData
      * observer re-enables it, and sends true as the currency flag if the toggle is missing.
      */
     fun refreshBasket() {
        if (!fragmentIsShowing) return
        if (!StaticMethods.isNetworkAvailable(activity, true))
            return
        currencyMode?.isEnabled = false
        basketViewModel?.getBasket(inputModels, currencyMode?.isChecked?: true)
    }

    /**
     * The float's string form has ".0" removed before Persian price formatting, e.g. 12500.0
     * becomes "12500".
     */
    fun getFormattedPayable(): String {
        val persianPrice = PersianClass.getPriceFormat(
            payableTotal.toString().replace(".0", "")
        )
        return persianPrice
    }

     /**
      * Logged-out users only get the button label built from the current payableTotal; the credit
      * subtraction and colour changes apply only after login.
      */
     fun updateTotalPrice() {
        if (!UserInfoManager.userIsLogin(activity)) {
            paymentButton?.let {
                val paymentString = String.format(
                    "پرداخت  |  %s",
                    if(currencyMode!!.isChecked) getFormattedPayable() else payableTotal.toString() + " $"
                )
                it.text = paymentString
            }
            return
        }
        // With the checkbox on, the credit is subtracted and the credit texts use the primary
        // colour, e.g. total 50000 with credit 20000 gives 30000; with it off, payable equals the
        // total and the texts are dimmed.
        payableTotal = if (addedFidiBon.isChecked) {
            myCreditView?.setTextColor(ContextCompat.getColor(requireContext(),AttributeHelper.get(requireActivity(),android.R.attr.textColorPrimary)))
            useFidiBonView?.setTextColor(ContextCompat.getColor(requireContext(),AttributeHelper.get(requireActivity(),android.R.attr.textColorPrimary)))
            totalPrice - userCredit
        } else {
            myCreditView?.setTextColor(ContextCompat.getColor(requireContext(),AttributeHelper.get(requireActivity(),android.R.attr.textColorSecondary)))
            useFidiBonView?.setTextColor(ContextCompat.getColor(requireContext(),AttributeHelper.get(requireActivity(),android.R.attr.textColorSecondary)))
            totalPrice
        }

        // A positive amount is rounded half-up to two decimals, e.g. 12.345 becomes 12.35; zero or
        // negative, when credit covers the whole total, shows a price of 0 and a plain label.
        if (payableTotal > 0) {
            val bd = BigDecimal(payableTotal.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            payableTotal = bd.toFloat()

            paymentButton?.let {
                val paymentString = String.format(
                    "پرداخت  |  %s", if(currencyMode!!.isChecked)
                        getFormattedPayable() else payableTotal.toString() + " $"
                )
                it.text = paymentString
            }
            // A checked toggle uses the Persian price format, while unchecked appends a dollar
            // sign to the raw float.
            totalPriceView?.text = if(currencyMode!!.isChecked) getFormattedPayable() else "$payableTotal $"
        } else {
            paymentButton?.text = " پرداخت  "
            totalPriceView?.text = PersianClass.getPriceFormat("0")
        }
    }

     /**
      * Chooses a payment route from the toggle, PaymentConfig, the credit and the checkbox; the
      * button stays disabled until paymentTasksFinished runs.
      */
     fun startPayment() {
        // Both a zero total and a zero count mean an empty basket, so it warns and hides the
        // payment section instead of paying.
        if (totalPrice == 0f && basketCount == 0) {
            showWarningToast(R.string.basketIsEmpty)
            totalInBasketFrame?.visibility = View.INVISIBLE
            paymentButtonContainer?.visibility = View.INVISIBLE
            return
        }
        paymentButton?.isEnabled = false
        // An unchecked toggle always goes to startWithCurrency, whatever the credit.
        if (!currencyMode!!.isChecked) {
            PaymentHelper(
                requireContext(),
                PaymentType.BASKET,
                PaymentHelper.PaymentCallSrc.BASKET,
                "",
                addedFidiBon.isChecked,
                "",
                this,
                this
            ).startWithCurrency()
            return
        } else if (PaymentConfig.payWithoutFennodor(activity)) {
            if (totalPrice > userCredit) {
                showIncreaseCashDialog()
                return
            } else {
                PaymentHelper(
                    requireContext(),
                    PaymentType.BASKET,
                    PaymentHelper.PaymentCallSrc.BASKET,
                    "",
                    true,
                    "",
                    this,
                    this
                ).startWithCredit()
                return
            }
        }

        // && binds tighter than ||, so this is a zero total, or a total covered by the credit with
        // the checkbox on; e.g. total 30000, credit 40000 and checked pays by credit.
        if (totalPrice == 0f || totalPrice <= userCredit && addedFidiBon.isChecked) {
            PaymentHelper(
                requireContext(),
                PaymentType.BASKET,
                PaymentHelper.PaymentCallSrc.BASKET,
                "",
                addedFidiBon.isChecked,
                "",
                this,
                this
            ).startWithCredit()
        } else {
            // Otherwise the remaining payable amount, formatted as text, goes to the full payment
            // flow.
            PaymentHelper(
                requireContext(),
                PaymentType.BASKET,
                PaymentHelper.PaymentCallSrc.BASKET,
                getFormattedPayable(),
                addedFidiBon.isChecked,
                "",
                this,
                this
            ).start()
        }
    }

     /**
      * Credit rows appear only for a logged-in user; called on resume and again after login
      * broadcasts.
      */
     fun updateCreditVisibility() {
        if (UserInfoManager.userIsLogin(activity)) {
            creditLayout?.visibility = View.VISIBLE
            fidibonContainer?.visibility = View.VISIBLE

        } else {
            creditLayout?.visibility = View.GONE
            fidibonContainer?.visibility = View.GONE

        }
    }

    /**
     * Zero hides the badge and clears its text; any other count is shown in Persian digits.
     */
    fun updateBasketCount(basketCount: Int) {
        if (basketCount == 0) {
            basketCountView?.visibility = View.GONE
            basketCountView?.text = ""
        } else {
            basketCountView?.visibility = View.VISIBLE
            basketCountView?.text = PersianClass.farsiNumbers(basketCount)
        }
    }

    /**
     * The local totalPrice and userCredit shadow the fields, which is why the fields are assigned
     * through this.
     */
    fun bindBasketData(basketData: BasketModel, basketCount: Int) {
        try {
            totalInBasketFrame?.removeAllViews()
            val totalPrice = basketData.totalCost
            basketData.basketCost
            val userCredit = basketData.userCredit
            val payable_total = basketData.totalCost

            // Totals arrive as strings and are parsed with Float.valueOf; null falls back to "0".
            this.totalPrice = if (totalPrice != null) java.lang.Float.valueOf(totalPrice) else java.lang.Float.valueOf("0")
            this.userCredit = if (userCredit != null) java.lang.Float.valueOf(userCredit) else java.lang.Float.valueOf("0")
            this.payableTotal = if (payable_total!= null) java.lang.Float.valueOf(payable_total) else java.lang.Float.valueOf("0")
            discountValueView?.text = PersianClass.getPriceFormat(basketData.discountAmount ?: "0")
            // The discount frame is hidden for an empty or "0" amount and shown otherwise.
            if(basketData.discountAmount?.isEmpty() == true || basketData.discountAmount == "0")
                yourDiscountFrame?.visibility = View.GONE
            else yourDiscountFrame?.visibility = View.VISIBLE

            // Uses the model's credit string rather than the parsed field, formatted in Persian or
            // with a dollar sign according to the toggle.
            myCreditView?.text = String.format(
                "%s",
                if(currencyMode!!.isChecked) PersianClass.getPriceFormat(userCredit.toString()) else "$userCredit $"
            )

            // The section shows if either the total or the item count is non-zero, mirroring the
            // empty test in startPayment.
            if (this.totalPrice != 0f || basketCount != 0)
                setPaymentSectionVisible(true)
            else setPaymentSectionVisible(false)

            // removeAllViews at the start detaches the previous copy, so re-adding this single
            // layout does not fail for already having a parent.
            totalInBasketFrame?.addView(totalInBasketLayout)
            updateTotalPrice()
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
    }

    /**
     * currencyMode is found before the adapter is built because the adapter takes its checked
     * state as its initial currency mode.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        emptyBasketView = view.findViewById<View>(R.id.basIsEmpty) as TextView
        val fragmentTitle = view.findViewById<View>(R.id.titleOfFragment) as TextView
        basketCountView = view.findViewById(R.id.basketCount)
        fragmentTitle.text = resources.getString(R.string.basketTitle)
        totalInBasketLayout = inflater.inflate(R.layout.total_in_basket, null)
        currencyMode = view.findViewById(R.id.currencyMode)
        val back = view.findViewById<ImageButton>(R.id.backToolbar)
        paymentButtonContainer = view.findViewById(R.id.paymentButtonContainer)
        val listOfBooks: RecyclerView = view.findViewById(R.id.listOfBooksInBasket)
        listOfBooks.layoutManager = LinearLayoutManager(context)
        listOfBooks.isNestedScrollingEnabled = false
        listOfBooks.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        basketAdapter =
            AdapterForBasketItems(requireActivity(), ArrayList(),
                currencyMode!!.isChecked )
        // Removal is offered only while the fragment is visible and online, and it then asks for
        // confirmation in removeFromBasket.
        basketAdapter?.basketCallback = (object : AdapterForBasketItems.BasketCallback {
            override fun removeFromBasketCallback(bookId: String, position: Int) {
                if (fragmentIsShowing && StaticMethods.isNetworkAvailable(
                        requireContext(), fragmentIsShowing)
                )
                    removeFromBasket(bookId, position)
            }
        })
        // A currency switch disables the toggle until new data arrives, tells the adapter the
        // mode, and refetches the basket in that currency.
        currencyMode?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                buttonView.isEnabled = false
                basketAdapter?.currencyIsRial = isChecked
                refreshBasket()
            }
        })
        paymentButton = view.findViewById(R.id.paymentButton)
        totalInBasketFrame = view.findViewById<View>(R.id.total_in_basket_layout) as FrameLayout
        totalPriceTitle = totalInBasketLayout.findViewById<View>(R.id.totalPriceTitle) as TextView
        discountView = totalInBasketLayout.findViewById(R.id.discountView)
        totalPriceView = totalInBasketLayout.findViewById<View>(R.id.totalPriceBasket) as TextView
        discountValueView = totalInBasketLayout.findViewById<View>(R.id.yourDiscountValue) as TextView
        myCreditView = totalInBasketLayout.findViewById<View>(R.id.myCredit) as TextView
        increaseCashButton = totalInBasketLayout.findViewById<View>(R.id.increaseCashBtn) as TextView
        useFidiBonView = totalInBasketLayout.findViewById<View>(R.id.useFidiBon) as TextView
        addedFidiBon = totalInBasketLayout.findViewById<View>(R.id.checkBox) as CheckBox
        creditLayout= totalInBasketLayout.findViewById(R.id.creditLayout)
        fidibonContainer = totalInBasketLayout.findViewById(R.id.fidibonContainer)
        yourDiscountFrame = totalInBasketLayout.findViewById(R.id.yourDiscountFrame)
        // Toggling the credit checkbox only recomputes the totals locally; nothing is sent to the
        // server.
        addedFidiBon.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                updateTotalPrice()
            }

        })

        checkBoxArea= totalInBasketLayout.findViewById<View>(R.id.checkBoxAreaBasket) as LinearLayout

        // When PaymentConfig.payWithoutFennodor holds, the checkbox is hidden and forced on, so
        // the credit is always subtracted; otherwise it is shown with its standard label.
        if (PaymentConfig.payWithoutFennodor(activity)) {
            addedFidiBon.setVisibility(View.GONE)
            useFidiBonView?.text = " اعتبار شما "
            addedFidiBon.isChecked = true
        } else {
            addedFidiBon.setVisibility(View.VISIBLE)
            useFidiBonView?.text = resources.getString(R.string.fidiBonTxt)
        }
        // Only the visible-checkbox mode lets a tap on the whole area flip the checkbox.
        if (!PaymentConfig.payWithoutFennodor(activity)) {
            checkBoxArea?.setOnClickListener { addedFidiBon.isChecked = !addedFidiBon.isChecked }
        }

        discountView?.callback = this
        totalPriceTitle!!.typeface = FontHelper.getMainBoldFont(activity)
        emptyBasketView?.typeface = FontHelper.mainFont(activity)
        useFidiBonView?.typeface = FontHelper.mainFont(activity)
        increaseCashButton!!.typeface = FontHelper.mainFont(activity)

        freeFrame = view.findViewById<LinearLayout>(R.id.freeFrame)
        loginButton = view.findViewById<MainButton>(R.id.loginBtn)
        updateLoginState()

        loginButton?.setSafeClickListener { ProductOverviewFragment.showLogin(activity) }
        // A logged-out user is sent to login instead of payment.
        paymentButton?.setSafeClickListener {
            if (!UserInfoManager.userIsLogin(activity)) {
                val activity = requireActivity()
                LoginActivity.showLogin(activity)
            } else startPayment()
        }

       // The network check uses fragmentIsShowing as its second argument, and the context is cast
       // to MainActivity.
       increaseCashButton?.setOnClickListener(object : View.OnClickListener{
           override fun onClick(v: View?) {
               if(StaticMethods.isNetworkAvailable(requireContext(),fragmentIsShowing))
                   (context as MainActivity).showIncreaseCash(PaymentHelper.PaymentCallSrc.BASKET)
           }
       })
        listOfBooks.adapter = basketAdapter
    }

    /**
     * Both discount actions only forward to the ViewModel; the result comes back through the
     * discountStatus and basketData observers.
     */
    override fun onDiscountRemoveClicked() {
        basketViewModel?.removeDiscount()
    }

    override fun onDiscountSubmitClicked(code: String) {
        basketViewModel?.sendDiscount(code)
    }

    override fun onFailPayment(message: String) {
        showFailToast(message)
    }

    /**
     * Clearing the flag makes later refreshes and payment success callbacks no-ops until the next
     * resume.
     */
    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(loginReceiver)
        fragmentIsShowing = false
    }

    /**
     * The flag must be set before refreshBasket, which returns early while it is false.
     */
    override fun onResume() {
        super.onResume()
        fragmentIsShowing = true
        refreshBasket()
        context?.registerReceiver(loginReceiver, IntentFilter(KeyMapper.USER_LOGIN_RECEIVER_KEY))
        context?.registerReceiver(loginReceiver, IntentFilter(KeyMapper.USER_LOGOUT_RECEIVER_KEY))
        updateCreditVisibility()
        updateLoginState()
        discountView?.clearMessage()
    }

    /**
     * Runs only while visible; it reloads the now-empty basket, asks the library to refetch the
     * user's books, and opens the library page on MainActivity.
     */
    override fun onSuccessPayment(message: String) {
        if (fragmentIsShowing) {
            showSuccessToast(message)
            refreshBasket()
            callCheckoutTracker()
            (context as MainActivity?)!!.librarySyncHelper?.fetchAllUserBooksFromServer(true)
            (context as MainActivity?)!!.showLibraryPage(true)
        }
    }

    /**
     * Re-enables the button that startPayment disabled.
     */
    override fun paymentTasksFinished() {
        paymentButton?.isEnabled = true
    }

    /**
     * The item is removed only when the dialog's remove button is pressed; the new list arrives
     * through the books observer.
     */
    fun removeFromBasket(itemId: String, position: Int) {
        with(DialogBuilder(activity)){
            setMessage(R.string.deleteItemFromBasket)
            setButton(SuperDialogButtonModel("حذف از سبد", onClicked = {
                    basketViewModel?.removeItemFromBasket(itemId)
                }))
            build().show(SDialogType.WARNING)
        }
    }

    override fun callCheckoutTracker() {}

    override fun getScreenNameForAnalytics(): String {
        return ""
    }

    /**
     * Both factories give the fragment an empty Bundle; the overload with input models stores them
     * in a field for later getBasket calls.
     */
    companion object {
        fun newInstance(): BasketFragment {
            val basketFragment = BasketFragment()
            basketFragment.arguments = Bundle()
            return basketFragment
        }

        fun newInstance(inputModels: ArrayList<ActionHandleModel.InputModel>): BasketFragment {
            val basketFragment = BasketFragment()
            basketFragment.arguments = Bundle()
            basketFragment.inputModels = inputModels
            return basketFragment
        }
    }

}
