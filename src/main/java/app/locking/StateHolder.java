/*
 * Contract for holders that expose a MutableStateFlow and a dispose step.
 */
package app.locking;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateHolder {
    void dispose();

    MutableStateFlow state();
}
