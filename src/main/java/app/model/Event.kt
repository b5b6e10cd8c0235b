package app.model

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
  val bookId: String,
  val sku: String,
  @Serializable(with = TimeSpanSerializer::class)
  val duration: n_2,
  val appVersion: String,
  val appPlatform: String,
  @Serializable(with = DateTimeSerializer::class)
  val createdAt: e_2,
  val error: List<String>?,
  val rowId: Long,
  @Serializable(with = DateTimeSerializer::class)
  val expires: e_2?
)
