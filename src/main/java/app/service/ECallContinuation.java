/*
 * Holds the suspended state of AnalyticsService.handleSourceWrapper: the AnalyticsSourceWrapper
 * request is kept across suspension. On resumption the result is stored and handleSourceWrapper is
 * re-entered with this continuation.
 */
package app.service;

import app.analytics.AnalyticsSourceWrapper;
import app.remote.AnalyticsService;

public final class ECallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AnalyticsSourceWrapper request;
    public Object result;
    public int label;
    public final AnalyticsService service;

    public ECallContinuation(AnalyticsService analyticsService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = analyticsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, then re-enters with a null first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.service.handleSourceWrapper(null, this);
    }
}
