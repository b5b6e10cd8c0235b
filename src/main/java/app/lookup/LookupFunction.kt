/*
 * Runs one of several lookups on an item, chosen by kind: reading a required or nullable field,
 * testing a match, answering true, or mapping a field value to its display name. data is cast to
 * whatever type the chosen kind expects, so a kind and data that don't match fail with
 * ClassCastException.
 */
package app.lookup

import app.format.StringValueResolver

/**
 * Function reference whose target is selected by [kind].
 */
class LookupFunction(
  val kind: Int,
  private val data: Any?,
) : (Any?) -> Any? {

  private fun stringValue(item: Any?): String {
    return when (kind) {
      1 -> {
        val resolver = data as StringValueResolver
        val field = resolver.field
        val value = (field.accessor as FieldAccessor).requireValue(item)
        val key = (field.accessor as FieldAccessor).requireValue(item)
        resolver.names[key]
          ?: "The value $value of ${field.name} does not have a corresponding string representation"
      }
      else -> {
        val resolver = data as NullableBooleanResolver
        val field = resolver.field
        val intValue = ((field.accessor as FieldAccessor).requireValue(item) as Number).toInt()
        // The list is indexed from the field's minimum: minValue 1 and value 3 pick names[2]; an
        // index out of range gives null, so the message string is returned instead of an exception
        // being thrown.
        resolver.names.getOrNull(intValue - field.minValue)
          ?: "The value $intValue of ${field.name} does not have a corresponding string representation"
      }
    }
  }

  override fun invoke(item: Any?): Any? {
    return when (kind) {
      0 -> (data as FieldAccessor).requireValue(item)
      1 -> stringValue(item)
      2 -> stringValue(item)
      3 -> (data as FieldAccessor).property.get(item)
      4 -> (data as MatchResolver).test(item)
      5 -> when (kind) {
        4 -> (data as MatchResolver).test(item)
        else -> {
          data as ConstantTrue
          true
        }
      }
      6 -> (data as FieldAccessor).requireValue(item)
      else -> when (kind) {
        6 -> (data as FieldAccessor).requireValue(item)
        else -> (data as FieldAccessor).requireValue(item)
      }
    }
  }
}
