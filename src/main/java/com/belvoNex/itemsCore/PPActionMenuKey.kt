/*
 * Keys that identify each entry of the product page action menu.
 */
package com.belvoNex.itemsCore

enum class PPActionMenuKey {
    TOC, GIFT, SHARE, ADD_TO_CUSTOM_BOOKS, DOWNLOAD, DOWNLOADED, MEDIA_TOC
}
