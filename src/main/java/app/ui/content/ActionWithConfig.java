/*
 * Holds the arguments for one of two option rows and builds that row when invoked. Kind 0, from
 * the first constructor, calls IconItem with an r3.a0_2 option and a q2.b_2 icon. Kind 1, from the
 * second constructor, calls OptionItem with a String option and an mq.k_2 payload. In both cases,
 * flags gets bit 0 set before t1.q_2.R and extraFlags passes as given.
 */
package app.ui.content;

import items.ActionItems;
import navigation.CustomTabIntentFactory;

public final class ActionWithConfig implements mq.n_2 {
    /**
     * Typed Comparable so it can hold either kind's option; String qualifies, and so must r3.a0_2
     * for the first constructor to compile.
     */
    public final Comparable option;
    public final Object payload;
    public final boolean enabled;
    public final int kind;
    public final f2.o_2 modifier;
    public final String text;
    public final int flags;
    public final int extraFlags;
    public final mq.a_2 onClick;

    public ActionWithConfig(final f2.o_2 modifier, final String text, final mq.a_2 onClick, final boolean enabled, final r3.a0_2 option, final q2.b_2 payload, final int flags, final int extraFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.option = option;
        this.payload = payload;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 1: onClick comes after the payload here, unlike in the first constructor.
     */
    public ActionWithConfig(final f2.o_2 modifier, final String text, final String option, final boolean enabled, final mq.k_2 payload, final mq.a_2 onClick, final int flags, final int extraFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.option = option;
        this.enabled = enabled;
        this.payload = payload;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Every kind except 1 arrives here, so only the first constructor's values match these
            // casts.
            default: {
                final t1.m_2 composeContext = (t1.m_2)o;
                ((Integer)o2).intValue();
                final int updatedFlags = t1.q_2.R(this.flags | 0x1);
                final q2.b_2 icon = (q2.b_2)this.payload;
                final int extraFlags = this.extraFlags;
                ActionItems.IconItem(this.modifier, this.text, this.onClick, this.enabled, (r3.a0_2)this.option, icon, composeContext, updatedFlags, extraFlags);
                return zp.d0_2.a;
            }
            case 1: {
                final Object payload = this.payload;
                final t1.m_2 composeContext2 = (t1.m_2)o;
                ((Integer)o2).intValue();
                final int updatedFlags2 = t1.q_2.R(this.flags | 0x1);
                final mq.a_2 onClick = this.onClick;
                final int extraFlags2 = this.extraFlags;
                CustomTabIntentFactory.OptionItem(this.modifier, this.text, (String)this.option, this.enabled, (mq.k_2)payload, onClick, composeContext2, updatedFlags2, extraFlags2);
                return zp.d0_2.a;
            }
        }
    }
}
