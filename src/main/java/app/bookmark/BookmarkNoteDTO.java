/*
 * Holds one required note string as a kotlinx-serializable value object, with equality, hashing
 * and text form all based on that string alone. Callers use the one-argument constructor, which
 * rejects null, while BookmarkNoteDTOSerializer builds instances through the mask constructor
 * after decoding.
 */
package app.bookmark;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BookmarkNoteDTO {
   public static final BookmarkNoteDTOCompanion Companion;
   public final String note;

   static {
      Companion = new BookmarkNoteDTOCompanion();
   }

   public BookmarkNoteDTO(String note) {
      Intrinsics.checkNotNullParameter(note, "note");
      this.note = note;
   }

   // Used by the generated serializer; seenMask flags which fields were decoded.
   public BookmarkNoteDTO(int seenMask, String note) {
      // Bit 0 stands for note. If the decoder never saw it (for example seenMask 0), a
      // missing-field error naming the descriptor is thrown, so this path never leaves note unset.
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, BookmarkNoteDTOSerializer.INSTANCE.getDescriptor());
      }

      this.note = note;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BookmarkNoteDTO)) {
         return false;
      } else {
         BookmarkNoteDTO otherNote = (BookmarkNoteDTO)other;
         return Intrinsics.areEqual(this.note, otherNote.note);
      }
   }

   @Override
   public final int hashCode() {
      return this.note.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BookmarkNoteDTO(note=");
      builder.append(this.note).append(")");
      return builder.toString();
   }
}
