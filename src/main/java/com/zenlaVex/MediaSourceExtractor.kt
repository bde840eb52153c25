/*
 * Builds an ExoPlayer MediaSource for a URI, choosing HLS when the last path segment contains
 * "m3u8" and a progressive source otherwise. Both paths send a user agent built from the context
 * and the KeyMapper app id key. Only the progressive path enables cross-protocol redirects,
 * non-HTTP URIs and constant-bitrate seeking.
 */
package com.zenlaVex

import android.content.Context
import android.net.Uri
import com.fennodor.helpers.KeyMapper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util

object MediaSourceExtractor {

    fun createMediaSource(
        context: Context,
        uri: Uri
    ): MediaSource {
        val userAgent = Util
            .getUserAgent(context, KeyMapper.FENNODOR_APP_ID_KEY)
        val extractorsFactory = DefaultExtractorsFactory()
            .setConstantBitrateSeekingEnabled(true)
        // "/live/master.m3u8" goes to HLS, but "/play?type=m3u8" does not, because the query is
        // not part of the last path segment; a null segment also falls through.
        if (uri.lastPathSegment?.contains("m3u8") == true) {
            return HlsMediaSource.Factory(
                DefaultHttpDataSourceFactory(
                    userAgent
                )
            )
                .createMediaSource(MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build())
        }
        val defaultHttpDataSourceFactory =
            DefaultHttpDataSourceFactory(
                userAgent,
                null,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                true /* allowCrossProtocolRedirects */
            )
        val dataSourceFactory: DefaultDataSourceFactory =
            DefaultDataSourceFactory(context, null, defaultHttpDataSourceFactory)
        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .createMediaSource(MediaItem.fromUri(uri))
    }
}
