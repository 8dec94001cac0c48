package app.callbacks;

import com.jdecoffee.lorbarista.R;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws one numbered step: the number given by messageId, then the step's text.
 */
public final class ContinueButtonContent implements Function2<Object, Object, Unit> {
    public final int messageId;
    public final String text;

    public ContinueButtonContent(int i, String text) {
        this.messageId = i;
        this.text = text;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        ComposerImpl composer;
        // skip the content when nothing has changed
        if ((((Number) obj2).intValue() & 3) == 2 && (composer = (ComposerImpl) composeContext).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            org.eclipse.paho.client.mqttv3.UiHelpers.guideStepContent(this.messageId, this.text, null, composeContext, 0);
        }
        return Unit.INSTANCE;
    }
}
