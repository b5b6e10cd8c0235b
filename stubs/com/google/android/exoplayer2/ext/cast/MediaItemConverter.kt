// Stand-in for ExoPlayer's extension-cast MediaItemConverter
// (com.google.android.exoplayer2:extension-cast), which is not served here: how CastPlayer turns a
// MediaItem into the cast receiver's MediaQueueItem and back.
package com.google.android.exoplayer2.ext.cast

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaQueueItem

interface MediaItemConverter {
    fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem

    fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem
}
