/*
 * Holds the shared constant DEFAULT_TYPE, assigned 0 in the static initializer.
 */
package app.cast.model;

import castutil.LogConfig;
import logging.Logger2;

public abstract class CastConstants {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
        Logger2 logger = LogConfig.logger;
    }
}
