package text

/** The string functions the Java path code calls, each the Kotlin stdlib function of that name. */
object TextOps {
    @JvmStatic
    fun isBlank(value: CharSequence): Boolean = value.isBlank()

    @JvmStatic
    fun contains(value: CharSequence, char: Char): Boolean = value.contains(char)

    @JvmStatic
    fun split(value: CharSequence, delimiters: CharArray): List<String> = value.split(*delimiters)
}
