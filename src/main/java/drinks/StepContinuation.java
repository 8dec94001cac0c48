/*
 * Continuation for DrinkRepository.fetchRecipes. It keeps a NotificationScheduler source and a
 * DrinkData target across a suspension, then records the result, marks itself resumed and calls
 * fetchRecipes again with itself.
 */
package drinks;

import drinkdata.DrinkData;
import app.net.http.NotificationScheduler;

public final class StepContinuation extends fq.c_2 {
    public NotificationScheduler source;
    public DrinkData target;
    public Object result;
    public int resumeState;
    public final DrinkRepository owner;

    public StepContinuation(final DrinkRepository owner, final fq.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit must be set before the call so the re-entered method sees this object as
        // resumed.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.fetchRecipes(this);
    }
}
