// Obfuscated names of ExoPlayer 2.19.1 (com.google.android.exoplayer2) that the decompiled code uses.
package ie

typealias e2_2 = com.google.android.exoplayer2.PlaybackParameters
typealias k2_2 = com.google.android.exoplayer2.Player
