/*
 * Runs a block inside a transaction on the engine held by UseCaseDependencies, and chooses a read
 * or a write transaction by the kind fixed at construction.
 */
package app.usecase;

import app.transaction.TransactionsKt;

public final class EventHandler
implements DispatchTarget {
    public final UseCaseDependencies dependencies;
    public final int kind;

    @Override
    public final Object dispatch(kotlin.jvm.functions.Function2 binaryFunction, kotlin.coroutines.Continuation continuation) {
        int n = this.kind;
        UseCaseDependencies useCaseDependencies = this.dependencies;
        // Kind 0 leaves the switch and reaches the read transaction below; any other value, such
        // as 1 or -1, takes the default branch and writes.
        switch (n) {
            default: {
                return TransactionsKt.writeTransaction(useCaseDependencies.engine, binaryFunction, continuation);
            }
            case 0: 
        }
        return TransactionsKt.readTransaction(useCaseDependencies.engine, binaryFunction, continuation);
    }

    public EventHandler(UseCaseDependencies useCaseDependencies, int n) {
        this.kind = n;
        this.dependencies = useCaseDependencies;
    }
}
