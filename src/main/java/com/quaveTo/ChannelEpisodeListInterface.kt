/*
 * Callbacks that change the sort order and section of a channel episode list.
 */
package com.quaveTo

interface ChannelEpisodeListInterface {
    fun changeSort(sort: ChannelEpisodeListView.PodcastSort)
    fun changeSection(section: String)

}
