/*
 * Serializable check-in reply holding the next check-in time, events and a result kept as raw JSON
 * for the getters below.
 */
package app.model

import app.util.Date2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive
import serializer.DateTimeSerializer

@Serializable
data class TimeReportResponse(
    @Serializable(DateTimeSerializer::class)
    @SerialName("next_checkin")
    val nextUpdate: Date2,

    val result: JsonElement,

    val events: List<Event>
) {
    /**
     * True only for JSON strings; numbers, booleans and JSON null have isString false.
     */
    fun isResultString(): Boolean = result is JsonPrimitive && result.isString

    // The result is either a plain string or an object decoded as Result.
    fun getResultAsResult(): Result? =
        if (isResultString()) null
        else Json { ignoreUnknownKeys = true }.decodeFromJsonElement<Result>(result)

    /**
     * content drops the JSON quotes: a result of "ok" yields ok.
     */
    fun getResultAsString(): String? =
        if (isResultString()) result.jsonPrimitive.content else null
}
