package app.input

/**
 * A class representing editable text with a gap buffer for efficient editing.
 *
 * This class maintains the text content and provides methods for replacing
 * text ranges with new content. It uses a gap buffer internally to optimize
 * for efficient text editing operations.
 *
 * The text can be accessed either as a raw String or through the gap buffer
 * once editing operations have been performed.
 */
public class EditableText {

    /**
     * The initial text content before any editing operations.
     */
    public lateinit var text: String

    /**
     * A gap buffer used for efficient text editing operations.
     */
    public var gap: GapBuffer? = null

    /**
     * The start index of the text region managed by the gap buffer.
     */
    var regionStart = 0

    /**
     * The end index of the text region managed by the gap buffer.
     */
    var regionEnd = 0

    /**
     * Returns the length of the text.
     *
     * If editing operations have been performed, calculates the length using
     * the gap buffer. Otherwise, returns the length of the raw text string.
     */
    fun length(): Int {
        val b = gap ?: return text.length
        // Buffer characters outside the gap plus text outside the region. For example, capacity
        // 255, gap 200, text 100 and region 10..30 give 55 + 100 - 20 = 135.
        return b.capacity - b.gapLength() + text.length - (regionEnd - regionStart)
    }

    /**
     * Replaces text between the specified indices with new content.
     * This implementation uses a gap buffer for efficient text editing.
     *
     * @param start The start index of the text to be replaced (inclusive)
     * @param end The end index of the text to be replaced (exclusive)
     * @param s The replacement text
     */
    fun replace(start: Int, end: Int, s: String) {
        require(start <= end) { "start index must be less than or equal to end index: $start > $end" }
        require(start >= 0) { "start must be non-negative, but was $start" }

        if (gap == null) {
            // The first edit allocates at least 255 chars, or 128 spare beyond s.
            val capacity = maxOf(255, s.length + 128)
            val gapBuffer = CharArray(capacity)
            // Up to 64 chars on each side are copied in so nearby edits stay inside the buffer.
            // For example, start 10, end 20, text 200 and s "ab" give region 0..84, gapStart 12
            // and gapEnd 191.
            val prefixLength = minOf(start, 64)
            val suffixLength = minOf(text.length - end, 64)

            text.toCharArray(gapBuffer, 0, start - prefixLength, start)
            text.toCharArray(gapBuffer, capacity - suffixLength, end, end + suffixLength)
            s.toCharArray(gapBuffer, prefixLength, 0, s.length)

            gap = GapBuffer(
                buffer = gapBuffer,
                gapStart = s.length + prefixLength,
                gapEnd = capacity - suffixLength
            )

            regionStart = start - prefixLength
            regionEnd = end + suffixLength
            return
        }

        val gapBuffer: GapBuffer = gap!!
        val startInGap = start - regionStart
        val endInGap = end - regionStart

        // The edit must fall inside the buffered region; otherwise the fallback below rebuilds the
        // buffer.
        if (startInGap >= 0 && endInGap <= gapBuffer.capacity - gapBuffer.gapLength()) {
            val insertionLength = s.length - (endInGap - startInGap)

            if (insertionLength > gapBuffer.gapLength()) {
                val additionalLength = insertionLength - gapBuffer.gapLength()
                var newCapacity = gapBuffer.capacity

                // Doubling stops once the added space covers the shortfall. For example, capacity
                // 255 with a need of 300 goes to 510 (only 255 more) and then 1020.
                do {
                    newCapacity *= 2
                } while (newCapacity - gapBuffer.capacity < additionalLength)

                val newBuffer = CharArray(newCapacity)
                gapBuffer.buffer!!.copyInto(newBuffer, 0, 0, gapBuffer.gapStart)

                val trailingLength = gapBuffer.capacity - gapBuffer.gapEnd
                // Trailing content keeps its distance from the buffer end, so all new space joins
                // the gap.
                val newGapEnd = newCapacity - trailingLength

                gapBuffer.buffer!!.copyInto(
                    newBuffer,
                    newGapEnd,
                    gapBuffer.gapEnd,
                    gapBuffer.gapEnd + trailingLength
                )

                gapBuffer.buffer = newBuffer
                gapBuffer.capacity = newCapacity
                gapBuffer.gapEnd = newGapEnd
            }

            if (startInGap < gapBuffer.gapStart) {
                if (endInGap <= gapBuffer.gapStart) {
                    // The edit starts before the gap. Chars from endInGap up to gapStart move to
                    // the gap's end, and the replaced range becomes part of the gap.
                    val deleteLength = gapBuffer.gapStart - endInGap

                    gapBuffer.buffer!!.copyInto(
                        gapBuffer.buffer!!,
                        gapBuffer.gapEnd - deleteLength,
                        endInGap,
                        gapBuffer.gapStart
                    )

                    gapBuffer.gapStart = startInGap
                    gapBuffer.gapEnd -= deleteLength
                } else {
                    // The edit spans the gap, so widening the gap discards the replaced chars.
                    gapBuffer.gapEnd = endInGap + gapBuffer.gapLength()
                    gapBuffer.gapStart = startInGap
                }
            } else {
                // Indices after the gap are shifted by the gap length to address the buffer.
                val shiftedStart = startInGap + gapBuffer.gapLength()
                val shiftedEnd = endInGap + gapBuffer.gapLength()
                val unchangedGapEnd = gapBuffer.gapEnd

                gapBuffer.buffer!!.copyInto(
                    gapBuffer.buffer!!,
                    gapBuffer.gapStart,
                    unchangedGapEnd,
                    shiftedStart
                )

                gapBuffer.gapStart += shiftedStart - unchangedGapEnd
                gapBuffer.gapEnd = shiftedEnd
            }

            // The gap now starts at startInGap, so the replacement goes into the gap's front.
            s.toCharArray(gapBuffer.buffer!!, gapBuffer.gapStart, 0, s.length)
            gapBuffer.gapStart += s.length
            return
        }

        // Fallback path: convert fully to raw string, then perform replacement.
        text = toString()
        gap = null
        regionStart = -1
        regionEnd = -1
        replace(start, end, s)
    }

    /**
     * Converts this [EditableText] back to a plain [String].
     *
     * @return The current text content.
     */
    override fun toString(): String {
        val b = gap ?: return text
        val sb = StringBuilder()
        // Order: text before the region, buffer before the gap, buffer after the gap, then text
        // after the region.
        sb.append(text, 0, regionStart)
        sb.append(b.buffer, 0, b.gapStart)
        sb.append(b.buffer, b.gapEnd, b.capacity - b.gapEnd)
        sb.append(text, regionEnd, text.length)
        return sb.toString()
    }
}
