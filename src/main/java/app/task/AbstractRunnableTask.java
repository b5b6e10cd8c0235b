/*
 * Declares an abstract base that is both a LayoutNodeHost and a Runnable.
 */
package app.task;

import app.playback.LayoutNodeHost;

public abstract class AbstractRunnableTask extends LayoutNodeHost implements Runnable { }
