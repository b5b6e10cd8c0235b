package app.lookup

import kotlin.reflect.KMutableProperty1

/**
 * A [FieldLookup] backed by a mutable property.
 */
class FieldAccessor(val property: KMutableProperty1<Any?, Any?>) : FieldLookup {

  override val name = property.name

  /**
   * Sets the value only if none is set yet; returns the existing value when it differs, else null.
   */
  override fun setOnce(holder: Any?, newValue: Any?): Any? {
    // Writes only into an empty slot. A null return means the value was stored or already equal; a
    // non-null return is the conflicting existing value.
    val current = property.get(holder)
    if (current == null) {
      property.set(holder, newValue)
    } else if (current != newValue) {
      return current
    }
    return null
  }

  fun requireValue(holder: Any?): Any {
    // Throws IllegalStateException naming the field when the property is null.
    return checkNotNull(property.get(holder)) { "Field $name is not set" }
  }
}
