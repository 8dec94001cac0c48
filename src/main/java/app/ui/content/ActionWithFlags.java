/*
 * Captures two q2.b_2 icons with selection and enabled state and, when invoked with a composition
 * context and an Integer, calls IconTransitionRow with them.
 */
package app.ui.content;

import app.scan.qr.UiHelpersKt;

public final class ActionWithFlags implements mq.n_2 {
    public final int extraFlags;
    public final int flags;
    public final q2.b_2 endIcon;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final q2.b_2 startIcon;

    /**
     * The booleans come in the order isSelected then isEnabled, the same order IconTransitionRow
     * receives them.
     */
    public ActionWithFlags(final q2.b_2 startIcon, final q2.b_2 endIcon, final boolean isSelected, final boolean isEnabled, final int flags, final int extraFlags) {
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final t1.m_2 composeContext = (t1.m_2)o;
        ((Integer)o2).intValue();
        // Bit 0 is set before t1.q_2.R, so flags 4 becomes 5; extraFlags is forwarded unchanged.
        final int updatedFlags = t1.q_2.R(this.flags | 0x1);
        final boolean isEnabled = this.isEnabled;
        final int extraFlags = this.extraFlags;
        UiHelpersKt.IconTransitionRow(this.startIcon, this.endIcon, this.isSelected, isEnabled, composeContext, updatedFlags, extraFlags);
        return zp.d0_2.a;
    }
}
