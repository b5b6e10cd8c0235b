/*
 * Abstract base whose subclasses are DialogState values; it adds no members.
 */
package app.presenter;

public abstract class ScreenState implements DialogState {
}
