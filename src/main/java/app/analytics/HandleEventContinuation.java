/*
 * Keeps the suspended state of AnalyticsService.handleEvent. On resumption invokeSuspend records
 * the value, sets the top bit of label and calls handleEvent with null plus this object; value and
 * store are slots that handleEvent may fill.
 */
package app.analytics;

import app.model.Event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleEventContinuation extends ContinuationImpl {
    public final AnalyticsService service;
    public Object value;
    public Object result;
    public int label;
    public Event store;
    public AnalyticsService serviceRef;

    public HandleEventContinuation(AnalyticsService analyticsService, Continuation continuation) {
        super(continuation);
        this.service = analyticsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.handleEvent(null, this);
    }
}
