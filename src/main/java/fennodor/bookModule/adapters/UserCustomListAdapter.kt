/*
 * Shows each DashboardBookListModel as one row with its URL-decoded title in the main font and a
 * divider below it. A tapped row passes its list id to the ItemClickListener that is set, if any.
 */
package fennodor.bookModule.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.FontHelper
import fennodor.bookModule.R
import fennodor.bookModule.dashboardBookList.DashboardBookListModel
import java.net.URLDecoder

class UserCustomListAdapter(
    private val context: Context,
    private var list: java.util.ArrayList<DashboardBookListModel>
) : RecyclerView.Adapter<UserCustomListAdapter.MyViewHolder>() {
    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still gets
     * clicks. While it is null, taps do nothing.
     */
    var itemClickListener: ItemClickListener? = null
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        // The stored title is percent-encoded UTF-8 and is decoded on every bind, so "My%20List"
        // shows as "My List".
        holder.title.text = URLDecoder.decode(item.listData!!.title, "UTF-8")
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.clicked(item.listData?.id!!)
            }
        }
        // Every row but the last shows its divider. With 3 items, positions 0 and 1 show it and
        // position 2 hides it. INVISIBLE still keeps the row's space.
        if (position < itemCount - 1) {
            holder.divider.visibility = View.VISIBLE
        } else {
            holder.divider.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.add_to_list_book_item,
            parent, false
        )
        return MyViewHolder(view)
    }

    /**
     * It is an inner class so init can reach the adapter's context to set the title typeface.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var divider: FrameLayout = itemView.findViewById(R.id.divider)

        init {
            title.typeface  = FontHelper.mainFont(context)
        }
    }

    interface ItemClickListener {
        fun clicked(listId: String)
    }

}
