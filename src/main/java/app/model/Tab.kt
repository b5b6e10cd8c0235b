/*
 * Serializable tab holding an ordered list of TabContent entries.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Tab(
    val content: List<TabContent>
)
