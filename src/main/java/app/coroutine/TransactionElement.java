package app.coroutine;

import app.coroutines.ContextElement;

/**
 * Context element carrying the active transaction, keyed by TransactionKey.INSTANCE.
 */
public final class TransactionElement extends ContextElement {
    public final TransactionContext transaction;

    public TransactionElement(TransactionContext transaction) {
        super(TransactionKey.INSTANCE);
        this.transaction = transaction;
    }
}
