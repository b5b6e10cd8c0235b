/*
 * Describes one product decoded from JSON with kotlinx.serialization, covering price, identifiers,
 * rental terms, purchase flags and per-store product IDs. SerialName maps the snake_case keys onto
 * these properties, and DateTimeSerializer turns release_date into a Date2.
 */
package app.model

import date.Date2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer

/**
 * Only imprint and provider have defaults, so they become null when their keys are absent. The
 * credits key decodes as an Int into creditPrice, kept apart from the Float price.
 */
@Serializable
data class ProductResponse(
    val sku: String,
    val price: Float,
    val imprint: String? = null,
    val provider: String? = null,
    @SerialName("is_drm")
    val drm: Boolean,
    @SerialName("isbn_10")
    val isbn10: String?,
    @SerialName("isbn_13")
    val isbn13: String?,
    @SerialName("is_purchasable")
    val isPurchasable: Boolean,
    @SerialName("is_in_preorder")
    val isPreorder: Boolean,
    @SerialName("is_ebook")
    val isEbook: Boolean,
    @SerialName("rental_length")
    val rentalLength: Int?,
    @SerialName("rental_grace_period")
    val rentalGracePeriod: Int?,
    @SerialName("is_rental")
    val isRental: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("release_date")
    val releaseDate: Date2?,
    @SerialName("credits")
    val creditPrice: Int,
    @SerialName("ios_product_id")
    val iOSProductId: String,
    @SerialName("android_product_id")
    val androidProductId: String,
    @SerialName("customer_library")
    val customerLibrary: List<ProductCustomerLibraryResponse>?
)
