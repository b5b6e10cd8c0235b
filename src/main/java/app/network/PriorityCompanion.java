/*
 * Hands out the single PrioritySerializer instance used for Priority.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class PriorityCompanion {

    public final KSerializer serializer() {
        return PrioritySerializer.INSTANCE;
    }
}
