package app.model

import app.util.Date2
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer

/**
 * No defaults: under default Json settings every key must appear, null allowed.
 */
@Serializable
data class ProductCustomerLibraryResponse(
    val sku: String,

    val rentalLength: Int?,

    val rentalGracePeriod: Int?,

    @Serializable(DateTimeSerializer::class)
    val expiration: Date2?,

    @Serializable(DateTimeSerializer::class)
    val startDate: Date2?,

    @Serializable(DateTimeSerializer::class)
    val purchaseDate: Date2?
)
