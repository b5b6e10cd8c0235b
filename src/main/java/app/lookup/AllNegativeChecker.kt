package app.lookup

import app.format.Countable

/**
 * True when some element's sign flag is set and, for every element whose flag is not set,
 * all components of the value are zero or absent.
 */
class AllNegativeChecker(
  val formatter: FormatterNode,
) : (Any?) -> Any? {

  override fun invoke(holder: Any?): Any? {
    var anyNegative = false
    // An empty element list returns false, because anyNegative stays false.
    for (item in formatter.elements) {
      if (item.negative.property.get(holder) == true) {
        anyNegative = true
        continue
      }
      // The cast only runs for elements whose sign flag is not set.
      val value = holder as Countable
      if (value.primaryComponent.let { it != null && it != 0 } ||
        value.secondaryComponent.let { it != null && it != 0 } ||
        value.tertiaryComponent.let { it != null && it != 0 }
      ) {
        return false
      }
    }
    return anyNegative
  }
}
