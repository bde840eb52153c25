/*
 * Twelve constants, some with lowercase-first names, with no fields or methods.
 */
package com.enums

enum class LibraryTypeBook {
    AllBooks,allFavBooks,AllReadingBooks,AllReadBooks,AllDownloadBooks,AllAudio,allPodcastBooks,AllVideos,allSubscriptionBooks,CustomUserList,allMyChannel,AllTextBooks
}
