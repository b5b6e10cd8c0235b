/*
 * Tab content variant holding blocks, tagged FeaturedBlocks in polymorphic JSON.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FeaturedBlocks")
data class FeaturedBlocks(
    val content: List<BlockContent>
) : TabContent()
