/*
 * Enumerates the three resource kinds: book, news and channel.
 */
package com.melsaVik.models

enum class ResourceType {
    BOOK, NEWS, CHANNEL
}
