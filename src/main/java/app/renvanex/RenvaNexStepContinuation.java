/*
 * Keeps the suspended state of DrinkScheduleViewModel.createScheduleForRecipe across suspensions,
 * with one untyped saved slot.
 */
package app.renvanex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenvaNexStepContinuation extends ContinuationImpl {

    public Object L$0;
    public Object result;
    public int label;
    public final /* synthetic */ DrinkScheduleViewModel this$0;

    public RenvaNexStepContinuation(DrinkScheduleViewModel drinkScheduleViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = drinkScheduleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume under the Kotlin coroutine convention; the method takes only
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createScheduleForRecipe(this);
    }
}
