/*
 * Hands out the single serializer instance for SimpleRequestData.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class SimpleRequestDataCompanion {
    public final KSerializer serializer() {
        return SimpleRequestDataSerializer.INSTANCE;
    }
}
