/*
 * Serializable library entry for one SKU: optional rental length, grace period and three
 * timestamps parsed by DateTimeSerializer.
 */
package app.model

import app.util.Date2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer

/**
 * startDate comes from the JSON key first_play, not a matching name.
 */
@Serializable
data class ProductCustomerLibraryResponse(
    val sku: String,

    @SerialName("rental_length")
    val rentalLength: Int?,

    @SerialName("rental_grace_period")
    val rentalGracePeriod: Int?,

    @Serializable(DateTimeSerializer::class)
    val expiration: Date2?,

    @Serializable(DateTimeSerializer::class)
    @SerialName("first_play")
    val startDate: Date2?,

    @Serializable(DateTimeSerializer::class)
    @SerialName("purchase_date")
    val purchaseDate: Date2?
)
