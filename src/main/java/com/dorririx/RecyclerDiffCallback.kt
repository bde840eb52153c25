/*
 * Tells DiffUtil how an old and a new HoldBook list differ, so a RecyclerView adapter can apply
 * item-level updates instead of a full refresh.
 */
package com.dorririx

import androidx.recyclerview.widget.DiffUtil
import fennodor.bookModule.model.HoldBook

/**
 * Note the argument order: the new list comes first and the old list second.
 */
class RecyclerDiffCallback(newPersons: ArrayList<HoldBook>, oldPersons: ArrayList<HoldBook>) :
    DiffUtil.Callback() {
    private val newList: ArrayList<HoldBook> = newPersons
    private val oldList: ArrayList<HoldBook> = oldPersons
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is reference equality. A book re-created with equal data counts as a different
        // item, so it is removed and inserted rather than updated.
        return oldList[oldItemPosition] === newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Called only for pairs that passed areItemsTheSame, which here means the same reference.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }


    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
