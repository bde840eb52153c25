/*
 * Holds one channel read from JSON with Gson, each property bound to its JSON key by
 * @SerializedName. Keys missing from the payload keep the defaults set here: mostly empty strings,
 * zero or false, and fresh ActionHandleModel objects for the action fields. The author sub-object
 * maps into ChannelAuthor, and isSeries is worked out from format on each read.
 */
package fennodor.bookModule.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName

class ChannelModel {
    @SerializedName("publisher_id")
    var publisherId: String? = ""

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("created_at")
    var createdAt: String? = ""

    @SerializedName("cover")
    var cover: String? = ""

    @SerializedName("genre")
    var genre: String? = ""

    @SerializedName("publisherTitle")
    var publisherTitle: String? = ""

    @SerializedName("updated_at")
    var updatedAt: String? = ""

    @SerializedName("content_type")
    var contentType: String? = ""

    @SerializedName("publisherLogo")
    var publisherLogo: String? = ""

    @SerializedName("action")
    var action: ActionHandleModel? = ActionHandleModel()

    @SerializedName("tracks_action")
    var tracksAction: ActionHandleModel? = ActionHandleModel()

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("itemCount")
    var itemCount: Int = 0

    @SerializedName("format")
    var format: String? = ""

    /**
     * Unlike the other strings, name starts as null, so a payload without it leaves null rather
     * than an empty string.
     */
    @SerializedName("name")
    var name: String? = null

    @SerializedName("newTracksCount")
    var newTracksCount: Int? = 0

    /**
     * The JSON key notifyMe fills isNotify, so the property can be renamed only while this
     * annotation keeps that key.
     */
    @SerializedName("notifyMe")
    var isNotify: Boolean = false

    @SerializedName("totalSize")
    var totalSize: String? = ""

    @SerializedName("totalDuration")
    var totalDuration: String? = ""

    @SerializedName("isFollowed")
    var isFollowed: Boolean = false

    @SerializedName("rateCount")
    var rateCount: Int = 0

    @SerializedName("rate")
    var rate: Int = 0

    @SerializedName("author")
    var author: ChannelAuthor? = ChannelAuthor()

    @SerializedName("imdb_rank")
    var imdbRank: String? = ""

    @SerializedName("age_limit")
    var ageLimit: String? = ""

    @SerializedName("produced_country")
    var producedCountry: String? = ""

    @SerializedName("produced_year")
    var producedYear: String? = ""

    inner class ChannelAuthor {

        @SerializedName("name")
        var name: String? = ""

        @SerializedName("id")
        var id: String? = ""

        @SerializedName("action")
        var action: ActionHandleModel? = ActionHandleModel()

    }

    /**
     * isSeries has no backing field, so Gson neither reads nor writes it. It is true only for
     * exactly "channel_video", so a null format or "Channel_Video" gives false.
     */
    val isSeries: Boolean
        get() = format == "channel_video"

}
