/*
 * Bottom-sheet dialog that lets the user pick a payment gateway and reports the chosen name to a
 * listener. When the view is created, it reads the gateways from the core config, takes the
 * MPL-type gateway out into its own row with a Glide-loaded logo, and shows the rest in a
 * horizontal RecyclerView. selectMethod switches the highlight between the MPL row and the IPG
 * side. gatewaySelected records the current choice, and confirmSelection hands it to the listener
 * and dismisses the sheet. The views and the adapter are lateinit, so bindViews must finish before
 * any click handler or selectMethod runs.
 */
package fennodor.payment.fennodorHelper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fennodor.CoreConfig
import com.fennodor.helpers.FontHelper
import com.fennodor.models.GatewaysItem
import com.fennodor.superClasses.SuperBottomSheetDialogFragment

import fennodor.payment.adapters.GatewayListAdapter
import fennodor.testapp.com.iapcafemodule.R

class PaymentSelectorDialog(private val amount : String, private val gatewaySelectionInterface : OnItemClickListener) : SuperBottomSheetDialogFragment() {

    private lateinit var listView: RecyclerView
    private lateinit var titleMpl: TextView
    private lateinit var subTitleMpl: TextView
    private lateinit var titleIpg: TextView
    private lateinit var subTitleIpg: TextView
    private lateinit var adapter: GatewayListAdapter
    private lateinit var mplLogo: ImageView
    private lateinit var mplLayout: RelativeLayout
    private lateinit var ipgLayout: RelativeLayout
    /**
     * Holds the last MPL-type item found by filterGateways; when it stays null, the MPL row is
     * hidden.
     */
    private var mplGateway : GatewaysItem? = null
    /**
     * Starts true, and the last default-flagged MPL or IPG item decides it. For example, items
     * [IPG default, MPL default] leave it true, and the reverse order leaves it false.
     */
    private var mplDefault = true
    /**
     * Null until something is chosen; confirmSelection then falls back to the adapter's default
     * gateway name.
     */
    private var gatewaySelected: String? = null

    /**
     * Mutates the list passed in and touches mplLogo and mplLayout, so those views must be bound
     * first.
     */
    private fun filterGateways(list: MutableList<GatewaysItem>) {
        for (item in list.withIndex()) {
            // With several MPL items, each one loads into the same logo and the last one becomes
            // mplGateway, so only that one is removed from the list.
            if (item.value.type == PaymentMethod.MPL.name) {
                val iconDrawable = Glide.with(context)
                    .load(item.value.icon)
                    .crossFade()
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                iconDrawable.into(mplLogo)
                mplGateway = item.value
            }

            if (item.value.default) {
                if (item.value.type == PaymentMethod.MPL.name)
                    mplDefault = true
                else if (item.value.type == PaymentMethod.IPG.name) {
                    mplDefault = false
                }
            }
        }
        // The MPL gateway has its own row, so it is kept out of the list
        if (mplGateway != null)
            // The removal happens after the loop so the list is not changed while it is being
            // iterated.
            list.remove(mplGateway!!)
        else
            mplLayout.visibility = View.GONE
    }

