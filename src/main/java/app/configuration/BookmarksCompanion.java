/*
 * Returns the BookmarksSerializer singleton as the Bookmarks serializer.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class BookmarksCompanion {
    public final KSerializer serializer() {
        return BookmarksSerializer.INSTANCE;
    }
}
