/*
 * Holds the fixed string keys that name content kinds, such as book, audio, magazine, lecture,
 * article and the channel kinds, plus single and multiple video and music variants, so callers
 * compare against shared constants.
 */
package fennodor.bookModule.base

object ContentsKey {
    const val BOOK = "book"
    const val AUDIO = "audio"
    const val VIDEO = "video"
    const val PODCAST = "podcast"
    const val PDF = "pdf"
    const val EPUB = "epub"

    const val MAGAZINE = "magazine"

    const val TV_SERISE = "tv_series"

    const val LECTURE = "lecture"
    const val PODCAST_CHANNEL = "channel_podcast"
    const val SERIES_CHANNEL = "channel_video"
    const val CHANNEL = "channel"

    const val ARTICLE = "article"

    const val MICRO_BOOK = "microbook"

    //music & video
    const val SINGLE_VIDEO = "single_video"
    const val MULTIPLE_VIDEO = "multiple_video"
    const val SINGLE_MUSIC = "single_music"
    const val MULTIPLE_MUSIC = "multiple_music"

}
