package app.ixrefen;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The agreement text's composable ({@link IxreFenScreenKt#IxreFenScreen}) as the lambda object
 * that {@link ConsentDefaults} wraps (Compose's (composer, changed) form).
 */
public final class IxreFenScreen implements Function2<Composer, Integer, Unit> {
    public static final IxreFenScreen instance = new IxreFenScreen();

    private IxreFenScreen() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        IxreFenScreenKt.IxreFenScreen(composer, 0);
        return Unit.INSTANCE;
    }
}
