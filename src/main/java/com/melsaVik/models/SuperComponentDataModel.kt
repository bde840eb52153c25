/*
 * Gson container for a generic item list under "generic" and a HoldBook list under "model"; both
 * default to empty.
 */
package com.melsaVik.models

import com.google.gson.annotations.SerializedName
import fennodor.bookModule.model.HoldBook

class SuperComponentDataModel {
    @SerializedName("generic")
    var genericList: ArrayList<GenericDataModel> = ArrayList()
    @SerializedName("model")
    var bookList: ArrayList<HoldBook> = ArrayList()
}
