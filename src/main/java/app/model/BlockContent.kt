/*
 * Content block decoded with kotlinx.serialization from snake_case keys.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is required, since no property has a default.
 */
@Serializable
data class BlockContent(
    @SerialName("content_id")
    val contentId: String,
    @SerialName("content_type")
    val contentType: BlockContentType,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("navigation_name")
    val navigationName: String,
)
