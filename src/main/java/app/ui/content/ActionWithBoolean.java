/*
 * Captures the arguments of a selectable list item and, when invoked with a composition context
 * and an Integer, calls SelectableItem with them. flags gets bit 0 set and goes through t1.q_2.R,
 * while extraFlags passes unchanged.
 */
package app.ui.content;

import items.ActionItems;

public final class ActionWithBoolean implements mq.n_2 {
    public final f2.o_2 modifier;
    public final String text;
    public final boolean enabled;
    public final mq.a_2 onClick;
    public final boolean selected;
    public final int flags;
    public final int extraFlags;

    public ActionWithBoolean(final f2.o_2 modifier, final String text, final boolean enabled, final mq.a_2 onClick, final boolean selected, final int flags, final int extraFlags) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final t1.m_2 composeContext = (t1.m_2)o;
        ((Integer)o2).intValue();
        // Example: flags 0 becomes 1 before t1.q_2.R; the Integer argument is only cast and
        // unboxed.
        final int updatedFlags = t1.q_2.R(this.flags | 0x1);
        final boolean selected = this.selected;
        final int extraFlags = this.extraFlags;
        ActionItems.SelectableItem(this.modifier, this.text, this.enabled, this.onClick, selected, composeContext, updatedFlags, extraFlags);
        return zp.d0_2.a;
    }
}
