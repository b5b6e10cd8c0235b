/*
 * Marker SessionScope implementation with no state or members of its own.
 */
package app.auth;

public final class AnonymousScope implements SessionScope {
}
