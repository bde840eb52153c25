/*
 * Holds one page of episode entries as HoldBook items, along with section names, the selected
 * section and paging and sort values, all parsed from JSON.
 */
package fennodor.bookModule.model

import com.google.gson.annotations.SerializedName

class ChannelEpisodeListModel {
    @SerializedName("list")
    var episodeList : ArrayList<HoldBook>? = ArrayList()

    @SerializedName("page")
    var page : String? = ""

    /**
     * Defaults to ASC when the JSON omits it.
     */
    @SerializedName("sort")
    var sort : String?="ASC"

    @SerializedName("section_item_count")
    var sectionItemCount : String? = ""

    @SerializedName("sections")
    var sections : ArrayList<String>? = ArrayList()

    @SerializedName("selected_section")
    var selectedSection : String? = ""

    @SerializedName("userLastTrack")
    var userLastTrack : String? = ""
}
