/*
 * Serializable body with a single isFinished flag, with value equality, a Boolean-style hash and a
 * readable toString. IsFinishedDTOSerializer builds it through the mask-checking constructor.
 */
package app.rest;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IsFinishedDTO {
    public static final IsFinishedDTOCompanion Companion = new IsFinishedDTOCompanion();
    public final boolean isFinished;

    public IsFinishedDTO(int seenFields, boolean isFinished) {
        // Bit 0 of seenFields means isFinished was read. A mask of 0 gives 0 & 1 = 0, so a
        // missing-field exception is thrown.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, IsFinishedDTOSerializer.INSTANCE.getDescriptor());
        }
        this.isFinished = isFinished;
    }

    public IsFinishedDTO(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IsFinishedDTO)) {
            return false;
        }
        object = (IsFinishedDTO)object;
        return this.isFinished == ((IsFinishedDTO)object).isFinished;
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return this.isFinished ? 1231 : 1237;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("IsFinishedDTO(isFinished=");
        stringBuilder.append(this.isFinished);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
