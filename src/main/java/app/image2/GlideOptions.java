/*
 * Builds once, at class load, the shared Glide request options with the disk-cache strategy that
 * CoverBitmapLoader applies.
 */
package app.image2;

import jd.g_2;

import mm.h_2;

import vc.p_2;

public abstract class GlideOptions {
    public static final g_2 DEFAULT_OPTIONS;

    static {
        jd.a_2 options = ((g_2) new g_2().f()).d(p_2.b);
        h_2.v(options, "diskCacheStrategy(...)");
        DEFAULT_OPTIONS = (g_2) options;
    }
}
