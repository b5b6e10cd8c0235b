package hashing

/**
 * The hashCode step that data classes repeat for each non-null field, outlined into one helper
 * that the decompiled files call under several names: (hash + value.hashCode()) * multiplier.
 */
object HashUtils {
    @JvmStatic
    fun combine(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun combineString(value: Any?, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    @JvmStatic
    fun combineHash(value: Any?, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    @JvmStatic
    fun combineListHash(value: Any?, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    @JvmStatic
    fun hashString(value: Any?, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    @JvmStatic
    fun hashList(value: Any?, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    @JvmStatic
    fun hashCombine(value: Any?, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    @JvmStatic
    fun mixHash(value: Any?, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    @JvmStatic
    fun mixStringHash(value: Any?, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    @JvmStatic
    fun accumulate(value: Any?, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)

    /** The string concatenation that the compiler outlined: the four parts in order. */
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?, fourth: String?): String =
        first + second + third + fourth
}
