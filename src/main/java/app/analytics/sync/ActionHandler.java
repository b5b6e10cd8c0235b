/*
 * Callback contract: a single method that receives an ErrorInfo to handle.
 */
package app.analytics.sync;

import app.state2.ErrorInfo;

public interface ActionHandler {
    void handle(ErrorInfo errorInfo);
}
