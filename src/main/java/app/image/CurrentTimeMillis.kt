/*
 * Function object returning the current wall-clock time in milliseconds, boxed as Long.
 */
package app.image

object CurrentTimeMillis : () -> Any? {

    override operator fun invoke(): Any? {
        return java.lang.System.currentTimeMillis()
    }
}
