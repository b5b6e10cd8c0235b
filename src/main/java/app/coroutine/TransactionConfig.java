/*
 * Hook for setting up a Connection and for supplying a timeout as a long.
 */
package app.coroutine;

import app.db.Connection;

public interface TransactionConfig {
    void configure(Connection connection);

    long getTimeout();
}
