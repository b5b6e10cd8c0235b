/*
 * Serializable book record whose snake_case JSON keys map onto camelCase Kotlin properties.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer
import com.soywiz.klock.DateTime

@Serializable
data class PersonBook(
    val title: String,
    @SerialName("web_url")
    val webUrl: String,
    @SerialName("image_url")
    val imageUrl: String,
    val author: String,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("release_date")
    val releaseDate: DateTime,
    val narrator: String,
    @SerialName("book_id")
    val bookId: String
)
