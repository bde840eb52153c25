/*
 * Builds the product page action menu entries for each content type, with titles resolved to
 * strings through the context at build time. The book, music, audio-book and video lists carry the
 * same four actions: table of contents, gift, add to custom books and share. Among those, only the
 * table-of-contents title differs. Articles drop the table of contents and the gift entry. Single
 * videos and podcasts open with a download entry chosen from the product's download state at the
 * moment of the call, and podcasts have no gift entry.
 */
package com.belvoNex.itemsCore

import android.content.Context
import com.soldaria.R
import fennodor.bookModule.model.HoldBook

/**
 * The context turns resource ids into titles when a getter runs, so the returned strings follow
 * the configuration current at that call. The product is read only by the two download-aware
 * getters.
 */
class ProductPageActionListCreator(private val context: Context, private val product: HoldBook) {
    /**
     * The book order is table of contents, gift, add to custom books, share; callers receive the
     * entries in exactly this order.
     */
    fun getBookItems(): ArrayList<PPActionMenuModel> {

        // Each getter builds a fresh list, so a caller may modify the result without affecting
        // other calls.
        var items = arrayListOf<PPActionMenuModel>()
        items.add(PPActionMenuModel(R.drawable.ic_toc, context.getString(R.string.book_toc), PPActionMenuKey.TOC))

        items.add(PPActionMenuModel(R.drawable.ic_gift_action_menu, context.getString(R.string.gift), PPActionMenuKey.GIFT))

        items.add(
            PPActionMenuModel(
                R.drawable.ic_add_to_custom_list,
                context.getString(R.string.addToCustomListLabel),
                PPActionMenuKey.ADD_TO_CUSTOM_BOOKS
            )
        )

        items.add(PPActionMenuModel(R.drawable.ic_share_action_menu, context.getString(R.string.share), PPActionMenuKey.SHARE))

        return items

    }

    /**
     * Same four actions as books; only the table-of-contents title resource differs.
     */
    fun getMusicItems(): ArrayList<PPActionMenuModel> {

        var items = arrayListOf<PPActionMenuModel>()
        items.add(PPActionMenuModel(R.drawable.ic_toc, context.getString(R.string.music_book_toc), PPActionMenuKey.TOC))

        items.add(PPActionMenuModel(R.drawable.ic_gift_action_menu, context.getString(R.string.gift), PPActionMenuKey.GIFT))

        items.add(
            PPActionMenuModel(
                R.drawable.ic_add_to_custom_list,
                context.getString(R.string.addToCustomListLabel),
                PPActionMenuKey.ADD_TO_CUSTOM_BOOKS
            )
        )

        items.add(PPActionMenuModel(R.drawable.ic_share_action_menu, context.getString(R.string.share), PPActionMenuKey.SHARE))

        return items

    }

    /**
     * Same four actions as books, using the audio-book table-of-contents title.
     */
    fun getAudioBookItems(): ArrayList<PPActionMenuModel> {
        var items = arrayListOf<PPActionMenuModel>()
        items.add(PPActionMenuModel(R.drawable.ic_toc, context.getString(R.string.audio_book_toc), PPActionMenuKey.TOC))

        items.add(PPActionMenuModel(R.drawable.ic_gift_action_menu, context.getString(R.string.gift), PPActionMenuKey.GIFT))

        items.add(
            PPActionMenuModel(
                R.drawable.ic_add_to_custom_list,
                context.getString(R.string.addToCustomListLabel),
                PPActionMenuKey.ADD_TO_CUSTOM_BOOKS
            )
        )

        items.add(PPActionMenuModel(R.drawable.ic_share_action_menu, context.getString(R.string.share), PPActionMenuKey.SHARE))

        return items
    }

