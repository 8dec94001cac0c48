/*
 * Keeps the suspended state of DrinkScheduleViewModel.selectTask across suspensions, with two
 * saved slots, one typed as the view model.
 */
package app.renvanex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmScheduleContinuation extends ContinuationImpl {

    public DrinkScheduleViewModel L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final /* synthetic */ DrinkScheduleViewModel this$0;

    public ConfirmScheduleContinuation(DrinkScheduleViewModel drinkScheduleViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = drinkScheduleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // selectTask is static, so the captured view model is passed in as the receiver; the sign
        // bit marks the call as a resume.
        return DrinkScheduleViewModel.selectTask(this.this$0, null, this);
    }
}
