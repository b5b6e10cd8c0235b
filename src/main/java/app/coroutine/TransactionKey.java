/*
 * Singleton key under which TransactionElement is stored in a coroutine context.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public final class TransactionKey implements CoroutineContext.Key { public static final TransactionKey INSTANCE = new TransactionKey(); }
