/*
 * Routes a two-argument invoke to one of several screen and item functions, chosen by kind. The
 * constructors store three untyped slots plus flags and kind. invoke casts its first argument to
 * t1.m_2 and its second to Integer, then passes the slots, cast to the types that kind expects,
 * together with that first argument and the result of t1.q_2.R on the flags with bit 0x1 set. A
 * kind without its own case goes to the ContentSlot branch, and each branch returns the same
 * zp.d0_2.a.
 */
package app.ui.content;

// Out of the build: ActionRouter's kinds other than 3 and 4 (the help steps' restarts, built in
// ActionRouter.java), set aside unchanged until the screens they restart join.

import cards.ActionCellBase;
import cells.CellState;
import com.google.common.collect.ImmutableList;
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey;
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable;

import androidx.compose.foundation.layout.PaddingValues;
import failure.FailureHandler;
import help.AppSettingsState;
import help.HelpScanState;
import app.scan.qr.UiHelpersKt;
import app.ui.result.ResultScreenState;
import app.ui.result.ResultStateBase;
import items.ActionItems;
import provisioning.WifiListState;
import screens.BleScreens;
import screens.ResultScreens;
import slots.ContentSlot;
import app.ui.util.UiSupportKt;
import tasks.BleConditionsState;
import app.task.ExtendedTaskBase;

import java.io.Serializable;
import java.util.List;

/**
 * Stores three untyped slots, and kind picks both the screen to draw and how each slot is cast. A
 * caller must pass objects matching its kind's casts.
 */
public final class ActionRouter implements mq.n_2 {
    /**
     * The cast depends on kind: ContentSlot in the default branch, mq.a_2 in 12 and 13,
     * HelpScanState in 11, String in 10, WifiListState in 9, List in 8, ExtendedTaskBase in 7,
     * BleConditionsState in 6, PaddingValues in 2, and f2.o_2 in 0, 1 and 5.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Only ever read ORed with 0x1, so 6 becomes 7, while 7 or 1 stay as they are.
     */
    public final int flags;
    public final int kind;

