/*
 * Contract for mapping a StatusNotifier to a StatusNotifier, given a k_2 argument.
 */
package app.transform;

import tc.k_2;

import vc.StatusNotifier;

public interface ResultTransformer {
    StatusNotifier transform(StatusNotifier input, k_2 query);
}
