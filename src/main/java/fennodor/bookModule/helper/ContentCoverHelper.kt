/*
 * Maps content format and content-type strings, lowercased before comparison, to Android resource
 * ids: drawable badges, string titles, and pairs of dimension resources for cover size on
 * different screens. Every lookup is a stateless `when` on the lowercased format. The cover-size
 * methods fall through to a second `when` on contentType only when the format is neither audio nor
 * video. The cover-size methods return a two-element IntArray holding a width dimen id and then a
 * height dimen id, which the caller still has to resolve to pixels. Unknown formats mostly fall
 * back to book resources, and getFormatBadgeType is the only method that can return null.
 */
package fennodor.bookModule.helper

import fennodor.bookModule.R
import kotlin.text.lowercase as toLowerCase // toLowerCase() is an error since Kotlin 2.1

object ContentCoverHelper{

    /**
     * Matching ignores case, so "Channel_Podcast" becomes "channel_podcast" and gets ic_lib_audio.
     * Channel video shares the video icon, and any unmatched format, including an empty string,
     * gets the book icon, so the result is never null.
     */
    fun getFormatBadge(format: String): Int? {
        var resId = when(format.toLowerCase()){
            "book"->R.drawable.ic_lib_book
            "audio"->R.drawable.ic_lib_audio
            "video"->R.drawable.ic_lib_video
            "channel_video"->R.drawable.ic_lib_video
            "channel_podcast"->R.drawable.ic_lib_audio
            else->R.drawable.ic_lib_book
        }
        return resId
    }

    /**
     * Only three formats are recognised here, so channel formats get the book icon, unlike in
     * getFormatBadge. A null format makes `format?.toLowerCase()` null, which matches no branch
     * and also lands on the book icon.
     */
    fun getFormatBadgeTypeForLibrary(format: String?, contentType: String?): Int? {
        var resId = when(format?.toLowerCase()){
            "book"->R.drawable.ic_lib_book
            "audio"->R.drawable.ic_lib_audio
            "video"->R.drawable.ic_lib_video
            else->R.drawable.ic_lib_book
        }
        return resId
    }

    /**
     * Uses the same three-way split as the library badge but returns the string resource of the
     * matching bottom-navigation title. A null or unknown format yields txtHomeBottomNavTitle.
     */
    fun getFormatName(format: String?, contentType: String?): Int? {
        var resId = when(format?.toLowerCase()){
            "book"->R.string.txtHomeBottomNavTitle
            "audio"->R.string.audioBottomNavTitle
            "video"->R.string.videoBottomNavTitle
            else->R.string.txtHomeBottomNavTitle
        }
        return resId
    }

    /**
     * For the custom library list, audio uses the list width id for both sides, giving a square
     * cover. Video pairs that width with a video-specific height. Every other format, whatever its
     * contentType, gets the book width and height.
     */
    fun getCoverSizeForCustomLibrary(format: String, contentType: String):IntArray? {
        when(format.toLowerCase()){
            "audio"->{
                val retArray: IntArray = intArrayOf(R.dimen.width_book_cover_custom_library_list, R.dimen.width_book_cover_custom_library_list)
                return retArray
            }
            "video"->{
                val retArray: IntArray = intArrayOf(R.dimen.width_book_cover_custom_library_list,  R.dimen.height_video_cover_custom_library_list)
                return retArray
            }

            else->{
                // This is reached only for formats other than audio and video. contentType is
                // non-null, so lowercasing it cannot fail on null.
                when(contentType.toLowerCase()){
                    "book"->{
                        val retArray: IntArray = intArrayOf(R.dimen.width_book_cover_custom_library_list,  R.dimen.height_book_cover_custom_library_list)
                        return retArray
                    }
                    else->{
                        val retArray: IntArray = intArrayOf(R.dimen.width_book_cover_custom_library_list,  R.dimen.height_book_cover_custom_library_list)
                        return retArray
                    }
                }
            }

        }
    }

