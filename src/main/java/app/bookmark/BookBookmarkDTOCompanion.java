/*
 * Companion accessor that hands out the shared BookBookmarkDTOSerializer singleton.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class BookBookmarkDTOCompanion {
    public final KSerializer serializer() {
        return BookBookmarkDTOSerializer.INSTANCE;
    }
}
