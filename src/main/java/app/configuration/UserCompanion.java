/*
 * Returns the shared UserSerializer instance used for User.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class UserCompanion {
    public final KSerializer serializer() {
        return UserSerializer.INSTANCE;
    }
}
