package app.error3;

import app.base.BaseException;

/**
 * Configuration error. Both constructors pass only the message upward.
 */
public final class ConfigException extends BaseException {
    public ConfigException(String message) {
        super(message);
    }

    // The second argument is ignored; the superclass always receives 0.
    public ConfigException(String message, int mask) {
        super(message, 0);
    }
}
