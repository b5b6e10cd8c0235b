/*
 * Serializable record linking a book id and sku to a klock duration, app version and platform,
 * creation time, an optional error list, a row id and an optional expiry.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer
import serializer.TimeSpanSerializer
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

/**
 * The SerialName annotations give snake_case keys, and the custom serializers encode TimeSpan and
 * DateTime.
 */
@Serializable
data class Event(
  @SerialName("book_id")
  val bookId: String,
  val sku: String,
  @Serializable(with = TimeSpanSerializer::class)
  val duration: TimeSpan,
  @SerialName("app_version")
  val appVersion: String,
  @SerialName("app_platform")
  val appPlatform: String,
  @Serializable(with = DateTimeSerializer::class)
  @SerialName("created_at")
  val createdAt: DateTime,
  val error: List<String>?,
  @SerialName("row_id")
  val rowId: Long,
  @Serializable(with = DateTimeSerializer::class)
  val expires: DateTime?
)
