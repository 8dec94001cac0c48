/*
 * Packs three composable bodies into one two-argument function. The composer and a changed mask go
 * in, and kind picks which body runs against the four captured values. Kind 0 provides typography,
 * style and icon locals to a content block. Kind 1 shows one dashboard button whose click handler
 * is remembered across recompositions. Any other kind renders the connecting screen. Each body may
 * skip itself when the composer allows, and returns Unit.
 */
package app.ui.theme;

import android.app.Activity;

import app.recommendation.items.ActionInvoker;

import app.ui.content.ComposableContent;

import app.ui.style.StyleLocals;
import app.ui.style.StyleSet;

import dashboard.DashboardAction;

import app.ui.screen.ButtonLabels;
import app.ui.screen.ScreenState;
import app.ui.screen.SecondaryAction;

import app.functions.ActionBlock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.task.ExtendedTaskBase;

import app.ui.material.Buttons;

import androidx.compose.runtime.Composer;
import app.ui.runtime.ComposeContextImpl;
import app.ui.runtime.ComposeFunctions;
import app.ui.runtime.ProvidedLocal;
import app.ui.runtime.ScheduleState;
import app.ui.runtime.Sentinels;

import app.ui2.PreferenceStore;

import app.ui.viewmodel.BaseViewModel;

import app.lang.LambdaBase;
import kotlin.Unit;

public final class ComposableLambdaPair implements Function2 {

    /**
     * Selects the body in invoke: 0 and 1 pick their own, and every other value falls through to
     * the kind 2 body.
     */
    public final int kind;

