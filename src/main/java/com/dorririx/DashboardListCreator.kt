/*
 * Builds the fixed set of seven dashboard rows for the library screen. Each row pairs a drawable
 * icon, an integer argument, a localized title and a LibraryTypeBook value naming the category.
 * getList creates a new ArrayList on every call, so callers can change it without affecting later
 * calls.
 */
package com.dorririx

import android.content.Context
import com.enums.LibraryTypeBook
import com.soldaria.R
import com.model.DashboardRowModel

class DashboardListCreator
{
    fun getList(context: Context): ArrayList<DashboardRowModel>
    {
        var list = ArrayList<DashboardRowModel>()
        // The downloads and channel rows pass -1 as the second argument, while the other five rows
        // pass 0.
        list.add(DashboardRowModel(R.drawable.ic_download,-1,context.getString(R.string.allMyDownlaodBooks),
            LibraryTypeBook.AllDownloadBooks
        ))
        list.add(DashboardRowModel(R.drawable.ic_all_books,0,context.getString(R.string.allTextBooks),
            LibraryTypeBook.AllTextBooks
        ))
        list.add(DashboardRowModel(R.drawable.ic_headset,0,context.getString(R.string.allAudioBooks),
            LibraryTypeBook.AllAudio
        ))
        // Podcasts and channels share the ic_channel icon. They differ only in title,
        // LibraryTypeBook value and the second argument.
        list.add(DashboardRowModel(R.drawable.ic_channel,0,context.getString(R.string.allPodcastBooks),
            LibraryTypeBook.allPodcastBooks
        ))
        list.add(DashboardRowModel(R.drawable.ic_channel,-1,context.getString(R.string.allChannel),
            LibraryTypeBook.allMyChannel
        ))
        list.add(DashboardRowModel(R.drawable.ic_read_flag,0,context.getString(R.string.allHasReadBooks),
            LibraryTypeBook.AllReadBooks
        ))
        list.add(DashboardRowModel(R.drawable.ic_fav,0,context.getString(R.string.wishBooks),
            LibraryTypeBook.allFavBooks
        ))


        return list
    }
}
