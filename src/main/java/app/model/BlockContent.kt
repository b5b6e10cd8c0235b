package app.model

import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so decoding fails if any is absent.
 */
@Serializable
data class BlockContent(
    val contentId: String,
    val contentType: BlockContentType,
    val imageUrl: String,
    val navigationName: String,
)
