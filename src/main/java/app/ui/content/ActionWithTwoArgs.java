/*
 * Stores a details header's title, subtitle and duration and, when invoked with a composition
 * context and an Integer, calls DetailsHeader with them.
 */
package app.ui.content;

import navigation.DrinkDetailsNavigator;

public final class ActionWithTwoArgs implements mq.n_2 {
    public final long durationMs;
    public final int extraFlags;
    public final int flags;
    public final String subtitle;
    public final f2.o_2 target;
    public final String titleText;

    /**
     * Arguments are stored as given; empty strings or a zero duration are not rejected here.
     */
    public ActionWithTwoArgs(final f2.o_2 target, final String titleText, final String subtitle, final long durationMs, final int flags, final int extraFlags) {
        this.target = target;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.durationMs = durationMs;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final t1.m_2 composeContext = (t1.m_2)o;
        ((Integer)o2).intValue();
        // flags gets bit 0 set before t1.q_2.R, so 2 becomes 3; extraFlags goes last, unchanged.
        final int updatedFlags = t1.q_2.R(this.flags | 0x1);
        DrinkDetailsNavigator.DetailsHeader(this.target, this.titleText, this.subtitle, this.durationMs, composeContext, updatedFlags, this.extraFlags);
        return zp.d0_2.a;
    }
}
