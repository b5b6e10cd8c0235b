/*
 * Hands out the single BookmarkNoteDTOSerializer instance for BookmarkNoteDTO.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class BookmarkNoteDTOCompanion {
   public final KSerializer serializer() {
      return BookmarkNoteDTOSerializer.INSTANCE;
   }
}
