package app.usecase;

import j5.h0_2;

public final class EventHandler
implements DispatchTarget {
    public final UseCaseDependencies dependencies;
    public final int kind;

    @Override
    public final Object dispatch(kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function2 binaryFunction) {
        int n = this.kind;
        UseCaseDependencies useCaseDependencies = this.dependencies;
        // Case 0 is empty and falls out of the switch to the TransformLambda call. Every other
        // kind, negatives included, takes the default FilterLambda branch.
        switch (n) {
            default: {
                return h0_2.z(useCaseDependencies.engine, new FilterLambda(binaryFunction, null), continuation);
            }
            case 0: 
        }
        return h0_2.y(useCaseDependencies.engine, new TransformLambda(binaryFunction, null), continuation);
    }

    public EventHandler(UseCaseDependencies useCaseDependencies, int n) {
        this.kind = n;
        this.dependencies = useCaseDependencies;
    }
}
