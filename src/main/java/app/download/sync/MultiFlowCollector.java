/*
 * A Flow whose collect behaviour is picked by caseId. For caseId 0 to 7 it collects the single
 * upstream flow through a QueryState that wraps the downstream collector, a tag and arg. Any other
 * caseId treats flow as an array of flows and passes them, the collector and a PipelineCoroutine
 * built from arg to DateParser.u. Every branch returns COROUTINE_SUSPENDED unchanged when the work
 * suspends and Unit otherwise. Its three fields are final and set once in the constructor.
 */
package app.download.sync;

import app.bookmark2.PipelineCoroutine;
import app.db.query.SqlDataSource;
import app.db.transactions.TransactionFlow;
import app.jobs.BookmarkManageViewModel;
import app.query.QuerySource;
import app.service.DateParser;
import app.ui.QueryState;
import kotlin.jvm.functions.Function4;
import java.util.List;
import mn.d_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import zp.t0_2;

public final class MultiFlowCollector implements Flow {
    /**
     * Selects the switch branch in collect; any value outside 0 to 7, such as 8 or -1, goes to the
     * default branch.
     */
    public final int caseId;
    /**
     * The expected type depends on caseId: a BookRepository for 0, a String for 6, a Function4 for
     * the default branch. A mismatch throws ClassCastException inside collect.
     */
    public final Object arg;
    /**
     * A single Flow for caseId 0 to 7 but a Flow array for the default branch, hence the Object
     * type.
     */
    public final Object flow;

    /**
     * Takes the flow first and arg last. Nothing is checked here, so type mismatches surface only
     * when collect runs.
     */
    public MultiFlowCollector(Object obj, int caseId, Object obj2) {
        this.caseId = caseId;
        this.flow = obj;
        this.arg = obj2;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int cId = this.caseId;
        Object arg = this.arg;
        Object flow = this.flow;
        switch (cId) {
            // Each tag passed to QueryState is caseId plus 3: case 2 passes 5 with a QuerySource,
            // and case 7 passes 10 with a d_2.
            case 0:
                Object obj2 = ((Flow) flow).collect(new QueryState(collector, 3, (BookRepository)arg), continuation);
                // A suspended upstream collect is returned as is, so the caller resumes later. A
                // finished one becomes Unit, and the upstream's own return value is dropped.
                if (obj2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj2 = Unit.INSTANCE;
                }
                return obj2;
            case 1:
                Object obj3 = ((Flow) flow).collect(new QueryState(collector, 4, (SqlDataSource)arg), continuation);
                if (obj3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj3 = Unit.INSTANCE;
                }
                return obj3;
            case 2:
                Object obj4 = ((Flow) flow).collect(new QueryState(collector, 5, (QuerySource)arg), continuation);
                if (obj4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj4 = Unit.INSTANCE;
                }
                return obj4;
            case 3:
                Object obj5 = ((Flow) flow).collect(new QueryState(collector, 6, (TransactionFlow)arg), continuation);
                if (obj5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj5 = Unit.INSTANCE;
                }
                return obj5;
            case 4:
                Object obj6 = ((Flow) flow).collect(new QueryState(collector, 7, (List)arg), continuation);
                if (obj6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj6 = Unit.INSTANCE;
                }
                return obj6;
            case 5:
                Object obj7 = ((Flow) flow).collect(new QueryState(collector, 8, (BookmarkManageViewModel)arg), continuation);
                if (obj7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj7 = Unit.INSTANCE;
                }
                return obj7;
            case 6:
                Object obj8 = ((Flow) flow).collect(new QueryState(collector, 9, (String)arg), continuation);
                if (obj8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj8 = Unit.INSTANCE;
                }
                return obj8;
            case 7:
                Object obj9 = ((Flow) flow).collect(new QueryState(collector, 10, (d_2)arg), continuation);
                if (obj9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj9 = Unit.INSTANCE;
                }
                return obj9;
            default:
                // Combines all source flows and feeds them through the pipeline.
                Flow[] flows = (Flow[]) flow;
                // The PipelineCoroutine gets a null continuation and arg as its four-argument
                // function.
                PipelineCoroutine pipelineCoroutine = new PipelineCoroutine((kotlin.coroutines.Continuation)null, (Function4)arg, 9);
                Object result = DateParser.u(continuation, t0_2.R, pipelineCoroutine, collector, flows);
                // Same rule as the other branches: a suspension passes through, and completion
                // becomes Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}
