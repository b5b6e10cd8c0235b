package app.model

import kotlinx.serialization.Serializable
import qm.e_2
import serializer.DateTimeSerializer

/**
 * releaseDate has no default, so input without it fails to decode.
 */
@Serializable
data class PersonBook(
    val title: String,
    val webUrl: String,
    val imageUrl: String,
    val author: String,
    @Serializable(with = DateTimeSerializer::class)
    val releaseDate: e_2,
    val narrator: String,
    val bookId: String
)
