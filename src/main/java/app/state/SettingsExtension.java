/*
 * SettingsBase subtype adding a public contexts map and a StateObserver, both unset here.
 */
package app.state;

import app.playback.SettingsBase;

import java.util.HashMap;

public final class SettingsExtension extends SettingsBase {
    public HashMap contexts;
    public StateObserver observer;
}
