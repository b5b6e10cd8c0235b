package app.state;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;

/**
 * Read-only views over the given maps; later changes to the original maps still show through.
 */
public final class ReadOnlyMaps {

    public final Map appState;
    public final Map uiState;

    public ReadOnlyMaps(HashMap observers, HashMap appState, HashMap uiState) {
        DesugarCollections.unmodifiableMap(observers);
        this.appState = DesugarCollections.unmodifiableMap(appState);
        this.uiState = DesugarCollections.unmodifiableMap(uiState);
    }
}
