/*
 * Re-invokes one of three connection-state composables with a captured state, callback and flag
 * word; kind picks the target on each call, and every branch returns Unit.
 */
package app.onboarding4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import screens.HiltFragmentHelper;

public final class ConnectTransportInvoker implements Function2 {
    /**
     * Selects the target: 0 and 1 pick the two p_2 functions, and any other value, such as 2 or
     * -1, falls to connectionStateContent.
     */
    public final int kind;
    public final ConnectionState2 state;
    public final Function1 callback;
    public final int flags;

    public ConnectTransportInvoker(ConnectionState2 state, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object context, Object changed) {
        int kind = this.kind;
        t1.m_2 composer = (t1.m_2) context;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                // Each branch sets bit 0 of the stored flags before passing them through t1.q_2.R,
                // so stored flags of 4 go in as 5.
                int changedFlags = t1.q_2.R(this.flags | 1);
                org.eclipse.paho.client.mqttv3.p_2.g(this.state, this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = t1.q_2.R(this.flags | 1);
                org.eclipse.paho.client.mqttv3.p_2.h(this.state, this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = t1.q_2.R(this.flags | 1);
                HiltFragmentHelper.connectionStateContent(this.state, this.callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
