package app.locking;

import zp.p1_2;

/**
 * Exposes a state flow plus a dispose hook for releasing the holder.
 */
public interface StateHolder {
    void dispose();

    p1_2 state();
}
