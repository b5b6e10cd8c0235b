package dates

import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

/** A review's date on the book about page, e.g. 3/7/2024 (month/day/year, in UTC). */
val reviewDateFormat: DateTimeFormat<DateTimeComponents> = DateTimeComponents.Format {
    monthNumber(Padding.NONE)
    char('/')
    dayOfMonth(Padding.NONE)
    char('/')
    year()
}