    fun bindViews(view: View) {
        //fonts
        view.findViewById<TextView>(R.id.title).typeface = FontHelper.mainFont(context)
        titleMpl = view.findViewById(R.id.titleMPL)
        titleIpg = view.findViewById(R.id.titleIPG)
        subTitleIpg = view.findViewById(R.id.subTitleIPG)
        subTitleMpl = view.findViewById(R.id.subTitleMPL)
        mplLogo = view.findViewById(R.id.mplLogo)
        mplLayout = view.findViewById(R.id.mplLayout)
        ipgLayout = view.findViewById(R.id.ipgLayout)

        view.findViewById<TextView>(R.id.payActionBtn).typeface = FontHelper.mainFont(context)
        view.findViewById<TextView>(R.id.payActionBtn).setOnClickListener { confirmSelection() }
        // The amount is appended in parentheses only when it is non-empty.
        view.findViewById<TextView>(R.id.payActionBtn).text = if (amount.isEmpty()) "پرداخت" else "پرداخت ($amount)"

        // Row clicks pass byDefault as true, so tapping the IPG row resets the adapter to its
        // default gateway.
        ipgLayout.setOnClickListener { selectMethod(false, true) }
        mplLayout.setOnClickListener { selectMethod(true, true) }


        titleIpg.typeface = FontHelper.mainFont(context)
        titleMpl.typeface = FontHelper.mainFont(context)
        subTitleMpl.typeface = FontHelper.mainFont(context)
        subTitleIpg.typeface = FontHelper.mainFont(context)

        listView = view.findViewById(R.id.list)

        val linearLayoutManager = LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL,
            false)
        listView.layoutManager = linearLayoutManager

        // If the config's gateways are not a MutableList, an empty ArrayList is used, and no
        // gateway appears in the list.
        val list = CoreConfig.getMainConfigModel(requireContext()).paymentSettings.gateways as? MutableList<GatewaysItem> ?: ArrayList()
        filterGateways(list)
        adapter = GatewayListAdapter(requireContext(), list as ArrayList<GatewaysItem>)

        listView.adapter = adapter
        // A list tap stores the tapped name and highlights the IPG side without calling
        // setDefault, so the user's pick is kept.
        adapter.listener = (object : GatewayListAdapter.OnItemClicked {
            override fun onItemClicked(name: String) {
                gatewaySelected = name
                selectMethod(false , false)
            }
        })

        // The null check is needed because the MPL branch of selectMethod dereferences mplGateway
        // with !!.
        selectMethod(mplDefault && mplGateway != null, false)
    }

    private fun selectMethod(isMPL: Boolean, byDefault: Boolean) {
        if (isMPL) {
            setMplLogoEnabled(true)
            adapter.setEnabled(false)
            // Safe to dereference here only because the MPL row is hidden when no MPL gateway
            // exists.
            gatewaySelected = mplGateway!!.name
            mplLayout.setBackgroundResource(R.drawable.blue_boarder)
            ipgLayout.setBackgroundResource(R.drawable.gray_boarder)
            titleMpl.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_v6))
            subTitleMpl.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_v6))
            subTitleIpg.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_v6))
            titleIpg.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_v6))
        } else {
            setMplLogoEnabled(false)
            adapter.setEnabled(true)
            if (byDefault)
                adapter.setDefault()
            mplLayout.setBackgroundResource(R.drawable.gray_boarder)
            ipgLayout.setBackgroundResource(R.drawable.blue_boarder)
            titleMpl.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_v6))
            subTitleMpl.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_v6))
            subTitleIpg.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_v6))
            titleIpg.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_v6))
        }
    }

    private fun setMplLogoEnabled(isEnable: Boolean) {
        // A disabled logo is dimmed to 30% opacity rather than hidden.
        mplLogo.alpha = if (isEnable) 1f else 0.3f
    }

    private fun confirmSelection() {
        if (gatewaySelected == null)
            gatewaySelected = adapter.defaultGatewayName
        gatewaySelectionInterface.onClick(gatewaySelected!!)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment instance is kept across configuration changes, so the constructor arguments
        // survive a recreation.
        retainInstance = true
        val view = inflater.inflate(R.layout.layout_payment_selector, container, false)
        bindViews(view)
        return view
    }

    interface OnItemClickListener {
        fun onClick(name: String)
        fun closed()
    }
    /**
     * Forwards the sheet's close event to the listener's closed callback.
     */
    override fun sheetClosed(){
        gatewaySelectionInterface.closed()
    }

    /**
     * The constant names are compared as strings against each gateway's type field.
     */
    enum class PaymentMethod {
        IPG,
        MPL
    }

}
