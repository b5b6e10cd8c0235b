package app.coroutine;

/**
 * Marker interface with no members of its own.
 */
public interface TransactionApi {
}
