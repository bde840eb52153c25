/*
 * Maps held books, in order, to SimpleProduct entries. Each entry holds the book's cover and a
 * square-cover flag from ContentCoverHelper.
 */
package com.dorririx

import fennodor.bookModule.helper.ContentCoverHelper
import fennodor.bookModule.model.HoldBook
import fennodor.testapp.com.subscriptionmodule.models.SimpleProduct

object ProductConverter {

    fun getSimpleProductList(products: ArrayList<HoldBook>): ArrayList<SimpleProduct> {
        val list = ArrayList<SimpleProduct>()
        for (i in products) {
            // A null element ends the loop, so every book after the first null is left out of the
            // result.
            if (i == null) {
                break
            }
            val coverHeader = ContentCoverHelper.isSquareCover(i.format,i.contentType)

            list.add(SimpleProduct(i.cover, coverHeader))
        }
        return list
    }
}
