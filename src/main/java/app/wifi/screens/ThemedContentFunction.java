/*
 * Composable lambda bodies for the activity, chosen by kind. Kind 0 runs ObserveStateAndNavigate
 * and kind 1 runs ThemedContent. Any other kind reads an optional ThemeConfig from the launch
 * intent and passes it, together with a remembered kind-1 instance of this class, to
 * ReflectUtils.withTheme. Each branch first tests the Compose changed value and skips its whole
 * group when nothing changed and the composer allows skipping.
 */
package app.wifi.screens;

import android.content.Intent;
import android.os.Build;

import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig;
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import theme.ReflectUtils;

public final class ThemedContentFunction implements Function2 {
    public final int kind;
    public final DaConnectActivity activity;

    public ThemedContentFunction(DaConnectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Unit unit = Unit.INSTANCE;
                // Example: changed 2 (low bits 10) with getSkipping true skips to the group end;
                // changed 0 or 1, or a composer that cannot skip, runs the body.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    final DaConnectActivity activity = this.activity;
                    int defaultFlags = DaConnectActivity.$stable;
                    activity.ObserveStateAndNavigate(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Unit unit = Unit.INSTANCE;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    final DaConnectActivity activity = this.activity;
                    int defaultFlags = DaConnectActivity.$stable;
                    activity.ThemedContent(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Unit unit = Unit.INSTANCE;
                // The same skip test as kinds 0 and 1, written with the branches swapped.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final DaConnectActivity activity = this.activity;
                    Intent intent = activity.getIntent();
                    ThemeConfig themeConfig = null;
                    // A missing intent or extra leaves themeConfig null, and null is passed on to
                    // withTheme as is.
                    if (intent != null) {
                        // From API 33 the class-checked getter is used; older releases fetch the
                        // untyped parcelable and keep it only if it is a ThemeConfig, so a value
                        // of another type also yields null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            themeConfig = (ThemeConfig) OnboardingExtras.getThemeConfig(intent);
                        } else {
                            // Same key as OnboardingExtras.EXTRA_THEME_CONFIG written out as a
                            // literal; changing one without the other breaks the pre-33 path.
                            Object parcelableExtra = intent.getParcelableExtra("EXTRA_THEME_CONFIG");
                            themeConfig = parcelableExtra instanceof ThemeConfig ? (ThemeConfig) parcelableExtra : null;
                        }
                    }
                    // rememberComposableLambda reuses the kind-1 lambda under the fixed key across
                    // recompositions, so the key must stay as it is for the remembered instance to
                    // be found again.
                    ReflectUtils.withTheme(themeConfig, ComposableLambdaKt.rememberComposableLambda(-170067549, true, new ThemedContentFunction(activity, 1), composer, 54), composer, 48, 0);
                }
                return unit;
            }
        }
    }
}
