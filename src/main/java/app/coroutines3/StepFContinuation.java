package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import quiz.params.QuestionResponseStatementParams;

/**
 * Saved state for a suspended updateResponseStatement call; the params are kept across the suspension.
 */
public final class StepFContinuation extends ContinuationImpl {
    public QuestionResponseStatementParams L$0;
    public Object result;
    public int label;
    public final SurveyRepository this$0;

    public StepFContinuation(SurveyRepository keySelector, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = keySelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null because the saved state and result travel in this object.
        return this.this$0.updateResponseStatement(null, this);
    }
}
