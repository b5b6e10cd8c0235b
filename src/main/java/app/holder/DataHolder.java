/*
 * Declares one accessor that returns the LayoutNodeHost an implementer delegates to.
 */
package app.holder;

import app.layout.LayoutNodeHost;

public interface DataHolder {
    LayoutNodeHost getDelegate();
}
