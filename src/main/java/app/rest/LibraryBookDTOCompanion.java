/*
 * Gives the Companion access to the shared LibraryBookDTOSerializer singleton.
 */
package app.rest;

import kotlinx.serialization.KSerializer;

public final class LibraryBookDTOCompanion {
    public final KSerializer serializer() {
        return LibraryBookDTOSerializer.INSTANCE;
    }
}
