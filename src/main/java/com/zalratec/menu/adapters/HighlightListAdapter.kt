/*
 * Lists highlights in a RecyclerView using the highlight_list_item layout. Each row shows a title
 * from CallBack.getSpineTitle, the shortened highlighted text, its note, its date in Persian
 * digits, and an icon and divider tinted with the highlight's color. Whether a note exists decides
 * which of the add-note and edit controls are visible. Every tap is handed to CallBack with the
 * highlight, and the row's controls also pass its current adapter position.
 */
package com.zalratec.menu.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.data.Highlight
import com.fennodor.helpers.PersianClass
import com.fennodor.reader.R
import com.telleTor.HighlightColorRepository
import net.nightwhistler.pageturner.TextUtil

class HighlightListAdapter(private val context: Context, private val callback: CallBack)
    : RecyclerView.Adapter<HighlightListAdapter.ViewHolder>() {


    /**
     * Replaced as a whole by setData; assigning it directly skips the redraw notification.
     */
    var highlights: List<Highlight> = ArrayList<Highlight>()


    override fun getItemCount(): Int {
        return highlights.size
    }

    fun setData(dataList: List<Highlight>){
        highlights = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = highlights[position]
        holder.title.text = callback.getSpineTitle(item)
        holder.text.text = TextUtil.shortenText(item.displayText)
        // Set even when there is no note; in that case the note view is hidden below.
        holder.note.text = item.textNote
        // getColorById maps the stored color id to a color resource. The resource is resolved once
        // and applied to both the icon and the divider, so the two always match.
        ContextCompat.getColor(context, HighlightColorRepository.getColorById(item.colorId)).run {
            holder.icon.setColorFilter(this)
            holder.divider.setBackgroundColor(this)
        }
        // textDirection needs API 17, so on older devices the date keeps the view's default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            holder.date.textDirection = View.TEXT_DIRECTION_LOCALE
        holder.date.text = PersianClass.farsiNumbers(item.date)

        // Each branch sets all three visibilities because recycled holders keep the states left by
        // the highlight they showed before. With a note, the note text and edit button are shown
        // and add-note is hidden; without a note, the reverse applies.
        if (item.hasNote()) {
            holder.addNote.visibility = View.GONE
            holder.note.visibility = View.VISIBLE
            holder.editHighlight.visibility = View.VISIBLE
        } else {
            holder.addNote.visibility = View.VISIBLE
            holder.note.visibility = View.GONE
            holder.editHighlight.visibility = View.GONE
        }

        // Listeners are reattached on every bind so they capture the current item. The position is
        // read at click time and is -1 if the row is being removed.
        holder.deleteHighlight.setOnClickListener {
            callback.onDeleteClicked(item, holder.adapterPosition)
        }
        holder.editHighlight.setOnClickListener {
            callback.onEditClick(item, holder.adapterPosition)
        }
        holder.addNote.setOnClickListener {
            callback.onAddNoteClicked(item, holder.adapterPosition)
        }
        holder.itemView.setOnClickListener {
            callback.onItemClicked(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.highlight_list_item, parent, false)

        return ViewHolder(itemView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val text: TextView = view.findViewById(R.id.text)
        val note: TextView = view.findViewById(R.id.note)
        val date: TextView = view.findViewById(R.id.date)
        val addNote: TextView = view.findViewById(R.id.addNote)
        val icon: ImageView = view.findViewById(R.id.icon)
        val deleteHighlight: ImageView = view.findViewById(R.id.deleteHighlight)
        val editHighlight: ImageView = view.findViewById(R.id.editHighlight)
        val divider: View = view.findViewById(R.id.divider)

    }

    /**
     * Implemented by the hosting screen. The adapter changes no data itself, so after a delete,
     * edit or new note the host must call setData to refresh the rows.
     */
    interface CallBack {
        fun onDeleteClicked(item: Highlight, adapterPosition: Int)
        fun onEditClick(item: Highlight, adapterPosition: Int)
        fun onAddNoteClicked(item: Highlight, adapterPosition: Int)
        fun getSpineTitle(highlight: Highlight): String
        fun onItemClicked(highlight: Highlight)
    }
}
