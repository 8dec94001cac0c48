/*
 * Runs one of three composables again with the arguments captured at construction. Each
 * constructor fixes kind as 0, 1 or 2, and kind selects the body. The int passed to invoke is
 * ignored. Each body instead rebuilds its changed mask from a stored value with the lowest bit
 * set.
 */
package app.ui.theme;

import guide.GuideStep;

import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig;
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep;

import app.ui.content.ComposableContent;

import app.drinks.SpecialDrinkLoaded;

import kotlin.jvm.functions.Function2;

import org.eclipse.paho.client.mqttv3.UiHelpers;

import androidx.compose.runtime.Composer;
import app.ui.runtime.ComposeFunctions;

import app.util.ReflectUtils;

import reactive.SambaButton;

import kotlin.Unit;

public final class ComposableLambdaWrapper implements Function2 {

    public final int kind;

    /**
     * For kind 0 this field holds the changed mask. For kinds 1 and 2 it is a plain int argument,
     * and changedBits holds the mask instead.
     */
    public final int changed;
    public final Object arg1;
    public final Object arg2;
    public final int changedBits;


    public ComposableLambdaWrapper(int i, GuideStep guideStep, SpecialDrinkLoaded special, int j) {
        this.kind = 1;
        this.changed = i;
        this.arg1 = guideStep;
        this.arg2 = special;
        this.changedBits = j;
    }

    public ComposableLambdaWrapper(ThemeConfig theme, ComposableContent composableLambdaImpl, int i, int i2) {
        this.kind = 0;
        this.arg1 = theme;
        this.arg2 = composableLambdaImpl;
        this.changed = i;
        this.changedBits = i2;
    }

    public ComposableLambdaWrapper(String screen, int j, OnboardingStep step, int bits) {
        this.kind = 2;
        this.arg1 = screen;
        this.changed = j;
        this.arg2 = step;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        // Unlike ComposableLambdaPair, the mask must be a boxed Integer here, or the cast fails.
        int intValue = ((Integer) changedObject).intValue();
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
        ComposableContent composableLambdaImpl;
        // Sets the lowest bit before the mask goes through updateChangedFlags; for example, a
        // stored 4 becomes 5. changedBits is passed on unchanged as a second mask.
        int j = ComposeFunctions.updateChangedFlags(this.changed | 1);
        composableLambdaImpl = (ComposableContent) this.arg2;
        int k = this.changedBits;
        ReflectUtils.withTheme((ThemeConfig) this.arg1, composableLambdaImpl, composeContext, j, k);
        return Unit.INSTANCE;
    }

    private final Object invoke$kind1(Composer composeContext, int i) {
        // Works like kind 0 but takes the mask from changedBits, while changed is passed as the
        // first argument of guideStepContent.
        int j = ComposeFunctions.updateChangedFlags(this.changedBits | 1);
        UiHelpers.guideStepContent(this.changed, (GuideStep) this.arg1, (SpecialDrinkLoaded) this.arg2, composeContext, j);
        return Unit.INSTANCE;
    }

    private final Object invoke$kind2(Composer composeContext, int i) {
        int j = ComposeFunctions.updateChangedFlags(this.changedBits | 1);
        // Here changed is passed as the second argument of render, and the mask again comes from
        // changedBits.
        SambaButton.render((String) this.arg1, this.changed, (OnboardingStep) this.arg2, composeContext, j);
        return Unit.INSTANCE;
    }
}
