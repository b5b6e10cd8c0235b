package app.download.sync;

import rm.Unit;
import vm.Continuation;
import wm.CoroutineSingletons;
import zp.h_2;
import zp.i_2;

/**
 * Maps a flow through MappingFlowCollector. caseId 0 selects mode 0; any other value selects mode
 * 1.
 */
public final class PairFlowCollector implements h_2 {
    public final int caseId;
    public final h_2 flow;
    public final DownloadRepository repository;

    public PairFlowCollector(h_2 flow, DownloadRepository downloadRepository, int caseId) {
        this.caseId = caseId;
        this.flow = flow;
        this.repository = downloadRepository;
    }

    @Override // zp.h_2
    public final Object a(i_2 collector, Continuation continuation) {
        Object result;
        switch (this.caseId) {
            case 0:
                result = this.flow.a(new MappingFlowCollector(collector, this.repository, 0), continuation);
                break;
            default:
                result = this.flow.a(new MappingFlowCollector(collector, this.repository, 1), continuation);
                break;
        }
        // Suspension is passed through unchanged. Any other result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
