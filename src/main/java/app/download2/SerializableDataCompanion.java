/*
 * Exposes the shared SerializableDataSerializer through Companion.serializer().
 */
package app.download2;

import kotlinx.serialization.KSerializer;

public final class SerializableDataCompanion {
    public final KSerializer serializer() {
        return SerializableDataSerializer.INSTANCE;
    }
}
