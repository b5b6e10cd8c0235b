package app.codec;

import holder.BaseHolder;

/**
 * A [BaseHolder] carrying a single boolean flag.
 */
public final class FlagHolder extends BaseHolder {
    /**
     * Whether the flag is set.
     */
    public boolean enabled;
}
