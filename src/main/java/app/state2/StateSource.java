/*
 * An Action that can also supply an ErrorInfo through getState.
 */
package app.state2;

import app.action.Action;

public interface StateSource extends Action {
    ErrorInfo getState();
}
