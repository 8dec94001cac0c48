/*
 * Keeps the suspended state of DrinkScheduleViewModel.updateReminder across suspensions, saving
 * the view model and a Reminder.
 */
package app.renvanex;

import app.reminders.Reminder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateScheduleContinuation extends ContinuationImpl {

    public DrinkScheduleViewModel L$0;
    public Reminder L$1;
    public Object result;
    public int label;
    public final /* synthetic */ DrinkScheduleViewModel this$0;

    public ValidateScheduleContinuation(DrinkScheduleViewModel drinkScheduleViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = drinkScheduleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells updateReminder under the Kotlin coroutine convention that it is
        // resuming with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateReminder(this);
    }
}