    /**
     * Articles get only two entries, add to custom books and share, with no table of contents or
     * gift.
     */
    fun getArticleItems(): ArrayList<PPActionMenuModel> {

        var items = arrayListOf<PPActionMenuModel>()
        items.add(
            PPActionMenuModel(
                R.drawable.ic_add_to_custom_list,
                context.getString(R.string.addToCustomListLabel),
                PPActionMenuKey.ADD_TO_CUSTOM_BOOKS
            )
        )

        items.add(PPActionMenuModel(R.drawable.ic_share_action_menu, context.getString(R.string.share), PPActionMenuKey.SHARE))

        return items
    }

    /**
     * Matches the book list entry for entry, including the book_toc title.
     */
    fun getVideoItems(): ArrayList<PPActionMenuModel> {
        var items = arrayListOf<PPActionMenuModel>()
        items.add(PPActionMenuModel(R.drawable.ic_toc, context.getString(R.string.book_toc), PPActionMenuKey.TOC))

        items.add(PPActionMenuModel(R.drawable.ic_gift_action_menu, context.getString(R.string.gift), PPActionMenuKey.GIFT))

        items.add(
            PPActionMenuModel(
                R.drawable.ic_add_to_custom_list,
                context.getString(R.string.addToCustomListLabel),
                PPActionMenuKey.ADD_TO_CUSTOM_BOOKS
            )
        )

        items.add(PPActionMenuModel(R.drawable.ic_share_action_menu, context.getString(R.string.share), PPActionMenuKey.SHARE))

        return items
    }

    /**
     * The download entry takes the place of the table of contents, and its key and icon depend on
     * the product's download state.
     */
    fun getSingleVideoItems(): ArrayList<PPActionMenuModel> {
        var items = arrayListOf<PPActionMenuModel>()

        // The state is checked once per call, so a list built before a download completes keeps
        // DOWNLOAD until the getter is called again. Example: for a product not yet downloaded,
        // the result is DOWNLOAD, GIFT, ADD_TO_CUSTOM_BOOKS, SHARE.
        if (product.bookIsDownloaded()) {
            items.add(
                PPActionMenuModel(
                    R.drawable.ic_downloaded_pp,
                    context.getString(R.string.downloaded),
                    PPActionMenuKey.DOWNLOADED
                )
            )
        } else {
            items.add(
                PPActionMenuModel(
                    R.drawable.ic_download_pp,
                    context.getString(R.string.download),
                    PPActionMenuKey.DOWNLOAD
                )
            )
        }

        items.add(PPActionMenuModel(R.drawable.ic_gift_action_menu, context.getString(R.string.gift), PPActionMenuKey.GIFT))

        items.add(
            PPActionMenuModel(
                R.drawable.ic_add_to_custom_list,
                context.getString(R.string.addToCustomListLabel),
                PPActionMenuKey.ADD_TO_CUSTOM_BOOKS
            )
        )

        items.add(PPActionMenuModel(R.drawable.ic_share_action_menu, context.getString(R.string.share), PPActionMenuKey.SHARE))

        return items
    }

    /**
     * Like the single-video list but without the gift entry, so it holds three entries: the
     * download-state entry, add to custom books and share.
     */
    fun getPodcastItems(): ArrayList<PPActionMenuModel> {
        var items = arrayListOf<PPActionMenuModel>()

        if (product.bookIsDownloaded()) {
            items.add(
                PPActionMenuModel(
                    R.drawable.ic_downloaded_pp,
                    context.getString(R.string.downloaded),
                    PPActionMenuKey.DOWNLOADED
                )
            )
        } else {
            items.add(
                PPActionMenuModel(
                    R.drawable.ic_download_pp,
                    context.getString(R.string.download),
                    PPActionMenuKey.DOWNLOAD
                )
            )
        }


        items.add(
            PPActionMenuModel(
                R.drawable.ic_add_to_custom_list,
                context.getString(R.string.addToCustomListLabel),
                PPActionMenuKey.ADD_TO_CUSTOM_BOOKS
            )
        )

        items.add(PPActionMenuModel(R.drawable.ic_share_action_menu, context.getString(R.string.share), PPActionMenuKey.SHARE))

        return items
    }
}
