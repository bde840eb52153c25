/*
 * Shows payment gateways as a list of icons and tracks which one is selected. Binding a row loads
 * its icon, may record that row as the default gateway, and dims the icon unless it is the
 * selected one; every icon is dimmed while the adapter is disabled. A row click passes the gateway
 * name to the listener, stores the position and rebinds every row. setDefault needs at least one
 * bound row and a listener, or it throws.
 */
package fennodor.payment.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.PicassoHelper
import com.fennodor.models.GatewaysItem
import fennodor.testapp.com.iapcafemodule.R

class GatewayListAdapter
    (private val context: Context, private val items: ArrayList<GatewaysItem>) : RecyclerView.Adapter<GatewayListAdapter.Holder>() {
    // Assigned only in onBindViewHolder, so reading it through setDefault before any row is bound
    // throws.
    lateinit var defaultGatewayName: String
    private var defaultPosition: Int = 0

    var listener: OnItemClicked? = null
    private var enabled: Boolean = false
    private var itemSelected: Int = 0

    interface OnItemClicked {
        fun onItemClicked(name: String)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    private fun updateIconAlpha(icon: ImageView, setSelected: Boolean) {
        if (enabled && setSelected)
            icon.alpha = 1F
        else
            icon.alpha = 0.3F
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setDefault() {
        itemSelected = defaultPosition
        this.notifyDataSetChanged()
        listener!!.onItemClicked(defaultGatewayName)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val position = holder.adapterPosition
        val item = items[position]

        PicassoHelper.loadImage(item.icon, holder.icon)

        // The last bound row that is row 0 or flagged default wins; for example, if row 2 is
        // flagged and row 0 is rebound after it, the default reverts to row 0.
        if (position == 0 || item.default) {
            defaultGatewayName = item.name
            defaultPosition = position
        }

        // only the selected item is shown fully opaque, and only while enabled
        updateIconAlpha(holder.icon, itemSelected == position)

        holder.itemView.setOnClickListener {
            listener!!.onItemClicked(item.name)
            itemSelected = position
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.gateway_list_item, parent, false)
        return Holder(view)
    }


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
    }

}
