/*
 * Serializable response with a person's name, bio and PersonBook list.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class PersonResponse(
  val name: String,
  val bio: String,
  val books: List<PersonBook>
)
