/*
 * Returns the shared UserBookSerializer instance used for UserBook.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class UserBookCompanion {
    public final KSerializer serializer() {
        return UserBookSerializer.INSTANCE;
    }
}
