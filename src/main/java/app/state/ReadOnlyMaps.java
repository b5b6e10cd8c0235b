/*
 * Wraps the app-state and UI-state maps in unmodifiable views. Writes through these fields throw,
 * but later changes to the passed HashMaps still show through.
 */
package app.state;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

public final class ReadOnlyMaps {

    public final Map appState;
    public final Map uiState;

    public ReadOnlyMaps(HashMap observers, HashMap appState, HashMap uiState) {
        Collections.unmodifiableMap(observers);
        this.appState = Collections.unmodifiableMap(appState);
        this.uiState = Collections.unmodifiableMap(uiState);
    }
}
