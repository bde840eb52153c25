/*
 * Abstract RecyclerView adapter over a HoldBook list in which a null entry stands for an
 * end-of-list loading row; subclasses supply the binding. getItemViewType maps that null to type 1
 * and any book to type 0. onCreateViewHolder then inflates either a loading holder or a
 * BooksLibraryBaseViewHolder to match.
 */
package com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder

import fennodor.bookModule.model.HoldBook

import java.util.ArrayList

public abstract class BooksLibraryBaseAdapter(var books: ArrayList<HoldBook>) :
    RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>()
{

    /**
     *
     *           Override Methods
     *
     */
    override fun getItemCount(): Int = books.size

    override fun getItemViewType(position: Int):Int {
        return if (books.get(position)==null)  1 else 0
    }

    /**
     * The id is just the position, so a row's id changes whenever items are inserted or removed
     * before it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val v: View = LayoutInflater.from(parent.context)
                           .inflate(R.layout.adapter_layout_lib_book, parent, false)
            return BooksLibraryBaseViewHolder(parent.context, v)
        } else {
            val v:View = LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false)
            return EndOfListLoadingHolder(v)
        }
    }

    fun parentNotify(data:ArrayList<HoldBook>) {
        // Keeps the caller's list reference rather than copying it, so later changes the caller
        // makes to data also change this adapter's list.
        books = data
        notifyDataSetChanged()
    }

    fun removeLoadingItem() {
        // the loading placeholder is stored as a null entry
        @Suppress("UNCHECKED_CAST")
        val list = books as ArrayList<HoldBook?>
        val index = list.indexOf(null)
        // Removes only the first null, which is the one whose index was just taken.
        list.remove(null)
        // Only a placeholder that was there is notified, at the index it had.
        if (index >= 0) notifyItemRemoved(index)
    }
}
