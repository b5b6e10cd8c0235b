package dates

import com.soywiz.klock.DateTime

/** [date] in klock's [pattern] (e.g. "M/d/yy" gives 3/7/24), as the author page shows release dates. */
fun formatDate(pattern: String, date: DateTime): String = date.format(pattern)
