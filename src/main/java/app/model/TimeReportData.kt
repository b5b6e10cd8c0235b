/*
 * Serializable time report for a book and sku, with creation time taken from the current clock and
 * row id -1 unless given.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import serializer.DateTimeSerializer
import serializer.TimeSpanSerializer
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

/**
 * Because error is Transient it is never serialized, and it reads back as null.
 */
@Serializable
data class TimeReportData(
  @Serializable(with = TimeSpanSerializer::class)
  var duration: TimeSpan,
  @SerialName("book_id")
  val bookId: String,
  val sku: String,
  @SerialName("app_platform")
  val appPlatform: String,
  @SerialName("app_version")
  val appVersion: String,
  @Serializable(with = DateTimeSerializer::class)
  @SerialName("created_at")
  val createdAt: DateTime = DateTime(System.currentTimeMillis().toDouble()),
  @SerialName("row_id")
  val rowId: Long = -1,
  @Transient
  val error: String? = null
) {
  /**
   * Returns a copy with other added to duration and leaves this instance unchanged. For example,
   * 30s plus 15s gives 45s.
   */
  operator fun plus(other: TimeSpan): TimeReportData {
    return copy(duration = this.duration + other)
  }
}
