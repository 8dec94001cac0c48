/*
 * Holds the arguments of a timed row and, when invoked with a composition context and an Integer,
 * calls TimedRow with them in constructor order.
 */
package app.ui.content;

import rows.ReflectUtils;

public final class ActionWithTimestamp implements mq.n_2 {
    public final long durationMs;
    public final c2.b_2 reference;
    public final int flags;
    public final String subtext;
    public final f2.o_2 modifier;
    public final mq.a_2 onClick;
    public final String text;

    /**
     * durationMs is kept as a long and is not checked for sign or range.
     */
    public ActionWithTimestamp(final f2.o_2 modifier, final String text, final String subtext, final long durationMs, final mq.a_2 onClick, final c2.b_2 reference, final int flags) {
        this.modifier = modifier;
        this.text = text;
        this.subtext = subtext;
        this.durationMs = durationMs;
        this.onClick = onClick;
        this.reference = reference;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final t1.m_2 composeContext = (t1.m_2)o;
        ((Integer)o2).intValue();
        // Only flags is changed, by setting bit 0 before t1.q_2.R; durationMs and reference pass
        // through as stored.
        final int updatedFlags = t1.q_2.R(this.flags | 0x1);
        final c2.b_2 reference = this.reference;
        ReflectUtils.TimedRow(this.modifier, this.text, this.subtext, this.durationMs, this.onClick, reference, composeContext, updatedFlags);
        return zp.d0_2.a;
    }
}
