/*
 * Abstract type joining LayoutNodeHost inheritance with the Player interface; declares nothing
 * itself.
 */
package app.base3;

import app.playback.LayoutNodeHost;
import app.playback.Player;

public abstract class AbstractBase extends LayoutNodeHost implements Player {}
