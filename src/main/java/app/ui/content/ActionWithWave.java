/*
 * Stores a modifier, a WaveState and an m2.l_2 and, when invoked with a composition context and an
 * Integer, draws a wave. Kind 0 calls WaveBackground, and every other kind calls WaveAnimation.
 */
package app.ui.content;

import failure.FailureHandler;

public final class ActionWithWave implements mq.n_2 {
    public final WaveState wave;
    public final m2.l_2 state;
    public final int flags;
    public final f2.o_2 modifier;
    public final int kind;

    /**
     * kind is the last argument and has no range check, so an unknown value behaves like 1.
     */
    public ActionWithWave(final f2.o_2 modifier, final WaveState wave, final m2.l_2 state, final int flags, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.wave = wave;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final t1.m_2 composeContext = (t1.m_2)o;
        ((Integer)o2).intValue();
        // Kind 1 and the default branch are identical, so any kind except 0 animates.
        switch (kind) {
            default: {
                // Each branch sets bit 0 of flags before t1.q_2.R, so flags 0 becomes 1.
                final int updatedFlags = t1.q_2.R(this.flags | 0x1);
                FailureHandler.WaveAnimation(this.modifier, this.wave, this.state, composeContext, updatedFlags);
                return zp.d0_2.a;
            }
            case 1: {
                final int updatedFlags2 = t1.q_2.R(this.flags | 0x1);
                FailureHandler.WaveAnimation(this.modifier, this.wave, this.state, composeContext, updatedFlags2);
                return zp.d0_2.a;
            }
            case 0: {
                final int updatedFlags3 = t1.q_2.R(this.flags | 0x1);
                FailureHandler.WaveBackground(this.modifier, this.wave, this.state, composeContext, updatedFlags3);
                return zp.d0_2.a;
            }
        }
    }
}
