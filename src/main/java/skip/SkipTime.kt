package skip

/**
 * The player's skip interval (the -N / +N buttons of the now playing screen), in milliseconds:
 * the user's audio skip time, 30 000 ms when none is set.
 */
data class SkipTime(val millis: Long)
