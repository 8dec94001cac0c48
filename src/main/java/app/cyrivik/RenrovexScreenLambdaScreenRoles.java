/*
 * Replays one of several composable calls from stored arguments: a RenrovexScreenLambda keeps four
 * objects and a changed mask, and its invoke, given a Composer and an Integer, calls the
 * composable chosen by kind. Each constructor other than the general one fixes kind and assigns
 * its parameters to fields in its own order. invoke casts each field back in the order that kind's
 * composable expects, so a constructor and its case must be changed together. A field of the wrong
 * type throws ClassCastException only when invoke runs.
 */
package app.cyrivik;

// Out of the build: RenrovexScreenLambda's kinds 2 to 7 (other screens' restart lambdas), set aside unchanged until
// the composables they call join; kinds 0 and 1 (the descaling steps screen) are built in RenrovexScreenLambda.java.

import androidx.compose.runtime.Composer;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t1.q_2;

import app.cyrivik.ui.RenrovexContent;
import app.modifier.ContentModifier;
import app.mqtt.MqttConfig;
import app.onboarding2.OnboardingInProgressState;
import app.onboarding4.ConnectionState2;
import reactive.SambaButton;
import app.schedule.ScheduleSizeState;
import app.task.ExtendedTaskBase;
import app.ui.content.ContentHandler;
import app.ui.spec.ContentSpec;
import app.ui.state.ScreenState;
import app.ui2.PreferenceStore;
import app.ui.util.UiSupportKt;
import app.util.HiltFragmentHelper;

public final class RenrovexScreenLambda implements Function2 {
    /**
     * Selects the composable in invoke: 0 to 6 have their own cases, and every other value takes
     * the default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The caller's changed mask, stored as given; invoke sets its lowest bit before use.
     */
    public final int changed;

    /**
     * The general constructor, the only way to build kinds 0, 3, 5 and any kind outside 0 to 6.
     * Its parameters are not in field order: third comes before second.
     */
    public RenrovexScreenLambda(final Object first, final Object third, final Function second, final Object fourth, final int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Kind 4: the Function2 goes to fourth and the last a_2 goes to second, matching the
     * OnboardingInProgressContent call.
     */
    public RenrovexScreenLambda(final OnboardingInProgressState first, final mq.a_2 third, final Function2 fourth, final mq.a_2 second, final int changed) {
        this.kind = 4;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Kind 2: the task lands in first although it is the second parameter, and ConnectingScreen
     * reads third before it.
     */
    public RenrovexScreenLambda(final mq.a_2 third, final ExtendedTaskBase first, final mq.a_2 second, final mq.k_2 fourth, final int changed) {
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Kind 6: the three strings fill first, second and fourth, and the a_2 fills third, the order
     * in which ItemSection takes them.
     */
    public RenrovexScreenLambda(final String first, final String second, final String fourth, final mq.a_2 third, final int changed) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Kind 1: fields are set in parameter order, and RenrovexPhaseContent reads them as first,
     * second, third, fourth.
     */
    public RenrovexScreenLambda(final RenrovexPhase first, final ScheduleSizeState second, final mq.a_2 third, final ContentModifier fourth, final int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Casting obj2 to Integer and touching it throws if it is null or not an Integer;
                // its value is otherwise unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every case passes changed with bit 0 set to q_2.R and hands the result to the
                // composable as its last argument.
                int changedFlags = q_2.R(this.changed | 1);
                RenrovexPhase renrovexPhase = (RenrovexPhase) this.first;
                mq.a_2 second = (mq.a_2) this.second;
                ContentModifier contentModifier = (ContentModifier) this.fourth;
                // Kind 0 passes third before second, the reverse of their field order.
                RenrovexContent.RenrovexPhaseSteps(renrovexPhase, (mq.a_2) this.third, second, contentModifier, composer, changedFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = q_2.R(this.changed | 1);
                RenrovexPhase renrovexPhase = (RenrovexPhase) this.first;
                mq.a_2 third = (mq.a_2) this.third;
                ContentModifier contentModifier = (ContentModifier) this.fourth;
                RenrovexContent.RenrovexPhaseContent(renrovexPhase, (ScheduleSizeState) this.second, third, contentModifier, composer, changedFlags);
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = q_2.R(this.changed | 1);
                PreferenceStore.ConnectingScreen((mq.a_2) this.third, (ExtendedTaskBase) this.first, (mq.a_2) this.second, (mq.k_2) this.fourth, composer, changedFlags);
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = q_2.R(this.changed | 1);
                MqttConfig mqttConfig = (MqttConfig) this.first;
                mq.a_2 third = (mq.a_2) this.third;
                mq.a_2 second = (mq.a_2) this.second;
                mq.a_2 fourth = (mq.a_2) this.fourth;
                // Kind 3 has no dedicated constructor; its fields are read as an MqttConfig and
                // three a_2 values, and third is passed before second.
                org.eclipse.paho.client.mqttv3.p_2.d(mqttConfig, third, second, fourth, composer, changedFlags);
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = q_2.R(this.changed | 1);
                SambaButton.OnboardingInProgressContent((OnboardingInProgressState) this.first, (mq.a_2) this.third, (Function2) this.fourth, (mq.a_2) this.second, composer, changedFlags);
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = q_2.R(this.changed | 1);
                // Kind 5 needs a ScreenState in first and three a_2 values, passed as third,
                // second, fourth.
                UiSupportKt.BleStateContent((ScreenState) this.first, (mq.a_2) this.third, (mq.a_2) this.second, (mq.a_2) this.fourth, composer, changedFlags);
                break;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = q_2.R(this.changed | 1);
                UiSupportKt.ItemSection((String) this.first, (String) this.second, (String) this.fourth, (mq.a_2) this.third, composer, changedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = q_2.R(this.changed | 1);
                // Every kind outside 0 to 6 reads a ConnectionState2, a ContentSpec, a
                // ContentHandler and a k_2 from first, third, second and fourth.
                ContentHandler second = ((ContentHandler) this.second);
                mq.k_2 fourth = ((mq.k_2) this.fourth);
                HiltFragmentHelper.ConnectionStateContent((ConnectionState2) this.first, (ContentSpec) this.third, second, fourth, composer, changedFlags);
            }
        }
        // Returning Unit.INSTANCE satisfies Function2's Object return for every kind.
        return Unit.INSTANCE;
    }
}
