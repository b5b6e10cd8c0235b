/*
 * Keeps the suspended state of AnalyticsService.processResults, with slots named items, iterator
 * and current for processResults to fill. On resumption invokeSuspend records the value, sets the
 * top bit of label and calls processResults with null and this object.
 */
package app.analytics;

import java.util.Iterator;
import java.util.List;

import pd.c_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessResultsContinuation extends ContinuationImpl {
    public final AnalyticsService service;
    public Iterator iterator;
    public c_2 current;
    public Object result;
    public int label;
    public List items;
    public AnalyticsService serviceRef;

    public ProcessResultsContinuation(AnalyticsService analyticsService, Continuation continuation) {
        super(continuation);
        this.service = analyticsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.processResults(null, this);
    }
}
