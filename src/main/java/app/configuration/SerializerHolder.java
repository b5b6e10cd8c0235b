/*
 * Returns the shared ConfigurationSerializer instance as a KSerializer.
 */
package app.configuration;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {        
        return ConfigurationSerializer.INSTANCE;
    }
}
