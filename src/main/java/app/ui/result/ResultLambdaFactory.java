/*
 * Composable bodies that show a MessagePanel with a theme from ThemeLocals, a label resolved from
 * LabelKey and two remembered CallbackLambda callbacks. ResultComposableHolder uses the shared
 * primaryInstance (index 0) and secondaryInstance (index 1). The two branches run the same steps
 * and differ only in the constants passed to Q. Each callback is the object returned by G, unless
 * G returns the exact `empty` object; in that case a new CallbackLambda(0) is made, handed to a0
 * and used instead. A p(false) call follows each slot.
 */
package app.ui.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import callbacks.CallbackLambda;

import components.MessagePanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import strings.LabelKey;
import strings.StringResolver;

import theme.ThemeLocals;
import theme.ThemeProvider;

public final class ResultLambdaFactory implements Function2 {
    /**
     * The index 0 instance, which takes the first case of invoke.
     */
    public static final ResultLambdaFactory primaryInstance = new ResultLambdaFactory(0);
    /**
     * The index 1 instance; any index other than 0 takes the default case.
     */
    public static final ResultLambdaFactory secondaryInstance = new ResultLambdaFactory(1);
    public final int index;

    public ResultLambdaFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl skipComposer;
                // Skip when the inputs are unchanged
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    t1.y_2 themeLocal = ThemeLocals.localThemeProvider;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The value read through k from localThemeProvider is cast to ThemeProvider,
                    // which throws ClassCastException for any other type; the result of its
                    // provide call is the first MessagePanel argument.
                    q2.b_2 theme = ((ThemeProvider) composerImpl.k(themeLocal)).provide(composerImpl);
                    // Resolved again on every pass that is not skipped.
                    String label = StringResolver.resolve(LabelKey.INSTANCE, composerImpl);
                    // Each callback slot is bracketed by Q, with its own constant, and p(false);
                    // both slots follow this same sequence.
                    composerImpl.Q(1551287925);
                    Object rememberedFirst = composerImpl.G();
                    t1.t0_2 empty = t1.l_2.a;
                    // The comparison is by identity: only the exact object in `empty` leads to a
                    // new CallbackLambda(0), and any other stored object is reused as the first
                    // callback.
                    if (rememberedFirst == empty) {
                        rememberedFirst = new CallbackLambda(0);
                        composerImpl.a0(rememberedFirst);
                    }
                    Function0 firstCallback = (Function0) rememberedFirst;
                    composerImpl.p(false);
                    composerImpl.Q(1551293269);
                    Object rememberedSecond = composerImpl.G();
                    // The second slot goes through the same check and gets its own
                    // CallbackLambda(0), separate from the first one.
                    if (rememberedSecond == empty) {
                        rememberedSecond = new CallbackLambda(0);
                        composerImpl.a0(rememberedSecond);
                    }
                    Function0 secondCallback = (Function0) rememberedSecond;
                    composerImpl.p(false);
                    // The two null arguments and the trailing constants are the same in both
                    // branches.
                    MessagePanel.content(theme, null, null, label, firstCallback, secondCallback, composerImpl, 221184, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl skipComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    t1.y_2 themeLocal = ThemeLocals.localThemeProvider;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    q2.b_2 theme = ((ThemeProvider) composerImpl.k(themeLocal)).provide(composerImpl);
                    String label = StringResolver.resolve(LabelKey.INSTANCE, composerImpl);
                    // Follows the index 0 branch step for step, except for the constants passed to
                    // Q.
                    composerImpl.Q(1779028280);
                    Object rememberedFirst = composerImpl.G();
                    t1.t0_2 empty = t1.l_2.a;
                    if (rememberedFirst == empty) {
                        rememberedFirst = new CallbackLambda(0);
                        composerImpl.a0(rememberedFirst);
                    }
                    Function0 firstCallback = (Function0) rememberedFirst;
                    composerImpl.p(false);
                    composerImpl.Q(1779033624);
                    Object rememberedSecond = composerImpl.G();
                    if (rememberedSecond == empty) {
                        rememberedSecond = new CallbackLambda(0);
                        composerImpl.a0(rememberedSecond);
                    }
                    Function0 secondCallback = (Function0) rememberedSecond;
                    composerImpl.p(false);
                    MessagePanel.content(theme, null, null, label, firstCallback, secondCallback, composerImpl, 221184, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
