/*
 * Carries the suspended state of AnalyticsService.flush between resumptions; when resumed,
 * invokeSuspend saves the incoming value, sets the top bit of label and calls flush again with
 * this same continuation.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public final AnalyticsService service;
    public Object result;
    public int label;
    public AnalyticsService serviceRef;

    public FlushContinuation(AnalyticsService analyticsService, Continuation continuation) {
        super(continuation);
        this.service = analyticsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.flush(this);
    }
}
