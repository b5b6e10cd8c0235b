/*
 * A Flow that collects its upstream through a MappingFlowCollector bound to the downstream
 * collector and the repository. It uses mode 0 when caseId is 0 and mode 1 for every other value.
 */
package app.download.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PairFlowCollector implements Flow {
    public final int caseId;
    public final Flow flow;
    public final DownloadRepository repository;

    public PairFlowCollector(Flow flow, DownloadRepository downloadRepository, int caseId) {
        this.caseId = caseId;
        this.flow = flow;
        this.repository = downloadRepository;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        switch (this.caseId) {
            case 0:
                result = this.flow.collect(new MappingFlowCollector(collector, this.repository, 0), continuation);
                break;
            // Any caseId other than 0, such as 1 or 7, lands here and gets mode 1.
            default:
                result = this.flow.collect(new MappingFlowCollector(collector, this.repository, 1), continuation);
                break;
        }
        // Returns the suspension marker untouched so the caller knows collection paused; otherwise
        // it reports Unit whatever the upstream returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