    /**
     * For the library grid, audio uses new_card_size_audio_lib on both sides. Video shares the
     * card width with a video height. All remaining formats get the standard card width and
     * height.
     */
    fun getCoverSizeForLibrary(format: String, contentType: String):IntArray? {
        when(format.toLowerCase()){
            "audio"->{
                val retArray: IntArray = intArrayOf(R.dimen.new_card_size_audio_lib, R.dimen.new_card_size_audio_lib)
                return retArray
            }
            "video"->{
                val retArray: IntArray = intArrayOf(R.dimen.new_card_size_width_lib,  R.dimen.new_card_size_video_height_lib)
                return retArray
            }

            else->{
                when(contentType.toLowerCase()){
                    "book"->{
                        val retArray: IntArray = intArrayOf(R.dimen.new_card_size_width_lib,  R.dimen.new_card_size_height_lib)
                        return retArray
                    }
                    else->{
                        val retArray: IntArray = intArrayOf(R.dimen.new_card_size_width_lib,  R.dimen.new_card_size_height_lib)
                        return retArray
                    }
                }
            }

        }
    }

    /**
     * For the store list, audio is square on cover_size_audio_basket. Video and book content share
     * cover_size_audio_basket as width and cover_size_height_basket as height. Other content types
     * fall back to library card sizes; for example, format "pdf" with contentType "article"
     * returns new_card_size_width_lib and new_card_size_height_lib.
     */
    fun getCoverSizeForStoreList(format: String, contentType: String):IntArray? {
        when(format.toLowerCase()){
            "audio"->{
                val retArray: IntArray = intArrayOf(R.dimen.cover_size_audio_basket, R.dimen.cover_size_audio_basket)
                return retArray
            }
            "video"->{
                val retArray: IntArray = intArrayOf(R.dimen.cover_size_audio_basket,  R.dimen.cover_size_height_basket)
                return retArray
            }

            else->{
                when(contentType.toLowerCase()){
                    "book"->{
                        val retArray: IntArray = intArrayOf(R.dimen.cover_size_audio_basket,  R.dimen.cover_size_height_basket)
                        return retArray
                    }
                    else->{
                        val retArray: IntArray = intArrayOf(R.dimen.new_card_size_width_lib,  R.dimen.new_card_size_height_lib)
                        return retArray
                    }
                }
            }

        }
    }

    /**
     * This follows the same mapping as getCoverSizeForStoreList, except that every non-audio,
     * non-video combination, whatever its content type, also gets the basket width and height
     * pair.
     */
    fun getCoverSizeForBasket(format: String, contentType: String):IntArray? {
        when(format.toLowerCase()){
            "audio"->{
                val retArray: IntArray = intArrayOf(R.dimen.cover_size_audio_basket, R.dimen.cover_size_audio_basket)
                return retArray
            }
            "video"->{
                val retArray: IntArray = intArrayOf(R.dimen.cover_size_audio_basket,  R.dimen.cover_size_height_basket)
                return retArray
            }

            else->{
                when(contentType.toLowerCase()){
                    "book"->{
                        val retArray: IntArray = intArrayOf(R.dimen.cover_size_audio_basket,  R.dimen.cover_size_height_basket)
                        return retArray
                    }
                    else->{
                        val retArray: IntArray = intArrayOf(R.dimen.cover_size_audio_basket,  R.dimen.cover_size_height_basket)
                        return retArray
                    }
                }
            }

        }
    }

    /**
     * For the action menu, channel_podcast joins audio and channel_video joins video. Audio uses
     * the height dimen for both sides, so the square cover is as tall as a book cover. Video pairs
     * its own width with that same height.
     */
    fun getCoverSizeForPPActionMenu(format: String, contentType: String):IntArray? {
        when(format.toLowerCase()){
            "audio"->{
                val retArray: IntArray = intArrayOf(R.dimen.height_full_book_pp_action_menu, R.dimen.height_full_book_pp_action_menu)
                return retArray
            }
            "channel_podcast"->{
                val retArray: IntArray = intArrayOf(R.dimen.height_full_book_pp_action_menu, R.dimen.height_full_book_pp_action_menu)
                return retArray
            }
            "video"->{
                val retArray: IntArray = intArrayOf(R.dimen.width_video_pp_action_menu,  R.dimen.height_full_book_pp_action_menu)
                return retArray
            }
            "channel_video"->{
                val retArray: IntArray = intArrayOf(R.dimen.width_video_pp_action_menu,  R.dimen.height_full_book_pp_action_menu)
                return retArray
            }

            else->{
                when(contentType.toLowerCase()){
                    "book"->{
                        val retArray: IntArray = intArrayOf(R.dimen.width_full_book_pp_action_menu,  R.dimen.height_full_book_pp_action_menu)
                        return retArray
                    }
                    else->{
                        val retArray: IntArray = intArrayOf(R.dimen.width_full_book_pp_action_menu,  R.dimen.height_full_book_pp_action_menu)
                        return retArray
                    }
                }
            }

        }
    }

