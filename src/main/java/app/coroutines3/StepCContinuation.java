package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

/**
 * Saved state for a suspended fetchQuizResponses call, keeping the iterator and collection so a loop
 * resumes mid-iteration.
 */
public final class StepCContinuation extends ContinuationImpl {
    public SurveyRepository L$0;
    public Object L$1;
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final SurveyRepository this$0;

    public StepCContinuation(SurveyRepository keySelector, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = keySelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters collectAllKeys with this object so it reads the saved label and locals.
        return this.this$0.fetchQuizResponses(this);
    }
}
