/*
 * Returns jn.d_2.S.h of a fixed argument plus 65536, recomputed on each call.
 */
package app.session

object SizeSupplier : () -> Int {
  override fun invoke(): Int {
    val size = jn.d_2.S.h(2147418112)
    return size + 65536
  }
}
