/*
 * Preferences subtype exposing one shared NoOpListener constant named defaults.
 */
package app.image3;

import app.request.Preferences;

public interface DefaultsHolder extends Preferences {
    NoOpListener defaults = new NoOpListener();
}
