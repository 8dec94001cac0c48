/*
 * Stores the arguments for one of two list items and builds that item when invoked. Kind 0 makes a
 * text item from a String payload, and kind 1 makes a toggle item from an mq.a_2 payload. Both
 * pass modifier, onClick, enabled and flags with bit 0 set through t1.q_2.R.
 */
package app.ui.content;

import items.ActionItems;

public final class ActionDispatcher implements mq.n_2 {
    public final Object payload;
    public final f2.o_2 modifier;
    public final int flags;
    public final mq.a_2 onClick;
    public final boolean enabled;

    /**
     * Kind 0; payload must stay a String, because the default branch casts it.
     */
    public ActionDispatcher(final int flags, final f2.o_2 modifier, final String payload, final mq.a_2 onClick, final boolean enabled) {
        this.kind = 0;
        this.modifier = modifier;
        this.payload = payload;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Kind 1; the argument order differs from the first constructor, with enabled first and flags
     * last.
     */
    public ActionDispatcher(final boolean enabled, final mq.a_2 onClick, final mq.a_2 payload, final f2.o_2 modifier, final int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.payload = payload;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final int kind;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Any kind other than 1, including 0, lands here.
            default: {
                final t1.m_2 composeContext = (t1.m_2)o;
                ((Integer)o2).intValue();
                final int updatedFlags = t1.q_2.R(this.flags | 0x1);
                final mq.a_2 onClick = this.onClick;
                final boolean enabled = this.enabled;
                ActionItems.TextItem(this.modifier, (String)this.payload, onClick, enabled, composeContext, updatedFlags);
                return zp.d0_2.a;
            }
            case 1: {
                final t1.m_2 composeContext2 = (t1.m_2)o;
                ((Integer)o2).intValue();
                final int updatedFlags2 = t1.q_2.R(this.flags | 0x1);
                final mq.a_2 function0 = (mq.a_2)this.payload;
                final f2.o_2 modifier = this.modifier;
                ActionItems.ToggleItem(this.enabled, this.onClick, function0, modifier, composeContext2, updatedFlags2);
                return zp.d0_2.a;
            }
        }
    }
}
