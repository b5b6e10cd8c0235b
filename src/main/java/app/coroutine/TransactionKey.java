package app.coroutine;

import app.coroutines.ContextKey;

/**
 * Singleton key under which a TransactionElement sits in a coroutine context.
 */
public final class TransactionKey implements ContextKey { public static final TransactionKey INSTANCE = new TransactionKey(); }