    /**
     * Audio is square on audio_book_in_recent_component, video uses the full video component pair,
     * and everything else uses the full book component pair.
     */
    fun getCoverSizeByType(format: String, contentType: String):IntArray? {
        when(format.toLowerCase()){
            "audio"->{
                val retArray: IntArray = intArrayOf(R.dimen.audio_book_in_recent_component, R.dimen.audio_book_in_recent_component)
                return retArray
            }
            "video"->{
                val retArray: IntArray = intArrayOf(R.dimen.width_full_video_book_component,  R.dimen.height_full_video_book_component)
                return retArray
            }

            else->{
                when(contentType.toLowerCase()){
                    "book"->{
                        val retArray: IntArray = intArrayOf(R.dimen.width_full_book_component,  R.dimen.height_full_book_component)
                        return retArray
                    }
                    else->{
                        val retArray: IntArray = intArrayOf(R.dimen.width_full_book_component,  R.dimen.height_full_book_component)
                        return retArray
                    }
                }
            }

        }
    }


    /**
     * On the product page, audio uses height_book_cover_product_page for both sides, so its square
     * cover matches the book cover's height. Video has its own width and height pair.
     */
    fun getProductPageCoverSizeByType(format: String, contentType: String):IntArray? {
        when(format.toLowerCase()){
            "audio"->{
                val retArray: IntArray = intArrayOf(R.dimen.height_book_cover_product_page, R.dimen.height_book_cover_product_page)
                return retArray
            }
            "video"->{
                val retArray: IntArray = intArrayOf(R.dimen.width_video_product_page,  R.dimen.height_video_product_page)
                return retArray
            }

            else->{
                when(contentType.toLowerCase()){
                    "book"->{
                        val retArray: IntArray = intArrayOf(R.dimen.width_book_cover_product_page,  R.dimen.height_book_cover_product_page)
                        return retArray
                    }
                    else->{
                        val retArray: IntArray = intArrayOf(R.dimen.width_book_cover_product_page,  R.dimen.height_book_cover_product_page)
                        return retArray
                    }
                }
            }

        }
    }

    /**
     * pdf and epub get their badge without looking at contentType. Audio checks contentType and
     * defaults to audio_badge. Video has no default, so ("VIDEO", "Tv_Series") gives series_badge
     * while ("video", "trailer") falls out of both `when` blocks to null, as does any other
     * format.
     */
    fun getFormatBadgeType(format: String, contentType: String):Int? {
        when(format.toLowerCase()){
            "pdf"->return R.drawable.pdf_badge
            "epub"->return R.drawable.epub_badge
            "audio"->{
                when(contentType.toLowerCase()){
                    "podcast"->return R.drawable.podcast_badge
                    "channel"->return R.drawable.movie_badge
                    "single_music"->return R.drawable.music_badge
                    "multiple_music"->return R.drawable.music_badge
                    else->return R.drawable.audio_badge
                }
            }
            "video"->{
                // This `when` has no else branch, so an unmatched video content type leaves it and
                // continues to the null return below.
                when(contentType.toLowerCase()){
                    "single_video"->return R.drawable.movie_badge
                    "multiple_video"->return R.drawable.video_badge
                    "tv_series"->return R.drawable.series_badge
                }
            }
        }
        // Null means no badge applies, so callers must handle a missing drawable.
        return null
    }

    /**
     * Only "hd" and "fhd" (any case) are matched; every other value, including an empty string,
     * gets the 4K logo.
     */
    fun getQualityBadgeType(quality: String):Int {
        var resId = when(quality.toLowerCase()){
            "hd"->R.drawable.ic_hd_logo
            "fhd"->R.drawable.ic_full_hd
            else->R.drawable.ic_4k
        }
        return resId
    }
    /**
     * Matching ignores case but does not trim whitespace, so "Article" is true and " article" is
     * false.
     */
    fun isArticle(contentType: String):Boolean {
        return contentType.toLowerCase()== "article"
    }

    /**
     * Either condition is enough on its own, so ("video", "podcast") returns true. Audio formats
     * are also the ones the cover-size methods give equal width and height.
     */
    fun isSquareCover(format: String, contentType: String):Boolean {
        return (format.toLowerCase()=="audio" || contentType.toLowerCase()=="channel" || contentType.toLowerCase()=="podcast")
    }




}
