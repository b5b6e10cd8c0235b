package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import qm.e_2
import qm.n_2
import serializer.DateTimeSerializer
import serializer.TimeSpanSerializer

/**
 * error is transient, so it is never serialized and always decodes as null; rowId defaults to -1.
 */
@Serializable
data class TimeReportData(
  @Serializable(with = TimeSpanSerializer::class)
  var duration: n_2,
  @SerialName("book_id")
  val bookId: String,
  val sku: String,
  @SerialName("app_platform")
  val appPlatform: String,
  @SerialName("app_version")
  val appVersion: String,
  @Serializable(with = DateTimeSerializer::class)
  @SerialName("created_at")
  val createdAt: e_2 = e_2(System.currentTimeMillis().toDouble()),
  @SerialName("row_id")
  val rowId: Long = -1,
  @Transient
  val error: String? = null
) {
  /**
   * Returns a copy with the summed duration, leaving this instance's duration unchanged.
   */
  operator fun plus(other: n_2): TimeReportData {
    return copy(duration = this.duration + other)
  }
}
