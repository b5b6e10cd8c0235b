package app.model

import kotlinx.serialization.Serializable

/**
 * Subclasses TabContent; content has no default, so its key is required.
 */
@Serializable
data class FeaturedBlocks(
    val content: List<BlockContent>
) : TabContent()
