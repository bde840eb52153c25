package com.fennodor.helpers

object FixImageUrl {
    /**
     * Anything starting with "http", including "https", is returned unchanged.
     */
    fun getFixedImageUrl(imageUrl: String): String {

        // Relative paths are served from the image CDN
        return if (!imageUrl.startsWith("http")) KeyMapper.CDN_IMAGE_ADDRESS + imageUrl else
            imageUrl
    }
}
