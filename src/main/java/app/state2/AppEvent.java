/*
 * An abstract subtype of ErrorInfo that declares no members of its own.
 */
package app.state2;

public abstract class AppEvent extends ErrorInfo {
}
