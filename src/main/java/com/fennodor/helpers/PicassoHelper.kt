/*
 * Loads images with Picasso, either into an ImageView or as a Bitmap passed to a lambda. Each
 * method first makes the URL absolute through FixImageUrl and wraps the request in a try/catch
 * that only prints exceptions. The bitmap variant keeps its anonymous Target in pendingTargets
 * while the load is in flight.
 */
package com.fennodor.helpers

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.altezo.webservicehelpers.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import javax.inject.Singleton

object PicassoHelper {

    /**
     * Picasso holds Targets only weakly, so this set keeps each in-flight anonymous Target
     * reachable until it either succeeds or fails.
     */
    private val pendingTargets = mutableSetOf<Target>()

    private fun toFixedImageUrl(imageUrl: String?): String {
        return FixImageUrl.getFixedImageUrl(imageUrl ?: "")
    }

    /**
     * Only a successful load reaches the callback; failures are not reported to it, so
     * it may never be called.
     */
    fun getBitmap(url: String?, width: Int, height: Int, callback: (Bitmap?) -> Unit) {
        try {
            Picasso.get()
                    .load(toFixedImageUrl(url))
                    .resize(width, height)
                    .placeholder(R.drawable.general_place_holder)
                    .into(object : Target {
                        // A memory-cache hit can arrive here without a prior onPrepareLoad, in
                        // which case the remove finds nothing.
                        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                            pendingTargets.remove(this)
                            callback.invoke(bitmap)
                        }

                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            pendingTargets.add(this)
                        }

                        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                            pendingTargets.remove(this)
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No resizing and no placeholder are applied here.
     */
    @Singleton
    fun loadImage(url: String?, view: ImageView) {
        try {
            Picasso.get()
                    .load(toFixedImageUrl(url))
                    .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * resizeDimen reads width and height as dimension resource ids, not as pixel values.
     */
    @Singleton
    fun loadImageWithDimenSize(url: String?, view: ImageView, width: Int, height: Int) {
        try {
            Picasso.get()
                    .load(toFixedImageUrl(url))
                    .resizeDimen(width, height)
                    .placeholder(R.drawable.general_place_holder)
                    .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like loadImageWithDimenSize, except that width and height are given in pixels.
     */
    @Singleton
    fun loadImage(url: String?, view: ImageView, width: Int, height: Int) {
        try {
            Picasso.get()
                    .load(toFixedImageUrl(url))
                    .resize(width, height)
                    .placeholder(R.drawable.general_place_holder)
                    .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
