/*
 * Coroutine body that puts a special drink into the brewing view model. invoke copies the job
 * through create with the given continuation and runs invokeSuspend, which passes a
 * SpecialDrinkContent built with false to setErrorMessage. Any exception resets the screen state
 * and then emits a NoneUiState event. It never returns the suspension marker, so it finishes
 * within a single invokeSuspend call.
 */
package app.brewing.progress;

import com.taltevio.jde.samba.domain.drink.models.SpecialDrink;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadSpecialDrinkJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SpecialDrink $drink;
    public final BrewingViewModel this$0;

    public LoadSpecialDrinkJob(BrewingViewModel brewingViewModel, SpecialDrink specialDrink, Continuation continuation) {
        super(2, continuation);
        this.this$0 = brewingViewModel;
        this.$drink = specialDrink;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadSpecialDrinkJob(this.this$0, this.$drink, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadSpecialDrinkJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the try, so the catch below does not
        // handle it.
        ResultKt.throwOnFailure($result);
        try {
            // Shows the drink only while no content has been set yet.
            if (this.this$0.errorMessageState.getValue() == null) {
                this.this$0.setErrorMessage(new SpecialDrinkContent(this.$drink, false));
            }
        } catch (Exception e) {
            this.this$0.resetScreenState();
            this.this$0.emitEvent(new NoneUiState());
        }
        return Unit.INSTANCE;
    }
}
