/*
 * Holds one AtomicReference in a final field and shares it with whoever created it.
 */
package app.di;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder
{
    public final AtomicReference ref;

    public ReferenceHolder(AtomicReference atomicReference) {
        this.ref = atomicReference;
    }


}
