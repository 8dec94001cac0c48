/*
 * Stores a modifier and an enabled flag and, when invoked with a composition context and an
 * Integer, calls FailureIndicator with flags whose bit 0 is set.
 */
package app.ui.content;

import failure.FailureHandler;

public final class ActionWithFlag implements mq.n_2 {
    public final f2.o_2 modifier;
    public final boolean enabled;
    public final int flags;
    public final int kind;

    /**
     * Note the order: kind is the last argument, after flags.
     */
    public ActionWithFlag(final f2.o_2 modifier, final boolean enabled, final int flags, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final t1.m_2 composeContext = (t1.m_2)o;
        ((Integer)o2).intValue();
        // Both branches make the same call, so kind is stored but has no effect on the result.
        switch (kind) {
            default: {
                final int updatedFlags = t1.q_2.R(this.flags | 0x1);
                FailureHandler.FailureIndicator(this.modifier, this.enabled, composeContext, updatedFlags);
                return zp.d0_2.a;
            }
            case 0: {
                final int updatedFlags2 = t1.q_2.R(this.flags | 0x1);
                FailureHandler.FailureIndicator(this.modifier, this.enabled, composeContext, updatedFlags2);
                return zp.d0_2.a;
            }
        }
    }
}
