/*
 * Lists selectable font names for right-to-left or left-to-right text and marks the chosen one
 * with its own row layout. The selected position gets a separate view type, so onCreateViewHolder
 * inflates the selected layout for it. A click stores the font's key, tells the callback and
 * rebinds every row so the mark moves. Keys equal list positions, which lets a position be
 * compared directly with selectedFont.
 */
package com.zalratec.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.reader.R

class FontListAdapter(context: Context, rtl: Boolean, lastSelected: Int,val callBack: CallBack): RecyclerView.Adapter<FontListAdapter.ViewHolder>()
{
    ///:::::::::::::::::::::::::: Variables :::::::::::::::::::::::::://
    private val selectedViewType = 0

    private val normalViewType = 1

    private val fonts = GetFontList(rtl)

    private var selectedFont = lastSelected

    ///:::::::::::::::::::::::::: Life Cycles :::::::::::::::::::::::::://
    override fun getItemCount(): Int = fonts.size

    /**
     * With lastSelected=2 on the RTL list, position 2 gets type 0 and every other position gets
     * type 1.
     */
    override fun getItemViewType(position: Int): Int = if (position == selectedFont) selectedViewType else normalViewType

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val font = fonts[position]

        holder.title.text = font.title

        holder.itemView.setOnClickListener {
            selectedFont = font.key
            callBack.onClickedOnFont(font.key)
            // A full refresh is needed because both the old and the new selected rows change view
            // type.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val layoutId = if (viewType == selectedViewType) R.layout.layout_font_list_selected else R.layout.layout_font_list

        val v = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        return ViewHolder(v)
    }

    ///:::::::::::::::::::::::::: Inner Class :::::::::::::::::::::::::://
    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
    {
        val title: TextView = view.findViewById(R.id.title)
    }

    /**
     * Entries are added in the same order as the name arrays in FontResolver.saveFontFace, so each
     * key can be passed to it as an index.
     */
    class GetFontList(rtl: Boolean): ArrayList<FontData>()
    {
        init
        {
            if(rtl)
            {
                add(FontData("سریف",0))
                add(FontData("ایران",1))
                add(FontData("نازنین",2))
                add(FontData("ادوبی",3))
                add(FontData("زر",4))
                add(FontData("میترا",5))
            }
            else
            {
                add(FontData("Times",0))
                add(FontData("Serif",1))
                add(FontData("Verdana",2))
            }
        }
    }

    data class FontData(val title: String, val key: Int)

    interface CallBack
    {
        fun onClickedOnFont(key: Int)
    }
}
