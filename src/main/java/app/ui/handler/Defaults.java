/*
 * Holds one shared Lazy, obtained from e_2.R0 with LazyThreadSafetyMode.NONE and
 * MainLooperHandlerFactory.INSTANCE.
 */
package app.ui.handler;

import com.bumptech.glide.e_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public abstract class Defaults {
    public static final Lazy lazyValue = e_2.R0(LazyThreadSafetyMode.NONE, MainLooperHandlerFactory.INSTANCE);
}
