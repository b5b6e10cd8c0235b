package app.model

import date.Date2
import kotlinx.serialization.Serializable
import serializer.DateTimeSerializer

/**
 * Only imprint and provider may be absent; with default Json settings every other key is required,
 * even nullable ones. releaseDate is decoded by DateTimeSerializer.
 */
@Serializable
data class ProductResponse(
    val sku: String,
    val price: Float,
    val imprint: String? = null,
    val provider: String? = null,
    val drm: Boolean,
    val isbn10: String?,
    val isbn13: String?,
    val isPurchasable: Boolean,
    val isPreorder: Boolean,
    val isEbook: Boolean,
    val rentalLength: Int?,
    val rentalGracePeriod: Int?,
    val isRental: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    val releaseDate: Date2?,
    val creditPrice: Int,
    val iOSProductId: String,
    val androidProductId: String,
    val customerLibrary: List<ProductCustomerLibraryResponse>?
)
