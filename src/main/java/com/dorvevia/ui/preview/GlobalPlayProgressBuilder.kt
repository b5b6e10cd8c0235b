/*
 * Builds a GlobalPlayProgress from a random duration and a position of zero, both overridable
 * before build().
 */
package com.dorvevia.ui.preview

import app.audiobook.GlobalPlayProgress
import app.playback2.PlayTime
import app.config.e_2

class GlobalPlayProgressBuilder {
    var bookDuration = run {

        val randomDuration = PlayTime(e_2.f.a.nextLong())

        randomDuration
    }

    var bookPosition: PlayTime = PlayTime(0)

    fun build() = GlobalPlayProgress(
        bookDuration, bookPosition
    )
}
