/*
 * Coroutine context element carrying a TransactionContext under TransactionKey.INSTANCE. Adding
 * another element with the same key to a context replaces the first.
 */
package app.coroutine;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class TransactionElement extends AbstractCoroutineContextElement {
    public final TransactionContext transaction;

    public TransactionElement(TransactionContext transaction) {
        super(TransactionKey.INSTANCE);
        this.transaction = transaction;
    }
}
