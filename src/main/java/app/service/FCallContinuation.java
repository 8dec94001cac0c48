/*
 * Holds the suspended state of AnalyticsService.handleSourceBox: the AnalyticsSourceBox request is
 * kept across suspension. On resumption the result is stored and handleSourceBox is re-entered
 * with this continuation.
 */
package app.service;

import app.analytics.AnalyticsSourceBox;
import app.remote.AnalyticsService;

public final class FCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AnalyticsSourceBox request;
    public Object result;
    public int label;
    public final AnalyticsService service;

    public FCallContinuation(AnalyticsService analyticsService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = analyticsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, then re-enters with a null first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.service.handleSourceBox(null, this);
    }
}
