// Stand-in for the store's REST server (see StoreServer.kt): audio and cover images made in code.
// Tracks and samples are WAV files (16-bit mono PCM, a few seconds of a tone), which ExoPlayer
// plays; covers are small PNGs in a colour taken from the id.
package storeserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

object Media {
    const val SAMPLE_RATE = 8000

    /** A WAV of [seconds] of a sine tone at [frequency] Hz, faded in and out over 10 ms. */
    fun wav(seconds: Double, frequency: Double): ByteArray {
        val samples = (seconds * SAMPLE_RATE).toInt()
        val dataSize = samples * 2
        val buffer = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(dataSize)
        val fade = SAMPLE_RATE / 100.0
        for (i in 0 until samples) {
            val envelope = min(1.0, min(i, samples - 1 - i) / fade)
            buffer.putShort((sin(2 * PI * frequency * i / SAMPLE_RATE) * 8000 * envelope).toInt().toShort())
        }
        return buffer.array()
    }

    /** The tone of a track: a semitone higher for each track of the book. */
    fun trackFrequency(order: Int): Double = 220.0 * Math.pow(2.0, (order - 1) / 12.0)

    fun png(seed: String, size: Int = 96): ByteArray {
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        val color = Color.getHSBColor((seed.hashCode() and 0xffff) / 65535f, 0.5f, 0.8f)
        val graphics = image.createGraphics()
        graphics.color = color
        graphics.fillRect(0, 0, size, size)
        graphics.color = color.darker()
        graphics.fillRect(size / 8, size / 8, size * 3 / 4, size * 3 / 4)
        graphics.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return out.toByteArray()
    }

    fun md5(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
