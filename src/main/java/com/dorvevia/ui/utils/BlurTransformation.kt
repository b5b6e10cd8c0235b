package com.dorvevia.ui.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.scale
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Blurs the decoded image: it is scaled down by [sampling] (a cheaper, softer blur), then box
 * blurred with a [radius] of pixels of the scaled image, three passes each way (close to a
 * Gaussian). Used by BlurredImage for the backdrop behind a cover.
 */
class BlurTransformation(
    private val context: Context,
    private val radius: Float = 10f,
    private val sampling: Float = 1f,
) : Transformation {

    init {
        require(radius in 0.0..25.0) { "radius must be in [0, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = max(1, (input.width / sampling).roundToInt())
        val height = max(1, (input.height / sampling).roundToInt())
        val scaled = input.scale(width, height).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val r = radius.roundToInt()
        if (r > 0) {
            val buffer = IntArray(pixels.size)
            repeat(3) {
                boxBlur(pixels, buffer, width, height, r, horizontal = true)
                boxBlur(buffer, pixels, width, height, r, horizontal = false)
            }
        }
        scaled.setPixels(pixels, 0, width, 0, 0, width, height)
        return scaled
    }

    // One box-blur pass along rows (horizontal) or columns, each channel averaged over the
    // 2r+1 pixels around, edges clamped.
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            val index = { i: Int -> if (horizontal) line * width + i else i * width + line }
            var a = 0; var red = 0; var green = 0; var blue = 0
            for (i in -r..r) {
                val p = src[index(i.coerceIn(0, length - 1))]
                a += p ushr 24; red += (p shr 16) and 0xFF; green += (p shr 8) and 0xFF; blue += p and 0xFF
            }
            val n = 2 * r + 1
            for (i in 0 until length) {
                dst[index(i)] = ((a / n) shl 24) or ((red / n) shl 16) or ((green / n) shl 8) or (blue / n)
                val out = src[index((i - r).coerceIn(0, length - 1))]
                val inp = src[index((i + r + 1).coerceIn(0, length - 1))]
                a += (inp ushr 24) - (out ushr 24)
                red += ((inp shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                green += ((inp shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                blue += (inp and 0xFF) - (out and 0xFF)
            }
        }
    }
}
