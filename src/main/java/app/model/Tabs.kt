/*
 * Serializable wrapper that decodes the tabs key into a list of Tab values.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Tabs(
    val tabs: List<Tab>,
)
