/*
 * Holds the arguments for one of six screen-building calls and replays them when invoked with a
 * composition context and an Integer. Each constructor fixes kind and fills the shared untyped
 * slots target, payload, extra, extraTwo and callback. invoke switches on kind, casts each slot
 * back to the type that kind's call expects, and forwards it with adjusted flags. Slots are not
 * type-checked when stored, so a mismatch only shows as a ClassCastException inside invoke.
 */
package app.ui.content;

import app.setup.ui.UiAction;
import cards.IllustrationCards;
import com.google.common.collect.ImmutableList;
import controls.ViewBindingDelegates;
import ui.design.BottomNavControlsAdjustments;
import ui.design.Illustration;
import app.ui.result.ResultScreenState;
import navigation.DrinkDetailsNavigator;
import provisioning.WifiSetupState;
import rows.ReflectUtils;
import screens.ResultScreens;
import viewmodel.BaseViewModel;

public final class ActionDelegate implements mq.n_2 {
    public final Object extra;
    public final Object extraTwo;
    public final Object target;
    public final Object payload;
    public final mq.a_2 callback;
    public final int flags;
    /**
     * Chooses the branch in invoke: 0 icon title row, 1 details screen, 2 result actions, 3 bottom
     * nav controls, 4 the call taking a WifiSetupState, and any other value the illustration card.
     */
    public final int kind;

    /**
     * Kind 0: both strings become the third and fourth arguments of IconTitleRow, after the
     * modifier and the q2.b_2.
     */
    public ActionDelegate(final f2.o_2 target, final q2.b_2 payload, final String extra, final String extraTwo, final mq.a_2 callback, final int flags) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Kind 1: the two mq.k_2 values become the third and fourth arguments of DetailsScreen.
     */
    public ActionDelegate(final mq.a_2 callback, final UiAction target, final mq.k_2 payload, final mq.k_2 extra, final mq.a_2 extraTwo, final int flags) {
        this.kind = 1;
        this.callback = callback;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.flags = flags;
    }

    /**
     * Kind 3: the BottomNavControlsAdjustments is kept in extraTwo and the modifier in target.
     */
    public ActionDelegate(final mq.a_2 callback, final mq.a_2 payload, final mq.a_2 extra, final BottomNavControlsAdjustments extraTwo, final f2.o_2 target, final int flags) {
        this.kind = 3;
        this.callback = callback;
        this.payload = payload;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.target = target;
        this.flags = flags;
    }

    /**
     * Kind 5, reached through the default branch of invoke.
     */
    public ActionDelegate(final Illustration payload, final String extra, final ImmutableList extraTwo, final mq.a_2 callback, final f2.o_2 target, final int flags) {
        this.kind = 5;
        this.payload = payload;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.callback = callback;
        this.target = target;
        this.flags = flags;
    }

    /**
     * The only constructor that takes kind from the caller; invoke casts target to WifiSetupState
     * for kind 4 and to ResultScreenState for kind 2, so the given object must also be one of
     * those for its kind.
     */
    public ActionDelegate(final BaseViewModel target, final mq.a_2 callback, final mq.a_2 payload, final mq.a_2 extra, final mq.a_2 extraTwo, final int flags, final int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.payload = payload;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final t1.m_2 composeContext = (t1.m_2)o;
                ((Integer)o2).intValue();
                // Bit 0 is forced on before t1.q_2.R; for example, flags 6 becomes 7, and flags 7
                // stays 7.
                final int updatedFlags = t1.q_2.R(this.flags | 0x1);
                final Illustration illustration = (Illustration)this.payload;
                final ImmutableList immutableList = (ImmutableList)this.extraTwo;
                final mq.a_2 callback = this.callback;
                final f2.o_2 modifier = (f2.o_2)this.target;
                IllustrationCards.IllustrationCard(illustration, (String)this.extra, immutableList, callback, modifier, composeContext, updatedFlags);
                return zp.d0_2.a;
            }
            case 4: {
                final t1.m_2 composeContext3 = (t1.m_2)o;
                ((Integer)o2).intValue();
                final int updatedFlags4 = t1.q_2.R(this.flags | 0x1);
                final mq.a_2 extra = (mq.a_2)this.extra;
                final mq.a_2 extraTwo2 = (mq.a_2)this.extraTwo;
                // The WifiSetupState goes first, then callback, payload, extra and extraTwo as
                // four mq.a_2 values.
                org.eclipse.paho.client.mqttv3.p_2.i((WifiSetupState)this.target, this.callback, (mq.a_2)this.payload, extra, extraTwo2, composeContext3, updatedFlags4);
                return zp.d0_2.a;
            }
            case 3: {
                final t1.m_2 composeContext4 = (t1.m_2)o;
                ((Integer)o2).intValue();
                final int updatedFlags5 = t1.q_2.R(this.flags | 0x1);
                final BottomNavControlsAdjustments bottomNavControlsAdjustments = (BottomNavControlsAdjustments)this.extraTwo;
                final f2.o_2 modifier3 = (f2.o_2)this.target;
                ViewBindingDelegates.BottomNavControls(this.callback, (mq.a_2)this.payload, (mq.a_2)this.extra, bottomNavControlsAdjustments, modifier3, composeContext4, updatedFlags5);
                return zp.d0_2.a;
            }
            case 2: {
                final t1.m_2 composeContext5 = (t1.m_2)o;
                ((Integer)o2).intValue();
                final int updatedFlags6 = t1.q_2.R(this.flags | 0x1);
                // Kind 2 passes the four mq.a_2 slots in field order: callback, payload, extra,
                // extraTwo.
                ResultScreens.ResultActions((ResultScreenState)this.target, this.callback, (mq.a_2)this.payload, (mq.a_2)this.extra, (mq.a_2)this.extraTwo, composeContext5, updatedFlags6);
                return zp.d0_2.a;
            }
            case 1: {
                final t1.m_2 composeContext6 = (t1.m_2)o;
                ((Integer)o2).intValue();
                final int updatedFlags7 = t1.q_2.R(this.flags | 0x1);
                DrinkDetailsNavigator.DetailsScreen(this.callback, (UiAction)this.target, (mq.k_2)this.payload, (mq.k_2)this.extra, (mq.a_2)this.extraTwo, composeContext6, updatedFlags7);
                return zp.d0_2.a;
            }
            case 0: {
                // As in the other branches, the second argument is only cast and dereferenced,
                // never used; a null there throws NullPointerException.
                final t1.m_2 composeContext7 = (t1.m_2)o;
                ((Integer)o2).getClass();
                final int updatedFlags8 = t1.q_2.R(this.flags | 0x1);
                final Object extraTwo3 = this.extraTwo;
                final mq.a_2 callback3 = this.callback;
                ReflectUtils.IconTitleRow((f2.o_2)this.target, (q2.b_2)this.payload, (String)this.extra, (String)extraTwo3, callback3, composeContext7, updatedFlags8);
                return zp.d0_2.a;
            }
        }
    }
}
