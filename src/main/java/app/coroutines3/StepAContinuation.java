package app.coroutines3;

import quiz.params.QuestionResponseStatementParams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended call to createResponseStatement, so that call can resume where it
 * stopped.
 */
public final class StepAContinuation extends ContinuationImpl {
    public QuestionResponseStatementParams L$0;
    public Object result;
    public int label;
    public final SurveyRepository this$0;

    public StepAContinuation(SurveyRepository keySelector, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = keySelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null because the saved state and result travel in this object.
        return this.this$0.createResponseStatement(null, this);
    }
}