    public ActionRouter(final Object first, final Object second, final Object third, final int flags, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * The same fields in a different parameter order, used by kinds whose first slot is a modifier
     * (for example 1 and 5).
     */
    public ActionRouter(final Serializable second, final Object third, final f2.o_2 first, final int flags, final int kind) {
        // The second slot is typed Serializable here. Case 5 reads it as a String and case 1 as an
        // ImmutableList, so those kinds need a value of that type or the cast throws.
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        // These casts are unchecked. A first argument of another type throws ClassCastException
        // here, before any branch runs, and a non-Integer second argument fails the same way on
        // the next line.
        final t1.m_2 composeContext = (t1.m_2)o;
        final Integer n = (Integer)o2;
        switch (kind) {
            // Kinds outside 0 to 13 fall here and treat first as a ContentSlot.
            default: {
                // Kinds 3 and 4 have no case and land here too, so their first slot must also be a
                // ContentSlot.
                n.intValue();
                final int updatedFlags = t1.q_2.R(this.flags | 0x1);
                ((ContentSlot)this.first).Content(this.second, (mq.a_2)this.third, composeContext, updatedFlags);
                // Every branch returns this same object, so the result never tells a caller which
                // kind ran.
                return zp.d0_2.a;
            }
            case 13: {
                n.intValue();
                final int updatedFlags2 = t1.q_2.R(this.flags | 0x1);
                ActionCellBase.ActionCell((mq.a_2)this.first, (CellState)this.second, (mq.k_2)this.third, composeContext, updatedFlags2);
                return zp.d0_2.a;
            }
            case 12: {
                n.intValue();
                final int updatedFlags3 = t1.q_2.R(this.flags | 0x1);
                UiSupportKt.ShowAppSettingsScreen((mq.a_2)this.first, (mq.a_2)this.second, (AppSettingsState)this.third, composeContext, updatedFlags3);
                return zp.d0_2.a;
            }
            case 11: {
                // getClass here only null-checks the Integer, like intValue in the other cases.
                n.getClass();
                final int updatedFlags4 = t1.q_2.R(this.flags | 0x1);
                final mq.a_2 function0 = (mq.a_2)this.second;
                final mq.a_2 function2 = (mq.a_2)this.third;
                UiSupportKt.HelpScanScreen((HelpScanState)this.first, function0, function2, composeContext, updatedFlags4);
                return zp.d0_2.a;
            }
            case 10: {
                n.getClass();
                final int updatedFlags5 = t1.q_2.R(this.flags | 0x1);
                final c2.b_2 content = (c2.b_2)this.third;
                UiSupportKt.SectionWithHeader((String)this.first, (mq.a_2)this.second, content, composeContext, updatedFlags5);
                return zp.d0_2.a;
            }
            case 9: {
                n.intValue();
                final int updatedFlags6 = t1.q_2.R(this.flags | 0x1);
                org.eclipse.paho.client.mqttv3.p_2.a((WifiListState)this.first, (mq.a_2)this.second, (mq.k_2)this.third, composeContext, updatedFlags6);
                return zp.d0_2.a;
            }
            case 8: {
                n.intValue();
                final int updatedFlags7 = t1.q_2.R(this.flags | 0x1);
                // The List is passed raw, and the type of its elements is not checked here.
                BleScreens.BleDeviceList((List)this.first, (mq.a_2)this.second, (mq.k_2)this.third, composeContext, updatedFlags7);
                return zp.d0_2.a;
            }
            case 7: {
                n.intValue();
                final int updatedFlags8 = t1.q_2.R(this.flags | 0x1);
                BleScreens.ConnectionStateContent((ExtendedTaskBase)this.first, (mq.a_2)this.second, (mq.k_2)this.third, composeContext, updatedFlags8);
                return zp.d0_2.a;
            }
            case 6: {
                n.intValue();
                final int updatedFlags9 = t1.q_2.R(this.flags | 0x1);
                BleScreens.BleConditionsContent((BleConditionsState)this.first, (mq.a_2)this.second, (mq.a_2)this.third, composeContext, updatedFlags9);
                return zp.d0_2.a;
            }
            case 5: {
                n.getClass();
                final int updatedFlags10 = t1.q_2.R(this.flags | 0x1);
                final mq.a_2 function3 = (mq.a_2)this.third;
                final f2.o_2 modifier = (f2.o_2)this.first;
                // The slots are read out of field order: the String in second comes first, then
                // third, then the modifier in first. This matches the second constructor, which
                // takes them as second, third, first.
                ActionItems.LinkItem((String)this.second, function3, modifier, composeContext, updatedFlags10);
                return zp.d0_2.a;
            }
            case 2: {
                n.intValue();
                final int updatedFlags13 = t1.q_2.R(this.flags | 0x1);
                ResultScreens.ResultContent((PaddingValues)this.first, (ResultStateBase)this.second, (ResultScreenState)this.third, composeContext, updatedFlags13);
                return zp.d0_2.a;
            }
            case 1: {
                n.getClass();
                final int updatedFlags14 = t1.q_2.R(this.flags | 0x1);
                // As in case 5, the call order second, third, first is the second constructor's
                // parameter order, with the f2.o_2 held in first passed last.
                BleScreens.ScreenPaddedContent((ImmutableList)this.second, (PaddingValues)this.third, (f2.o_2)this.first, composeContext, updatedFlags14);
                return zp.d0_2.a;
            }
            case 0: {
                n.intValue();
                final int updatedFlags15 = t1.q_2.R(this.flags | 0x1);
                // With the first constructor, this slot is a plain Object, so nothing before this
                // cast checks that it is an f2.o_2.
                FailureHandler.FailureImage((f2.o_2)this.first, (q2.b_2)this.second, (m2.l_2)this.third, composeContext, updatedFlags15);
                return zp.d0_2.a;
            }
        }
    }
}
