package app.text

/** [value] without any leading repetitions of [prefix] ("//a/" -> "a/" for "/"). */
fun removeLeading(prefix: String, value: String): String {
    var result = value
    while (prefix.isNotEmpty() && result.startsWith(prefix)) result = result.removePrefix(prefix)
    return result
}

/** [value] without any trailing repetitions of [suffix] ("https://host/v2//" -> "https://host/v2" for "/"). */
fun removeTrailing(suffix: String, value: String): String {
    var result = value
    while (suffix.isNotEmpty() && result.endsWith(suffix)) result = result.removeSuffix(suffix)
    return result
}
