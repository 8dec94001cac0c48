package app.coroutines3;

import quiz.params.QuizCompletionEventParams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended sendCompletionEvent call; the params are kept across the suspension.
 */
public final class StepDContinuation extends ContinuationImpl {
    public QuizCompletionEventParams L$0;
    public Object result;
    public int label;
    public final SurveyRepository this$0;

    public StepDContinuation(SurveyRepository keySelector, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = keySelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null because the saved state and result travel in this object.
        return this.this$0.sendCompletionEvent(null, this);
    }
}
