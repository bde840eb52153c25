/*
 * Loads images through the Fresco pipeline, either into a SimpleDraweeView or as a standalone
 * Bitmap handed to a callback. Every public method first makes the URL absolute through
 * FixImageUrl and then builds an ImageRequest, optionally with resizing or a blur postprocessor.
 * All view variants share one helper that installs a fresh controller on the view.
 */
package com.fennodor.helpers

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import jp.wasabeef.fresco.processors.BlurPostprocessor

object FrescoLoader {

    interface FrescoBitmapCallback {
        fun successLoaded(bitmap: Bitmap)
    }

    /**
     * Passing the view's current controller lets Fresco reuse it instead of allocating a new one,
     * and the built controller then replaces it on the view.
     */
    private fun loadRequestIntoView(imageRequest: ImageRequest, view: SimpleDraweeView) {
        val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(view.controller)
                .build() as PipelineDraweeController

        view.controller = controller
    }

    /**
     * A null URL becomes an empty string, which FixImageUrl turns into the bare CDN address
     * because it does not start with http.
     */
    private fun toFixedImageUrl(imageUrl: String?): String {
        return FixImageUrl.getFixedImageUrl(imageUrl ?: "")
    }

    /**
     * Fetches and decodes the image without any view. Because of CallerThreadExecutor, the
     * callbacks run on whichever thread delivers the result, so callers should not assume the main
     * thread.
     */
    fun getBitmap(url: String?, callback: FrescoBitmapCallback?) {

        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(toFixedImageUrl(url)))
                .build()

        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this)

        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // Only the final result is delivered; intermediate results that arrive while the
                // source is still running are ignored.
                if (dataSource.isFinished && bitmap != null) {

                    if (callback != null) {
                        // The bitmap given here belongs to the pipeline and is only guaranteed to
                        // be valid during this call, so the callback receives the createBitmap
                        // result instead.
                        val targetBitmap = Bitmap.createBitmap(bitmap)
                        callback.successLoaded(targetBitmap)
                    }

                    dataSource.close()
                }
            }

            // A failure closes the source without informing the callback.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                dataSource.close()

            }
        }, CallerThreadExecutor.getInstance())
    }

    fun load(url: String?, view: SimpleDraweeView, width: Int, height: Int) {
        // ResizeOptions lets the pipeline decode a smaller bitmap close to width by height.
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(toFixedImageUrl(url)))
                .setResizeOptions(ResizeOptions(width, height))
                .build()

        loadRequestIntoView(imageRequest, view)
    }

    fun loadWithBlur(context: Context, url: String?, view: SimpleDraweeView, width: Int, height: Int) {
        val postprocessor = BlurPostprocessor(context, 8)

        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(toFixedImageUrl(url)))
                .setResizeOptions(ResizeOptions(width, height))
                .setPostprocessor(postprocessor)
                .build()

        loadRequestIntoView(imageRequest, view)
    }

    fun loadWithBlurForPlayer(context: Context, url: String?, view: SimpleDraweeView) {
        // Passes 17 to BlurPostprocessor instead of 8 and applies no resizing.
        val postprocessor = BlurPostprocessor(context, 17)

        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(toFixedImageUrl(url)))
                .setPostprocessor(postprocessor)
                .build()

        loadRequestIntoView(imageRequest, view)
    }

    fun loadWithBlur(context: Context, url: String?, view: SimpleDraweeView) {
        val postprocessor = BlurPostprocessor(context, 8)

        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(toFixedImageUrl(url)))
                .setPostprocessor(postprocessor)
                .build()

        loadRequestIntoView(imageRequest, view)
    }

}
