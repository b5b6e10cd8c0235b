package playback

import android.net.Uri

/**
 * The BSA://play-audio URI of a play request, as CustomCommandHandler.playFromUri reads it back:
 * sku, trackSystemName, playPosition (ms), trackIndex and playWhenReady as query parameters. A
 * track id gives both the sku and the track's system name.
 */
fun PlayRequest.toUri(): Uri {
    val builder = Uri.Builder().scheme("BSA").authority("play-audio")
    (sku ?: trackId?.bookProductId?.sku)?.let { builder.appendQueryParameter("sku", it) }
    trackId?.let { builder.appendQueryParameter("trackSystemName", it.systemName) }
    playPosition?.let { builder.appendQueryParameter("playPosition", it.toString()) }
    trackIndex?.let { builder.appendQueryParameter("trackIndex", it.toString()) }
    builder.appendQueryParameter("playWhenReady", playWhenReady.toString())
    return builder.build()
}
