/*
 * Marker interface with no methods, implemented by the root and nested transaction blocks.
 */
package app.coroutine;

public interface TransactionContext {
}