    /**
     * The meaning of arg1 to arg4 depends on kind. Each body casts them to the types it expects,
     * so a constructor call with mismatched values fails with ClassCastException on its first
     * invocation.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final LambdaBase arg4;


    public ComposableLambdaPair(Object first, Object second, Object third, LambdaBase lambda, int i2) {
        this.kind = i2;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = lambda;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        // Any boxed Number is accepted as the mask and read through intValue.
        int intValue = ((Number) changedObject).intValue();
        switch (kind) {
            case 0:
                return this.invoke$kind0(composer, intValue);
            case 1:
                return this.invoke$kind1(composer, intValue);
            default:
                return this.invoke$kind2(composer, intValue);
        }
    }

    private final Object invoke$kind0(Composer composeContext, int i) {
        ComposeContextImpl composerImpl2;
        // Skips the body only when the two low bits of the mask equal 2 and the composer can skip.
        // A mask of 2 or 6 may skip, while a mask of 3 always runs the body.
        if ((i & 3) == 2 && (composerImpl2 = (ComposeContextImpl) composeContext).canSkip()) {
            composerImpl2.skipRest();
        } else {
        ProvidedLocal[] staticProvidableCompositionLocalArr;
            ProvidedLocal staticProvidableCompositionLocal = AppTypography.typographyLocal.provides((MapDisplayContinuation) this.arg1);
            ProvidedLocal staticProvidableCompositionLocal2 = StyleLocals.styleLocal.provides((StyleSet) this.arg2);
            // Providing arg3 under defaultTheme replaces the icon set AppTheme supplies, for the
            // content block only.
            ProvidedLocal staticProvidableCompositionLocal3 = AppTheme.defaultTheme.provides((AppIcons) this.arg3);
 staticProvidableCompositionLocalArr = new ProvidedLocal[]{staticProvidableCompositionLocal, staticProvidableCompositionLocal2, staticProvidableCompositionLocal3};
            ComposeFunctions.provideLocals(staticProvidableCompositionLocalArr, (ComposableContent) this.arg4, composeContext, 8);
        }
        return Unit.INSTANCE;
    }

    private final Object invoke$kind1(Composer composeContext, int i) {
        ScreenState screenState;
        ScheduleState areEqual;
        ComposeContextImpl composerImpl;
        ComposeContextImpl composerImpl2;
        ComposeContextImpl composerImpl3;
        Object remembered;
        ComposeContextImpl composerImpl4;
        if ((i & 3) == 2 && (composerImpl4 = (ComposeContextImpl) composeContext).canSkip()) {
            composerImpl4.skipRest();
        } else {
            screenState = (ScreenState) this.arg1;
            areEqual = Sentinels.EMPTY;
            // showPrimary is checked first, so a state with both flags set shows only the primary
            // button. With neither flag set, a secondary button with the default label is shown.
            boolean primary = screenState.showPrimary;
            final BaseViewModel baseViewModel = (BaseViewModel) this.arg2;
            if (primary) {
                composerImpl2 = (ComposeContextImpl) composeContext;
                // Each branch opens its own pair of groups with distinct keys, so the handler
                // remembered in one branch is kept apart from those of the other branches when the
                // flags change.
                composerImpl2.startGroup(562881476);
                composerImpl2.startGroup(-951671915);
                // The non-short-circuit | makes every input be compared on each pass, even when an
                // earlier one already reported a change.
                boolean invalid = composerImpl2.changedInstance(baseViewModel) | composerImpl2.changed(screenState);
                final Activity local = (Activity) this.arg3;
                invalid |= composerImpl2.changedInstance(local);
                remembered = composerImpl2.rememberedValue();
                // The handler is rebuilt when any input changed or when the stored value is
                // Sentinels.EMPTY, meaning nothing was kept yet. Otherwise the stored handler is
                // reused, so the button keeps the same instance across recompositions.
                if (invalid || remembered == areEqual) {
                    remembered = new DashboardAction(baseViewModel, 1, screenState, local);
                    composerImpl2.updateRememberedValue(remembered);
                }
                Function0 action = (Function0) remembered;
                composerImpl2.endGroup(false);
                Buttons.primaryButton(action, null, false, null, null, null, null, null, null, ButtonLabels.primaryLabel, composerImpl2, 805306368, 510);
                composerImpl2.endGroup(false);
            } else {
                if (screenState.showSecondary) {
                    composerImpl3 = (ComposeContextImpl) composeContext;
                    composerImpl3.startGroup(563301805);
                    composerImpl3.startGroup(-951658480);
                    // In this branch the action from arg4 takes the activity's place as the third
                    // input, and the handler combines it with the view model and the state.
                    boolean invalid = composerImpl3.changedInstance(baseViewModel) | composerImpl3.changed(screenState);
                    final Function0 action2 = (Function0) this.arg4;
                    invalid |= composerImpl3.changed(action2);
                    remembered = composerImpl3.rememberedValue();
                    if (invalid || remembered == areEqual) {
                        remembered = new SecondaryAction(baseViewModel, screenState, action2);
                        composerImpl3.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composerImpl3.endGroup(false);
                    Buttons.secondaryButton(action, null, false, null, null, null, null, null, null, ButtonLabels.secondaryLabel, composerImpl3, 805306368, 510);
                    composerImpl3.endGroup(false);
                } else {
                    composerImpl = (ComposeContextImpl) composeContext;
                    composerImpl.startGroup(563697334);
                    composerImpl.startGroup(-951645721);
                    boolean invalid = composerImpl.changedInstance(baseViewModel) | composerImpl.changed(screenState);
                    remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == areEqual) {
                        // This handler depends only on the view model and the screen state, so
                        // only those two are compared.
                        remembered = new ActionInvoker(4, baseViewModel, screenState);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composerImpl.endGroup(false);
                    Buttons.secondaryButton(action, null, false, null, null, null, null, null, null, ButtonLabels.defaultLabel, composerImpl, 805306368, 510);
                    composerImpl.endGroup(false);
                }
            }
    }
        return Unit.INSTANCE;
    }

    private final Object invoke$kind2(Composer composeContext, int i) {
        ComposeContextImpl composerImpl;
        if ((i & 3) == 2 && (composerImpl = (ComposeContextImpl) composeContext).canSkip()) {
            composerImpl.skipRest();
        } else {
        Function0 firstAction;
        ExtendedTaskBase task;
        Function0 secondAction;
        ActionBlock actionBlock;
            firstAction = (Function0) this.arg1;
            task = (ExtendedTaskBase) this.arg2;
            secondAction = (Function0) this.arg3;
            actionBlock = (ActionBlock) this.arg4;
            // The four captured values go to the connecting screen unchanged, with a changed mask
            // of 0.
            PreferenceStore.connectingScreen(firstAction, task, secondAction, actionBlock, composeContext, 0);
        }
        return Unit.INSTANCE;
    }
}
