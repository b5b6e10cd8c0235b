/*
 * Holds a reusable property reference to Lazy's value, readable on any Lazy.
 */
package app.reflect

class ValuePropertyReference() {
    companion object {
        val VALUE_PROPERTY = Lazy<*>::value
    }
}
