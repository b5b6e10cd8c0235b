// Stand-in for ExoPlayer's extension-cast SessionAvailabilityListener
// (com.google.android.exoplayer2:extension-cast), which is not served here: what CastPlayer tells
// when a cast session becomes available or goes away.
package com.google.android.exoplayer2.ext.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
