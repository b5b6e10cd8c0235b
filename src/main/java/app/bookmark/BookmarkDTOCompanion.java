/*
 * Companion accessor that hands out the shared BookmarkDTOSerializer singleton.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class BookmarkDTOCompanion {
    public final KSerializer serializer() {
        return BookmarkDTOSerializer.INSTANCE;
    }
}
