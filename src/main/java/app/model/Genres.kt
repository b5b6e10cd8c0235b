package app.model

import kotlinx.serialization.Serializable

/**
 * A TabContent subtype; the content key has no default, so it must appear.
 */
@Serializable
data class Genres(
    val content: List<Genre>
): TabContent()
