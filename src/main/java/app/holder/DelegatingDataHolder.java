/*
 * DataHolder whose getDelegate returns the public delegate field as last assigned, which stays
 * null until something sets it.
 */
package app.holder;

import app.layout.LayoutNodeHost;

public final class DelegatingDataHolder implements DataHolder {
    public LayoutNodeHost delegate;

    @Override
    public final LayoutNodeHost getDelegate() {
        return this.delegate;
    }
}
