/*
 * ResultTransformer that returns the given StatusNotifier unchanged and ignores the query;
 * INSTANCE is one shared instance with no state.
 */
package app.transform;

import tc.k_2;

import vc.StatusNotifier;

public final class IdentityTransformer implements ResultTransformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public final StatusNotifier transform(StatusNotifier status, k_2 query) {
        return status;
    }
}
