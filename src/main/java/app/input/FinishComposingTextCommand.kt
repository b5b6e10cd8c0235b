package app.input

/**
 * An [EditCommand] that clears the composing text region (if any).
 */
class FinishComposingTextCommand : EditCommand {
    override fun applyTo(buffer: EditingBuffer) {
        // -1 at both ends means there is no composing region.
        buffer.compositionStart = -1
        buffer.compositionEnd = -1
    }

    /**
     * The command has no state, so all instances are equal, and hashCode agrees with that.
     */
    override fun equals(other: Any?): Boolean {
        return other is FinishComposingTextCommand
    }

    override fun hashCode(): Int {
        return FinishComposingTextCommand::class.hashCode()
    }

    override fun toString(): String = "FinishComposingTextCommand()"
}
