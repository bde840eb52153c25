/*
 * Gson model for a custom book list: listData carries the list's title, description, visibility,
 * id and book count, and books carries its HoldBook entries.
 */
package fennodor.bookModule.dashboardBookList

import com.google.gson.annotations.SerializedName

import fennodor.bookModule.model.HoldBook

class DashboardBookListModel {
    @SerializedName("listData")
    var listData: ListDataModel? = ListDataModel()

    @SerializedName("books")
    var books: ArrayList<HoldBook>? = ArrayList()

    inner class ListDataModel {
        @SerializedName("title")
        var title: String? = ""

        @SerializedName("description")
        var description: String? = ""

        @SerializedName("isPublic")
        var isPublic: Boolean? = false

        @SerializedName("id")
        var id: String? = ""

        @SerializedName("bookCount")
        var bookCount: Int? = 0
    }

    /**
     * Links one book to one list through cardId and bookId, the same pair of keys the
     * CustomCardItem table uses.
     */
    inner class ListItemDataModel {
        @SerializedName("id")
        var id: String? = ""

        @SerializedName("cardId")
        var cardId: String? = ""

        @SerializedName("bookId")
        var bookId: String? = ""
    }
}
