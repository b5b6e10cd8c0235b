/*
 * Wraps a genre list as a serializable TabContent whose serial name is Genres.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Genres")
data class Genres(
    val content: List<Genre>
): TabContent()
