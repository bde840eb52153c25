/*
 * Shows a list of strings as single-TextView rows from tooltip_list_item, converting each one with
 * PersianClass.farsiNumbers when bound. The list comes in through the constructor and is never
 * replaced here. onCreateViewHolder inflates a row, MyViewHolder caches its title view, and
 * onBindViewHolder writes the string at that position.
 */
package fennodor.testapp.com.subscriptionmodule.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.PersianClass
import fennodor.testapp.com.subscriptionmodule.R

class TooltipListAdapter(
    private val context: Context,
    private val dataList: ArrayList<String>
) : RecyclerView.Adapter<TooltipListAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = dataList[position]
        holder.title.text = PersianClass.farsiNumbers(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater!!.inflate(R.layout.tooltip_list_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * The position serves as the id, so ids match rows only while items keep their places;
     * RecyclerView reads this only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
    }
}
