/*
 * Gives the Companion access to the shared IsFinishedDTOSerializer singleton.
 */
package app.rest;

import kotlinx.serialization.KSerializer;

public final class IsFinishedDTOCompanion {
    public final KSerializer serializer() {
        return IsFinishedDTOSerializer.INSTANCE;
    }
}
