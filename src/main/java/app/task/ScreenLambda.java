/*
 * Packs the many arguments of two TaskScreens composables into one Function2, so the screen can be
 * run again later by the composer. Each constructor fixes a variant and maps its parameters onto
 * shared fields; target and handler hold different types depending on the variant. invoke switches
 * on variant, casts those two fields back, and forwards everything with flags derived from the
 * stored changed value, ignoring changedFlags.
 */
package app.task;

import androidx.lifecycle.c0_2;

import app.ui2.TaskScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposeFlags;

public final class ScreenLambda implements Function2 {
    /**
     * 0 selects extendedTaskScreen and any other value selects lifecycleTaskScreen. It is set only
     * by the constructors.
     */
    public final int variant;
    /**
     * Holds an ExtendedTaskBase for variant 0 or a c0_2 owner for variant 1.
     */
    public final Object target;
    public final Function0 firstAction;
    /**
     * Holds a Function1 result handler for variant 0 or a ScreenViewModel for variant 1.
     */
    public final Object handler;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function1 callback;
    public final int changed;

    /**
     * Builds variant 1: the owner becomes target and the view model becomes handler.
     */
    public ScreenLambda(c0_2 owner, Function0 firstAction, ScreenViewModel viewModel, Function0 secondAction,
            Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction,
            Function0 seventhAction, Function1 callback, int changed) {
        variant = 1;
        target = owner;
        this.firstAction = firstAction;
        handler = viewModel;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Builds variant 0. Here callback comes before seventhAction in the parameter list, and
     * resultHandler is stored as handler; invoke restores the original order when it calls
     * extendedTaskScreen.
     */
    public ScreenLambda(Function0 firstAction, ExtendedTaskBase task, Function0 secondAction, Function0 thirdAction,
            Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function1 callback,
            Function0 seventhAction, Function1 resultHandler, int changed) {
        variant = 0;
        this.firstAction = firstAction;
        target = task;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.callback = callback;
        this.seventhAction = seventhAction;
        handler = resultHandler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                {
                    Composer context = (Composer) composer;
                    // Bit 0 is forced on, so for example changed 2 becomes 3, before
                    // updateChangedFlags processes it. The other branch does the same.
                    int flags = ComposeFlags.updateChangedFlags(changed | 1);
                    TaskScreens.extendedTaskScreen(firstAction, (ExtendedTaskBase) target, secondAction, thirdAction, fourthAction,
                            fifthAction, sixthAction, this.callback, this.seventhAction, (Function1) handler, context, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer context = (Composer) composer;
                    int flags = ComposeFlags.updateChangedFlags(changed | 1);
                    Function0 seventhAction = this.seventhAction;
                    Function1 callback = this.callback;
                    TaskScreens.lifecycleTaskScreen((c0_2) target, firstAction, (ScreenViewModel) handler, secondAction,
                            thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, callback, context, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
