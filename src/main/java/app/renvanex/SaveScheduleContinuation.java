/*
 * Keeps the suspended state of DrinkScheduleViewModel.hasConflictingTask across suspensions,
 * saving the view model in its one slot.
 */
package app.renvanex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveScheduleContinuation extends ContinuationImpl {

    public DrinkScheduleViewModel L$0;
    public Object result;
    public int label;
    public final /* synthetic */ DrinkScheduleViewModel this$0;

    public SaveScheduleContinuation(DrinkScheduleViewModel drinkScheduleViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = drinkScheduleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The method is static, so the captured view model is passed explicitly; the sign bit
        // flags the call as a resume.
        return DrinkScheduleViewModel.hasConflictingTask(this.this$0, this);
    }
}
