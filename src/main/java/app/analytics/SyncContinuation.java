/*
 * Saves the state of a suspended AnalyticsService.sync call, including a boolean flag slot; on
 * resumption invokeSuspend stores the value, sets the top bit of label and calls sync with false
 * and this object.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public final AnalyticsService service;
    public boolean flag;
    public Object result;
    public int label;
    public AnalyticsService serviceRef;

    public SyncContinuation(AnalyticsService analyticsService, Continuation continuation) {
        super(continuation);
        this.service = analyticsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.sync(false, this);
    }
}
