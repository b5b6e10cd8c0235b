/*
 * Hands out the single UpdateBookmarkDTOSerializer instance for UpdateBookmarkDTO.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class UpdateBookmarkDTOCompanion {
   public final KSerializer serializer() {
      return UpdateBookmarkDTOSerializer.INSTANCE;
   }
}
