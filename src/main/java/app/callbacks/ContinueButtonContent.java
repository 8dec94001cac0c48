package app.callbacks;

import com.jdecoffee.lorbarista.R;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import guide.GuideStep;

/**
 * Composable lambda that draws the continue step with the label given by messageId.
 */
public final class ContinueButtonContent implements Function2<Object, Object, Unit> {
    public final int messageId;

    public ContinueButtonContent(int i) {
        this.messageId = i;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        ComposerImpl composer;
        // skip the content when nothing has changed
        if ((((Number) obj2).intValue() & 3) == 2 && (composer = (ComposerImpl) composeContext).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GuideStep guideStep = new GuideStep(R.string.action_continue, null);
            org.eclipse.paho.client.mqttv3.UiHelpers.guideStepContent(this.messageId, guideStep, null, composeContext, 0);
        }
        return Unit.INSTANCE;
    }
}
