package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import qm.e_2
import qm.n_2
import serializer.DateTimeSerializer
import serializer.TimeSpanSerializer

/**
 * Unlike TimeReportData, error here is serialized as a list, and expires may be null.
 */
@Serializable
data class Event(
  @SerialName("book_id")
  val bookId: String,
  val sku: String,
  @Serializable(with = TimeSpanSerializer::class)
  val duration: n_2,
  @SerialName("app_version")
  val appVersion: String,
  @SerialName("app_platform")
  val appPlatform: String,
  @Serializable(with = DateTimeSerializer::class)
  @SerialName("created_at")
  val createdAt: e_2,
  val error: List<String>?,
  @SerialName("row_id")
  val rowId: Long,
  @Serializable(with = DateTimeSerializer::class)
  val expires: e_2?
)
