/*
 * A single shared no-argument function whose every call returns null.
 */
package app.misc

object NullSupplier : Function0<Any?> {
  override fun invoke(): Any? {
    return null
  }
}
