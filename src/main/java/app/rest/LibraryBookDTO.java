/*
 * Serializable library entry pairing a book's sku string with its finished flag, compared and
 * hashed by both fields. It is built only through the mask-taking constructor, so a deserialized
 * instance must have read both fields.
 */
package app.rest;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LibraryBookDTO {
    public static final LibraryBookDTOCompanion Companion = new LibraryBookDTOCompanion();
    public final String sku;
    public final boolean isFinished;

    public LibraryBookDTO(int seenFields, String string, boolean isFinished) {
        // Bit 1 marks sku and bit 2 marks isFinished. A mask of 1 (sku only) gives 1 & 3 = 1, not
        // 3, so the constructor throws.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, LibraryBookDTOSerializer.INSTANCE.getDescriptor());
        }
        this.sku = string;
        this.isFinished = isFinished;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LibraryBookDTO)) {
            return false;
        }
        object = (LibraryBookDTO)object;
        if (!Intrinsics.areEqual(this.sku, ((LibraryBookDTO)object).sku)) {
            return false;
        }
        return this.isFinished == ((LibraryBookDTO)object).isFinished;
    }

    public int hashCode() {
        // Multiplies the sku hash by 31 and adds the Boolean hash, so equal entries hash equally.
        return this.sku.hashCode() * 31 + (this.isFinished ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("LibraryBookDTO(sku=");
        stringBuilder.append(this.sku);
        stringBuilder.append(", isFinished=");
        stringBuilder.append(this.isFinished);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
