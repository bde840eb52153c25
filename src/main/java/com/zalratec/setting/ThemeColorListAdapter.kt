/*
 * Lists the four reader colour profiles as tappable swatches and shows a tick on the selected one.
 * The adapter keeps the selection in lastSelected, starting from the profile passed in. Each tap
 * updates it, reports it through CallBack, and then rebinds every row so the tick moves.
 */
package com.zalratec.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennodor.reader.R

import net.nightwhistler.pageturner.Configuration

class ThemeColorListAdapter(private val context: Context, current: Configuration.ColourProfile, private val callback: CallBack) : RecyclerView.Adapter<ThemeColorListAdapter.ViewHolder>() {
    private val dataList = GetColorsList()
    private var lastSelected: Configuration.ColourProfile = current

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataList[position]
        holder.container.background = ContextCompat.getDrawable(context, model.colorDrawable)
        // Example: if current is SEPIA, only position 1 shows the tick. If current matches no
        // entry in the list, no row is ticked.
        if (lastSelected == model.key) {
            holder.tick.visibility = View.VISIBLE
        } else {
            holder.tick.visibility = View.GONE
        }
        // Tapping NIGHT at position 3 sets lastSelected, calls onClickedOnTheme(NIGHT) and rebinds
        // all rows, which hides the tick at position 1. Tapping the row that is already ticked
        // still fires the callback.
        holder.itemView.setOnClickListener {
            lastSelected = model.key
            callback.onClickedOnTheme(model.key)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_theme_item, parent, false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: RelativeLayout = view.findViewById(R.id.container)
        val tick: ImageView = view.findViewById(R.id.tick)
    }

    /**
     * The add order fixes the adapter positions: DAY is 0, SEPIA is 1, GRAY is 2 and NIGHT is 3.
     */
    class GetColorsList : ArrayList<ThemeColor>() {
        init {
            this.add(ThemeColor(R.drawable.white_theme_bullet, Configuration.ColourProfile.DAY))
            this.add(ThemeColor(R.drawable.sepia_theme_bullet, Configuration.ColourProfile.SEPIA))
            this.add(ThemeColor(R.drawable.gray_theme_bullet, Configuration.ColourProfile.GRAY))
            this.add(ThemeColor(R.drawable.black_theme_bullet, Configuration.ColourProfile.NIGHT))
        }
    }

    data class ThemeColor(val colorDrawable: Int, val key: Configuration.ColourProfile)

    interface CallBack {
        fun onClickedOnTheme(itemKey: Configuration.ColourProfile)
    }
}
