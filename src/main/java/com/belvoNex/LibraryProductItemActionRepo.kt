/*
 * Runs the actions offered for one library book: favorite toggling on the server, read status,
 * basket, download, contents and a launcher shortcut. Each action builds the helper or repository
 * it needs from the stored context and passes the book or its id. Favorite and basket results come
 * back through callbacks, while the others return nothing.
 */
package com.belvoNex

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.fennodor.helpers.StaticMethods
import com.dorririx.BookDownloadRepository
import com.dorririx.ContentUsingRepository
import fennodor.bookModule.helper.FavoritesHelper
import fennodor.bookModule.helper.ProductHelper
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.APIInterfaceListener
import org.json.JSONObject
import java.util.Collections

class LibraryProductItemActionRepo(private val context: Context, private val product: HoldBook) {
    private var productHelper: ProductHelper

    init {
        productHelper = ProductHelper(context)
    }

    /**
     * The callback gets true on server success and false on any error, so callers can roll back
     * their UI.
     */
    fun addToFavorite(callback: (Boolean)->Unit) {
        FavoritesHelper.sendToServer(context, product.bookId, true, object : APIInterfaceListener {
            override fun onError(errorObject: JSONObject?) {
                callback(false)
            }

            override fun onSuccessJSONObject(response: JSONObject?) {
                callback(true)
            }

        })
    }

    /**
     * Same flow as addToFavorite with the flag false.
     */
    fun removeFavorite(callback: (Boolean)->Unit) {
        FavoritesHelper.sendToServer(context, product.bookId, false, object : APIInterfaceListener {
            override fun onError(errorObject: JSONObject?) {
                callback(false)
            }

            override fun onSuccessJSONObject(response: JSONObject?) {
                callback(true)
            }

        })
    }

    /**
     * The callback fires right after both calls are made, without waiting for a server reply.
     */
    fun addToHasRead(callback: ()->Unit) {
        productHelper.getReadingDataHandler().setBookStatus(product.bookId, false, true, product.isSample(context))
        productHelper.getReadingDataHandler().setBookStatusToServer(product.bookId, false, true)
        callback()
    }

    fun removeFromHasRead() {
        productHelper.getReadingDataHandler().setBookStatus(product.bookId, false, false, product.isSample(context))
        // Unlike addToHasRead, the server is updated only when the network is available and the
        // book is not a sample; otherwise only the local status changes.
        if (StaticMethods.isNetworkAvailable(context, false) && !product.isSample(context)) productHelper.getReadingDataHandler().setBookStatusToServer(product.bookId, false, false)
    }


    /**
     * A null callback means the basket result is dropped.
     */
    fun addToBasket(repoCallback:((state:BasketRepository.AddToBasketState,message:String)->Unit)?){
        BasketRepository(context).addToBasket(product.bookId){state,message->
            repoCallback?.invoke(state,message)
        }
    }

    fun downloadBook(inSubMode: Boolean) {
        BookDownloadRepository(context).downloadBook(product, inSubMode)
    }

    /**
     * Books in plus mode open the content overview; all others open the audio player list.
     */
    fun showToc(){
        if (product.isPlusMode)
            ContentUsingRepository.showContentOverView(context, product)
        else
            ContentUsingRepository.openAudioPlayerList(context,product)
    }

    @TargetApi(25)
    fun addShortcut() {
        val intent = ContentUsingRepository.openBookFromShortCut(context, product)
        // If no intent can be built for the book, no shortcut is added.
        if (intent != null) {
            // ShortcutManager and ShortcutInfo exist only from API 25, so older devices skip this.
            if (Build.VERSION.SDK_INT >= 25) {
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                // The id is tied to bookId, so adding again for the same book updates its shortcut
                // rather than making a second one. The icon uses a mutable copy of the cached
                // cover bitmap.
                val dynamicShortcut: ShortcutInfo = ShortcutInfo.Builder(context, "shortcut_dynamic" + product.bookId)
                    .setShortLabel(product.bookName)
                    .setLongLabel(product.bookName)
                    .setIcon(Icon.createWithBitmap(product.cachedCover.copy(product.cachedCover.config, true)))
                    .setIntent(intent)
                    .build()
                shortcutManager?.addDynamicShortcuts(Collections.singletonList(dynamicShortcut))

            }
        }
    }
}
