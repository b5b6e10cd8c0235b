package app.playback2

/**
 * How PlayTime.format writes a duration. PlayTime.format branches on the ordinal, so the order is
 * fixed: h:mm:ss; "1 hour 2 minutes"; "1 hour 2 minutes 5 seconds"; "1 hr 2 mins"; whole minutes
 * ("62"); a short chart label ("1.8h", "2m", "45s").
 */
enum class TimeFormat {
    HHMMSS,
    HOUR_MINUTE_LONG_FORM,
    HOUR_MINUTE_SECOND_LONG_FORM,
    HOUR_MINUTE_SHORT_FORM,
    MINUTES,
    HOUR_SHORT_FORM,
}
