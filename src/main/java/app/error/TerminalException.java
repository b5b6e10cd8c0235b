/*
 * Unchecked exception with no payload whose isTerminal check always returns true.
 */
package app.error;

import app.error5.TerminalError;

public final class TerminalException extends RuntimeException implements TerminalError {
    @Override
    public final boolean isTerminal() {
        return true;
    }
}
