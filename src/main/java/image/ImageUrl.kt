package image

/**
 * The url of a cover image as the server sends it. toString returns the url itself, which is what
 * ImageUrlTypeSerializer writes and what image loaders and media metadata are given.
 */
data class ImageUrl(val url: String) {
    override fun toString(): String = url
}
