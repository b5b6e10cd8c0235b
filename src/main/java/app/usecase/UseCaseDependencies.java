/*
 * Bundles what use cases share: the event bus, the transaction engine, the configuration, the
 * Build value held in the field named scope, and the logger. EventHandler takes its engine from
 * here, and LogUseCaseEvent reads config and logger.
 */
package app.usecase;

import app.booksource.EventBus;
import app.configuration.Build;
import app.configuration.Configuration;
import app.coroutine.TransactionApi;
import app.logging.Logger2;

public final class UseCaseDependencies {
    public final Configuration config;
    public final TransactionApi engine;
    public final EventBus eventSource;
    public final Logger2 logger;
    public final Build scope;

    public UseCaseDependencies(EventBus eventBus, TransactionApi transactionApi, Configuration configuration2, Build build, Logger2 logger2) {
        this.eventSource = eventBus;
        this.engine = transactionApi;
        this.config = configuration2;
        this.scope = build;
        this.logger = logger2;
    }
}
