/*
 * Abstract RunLoopContinuation subtype; PlatformPayFlowResult treats any instance of it as a
 * pause.
 */
package billing;

public abstract class PauseContinuation extends RunLoopContinuation {
}
