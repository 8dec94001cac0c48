package app.compose.lambda2;

import components.ListItems;

import f2.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import t1.m_2;
import t1.q_2;

// Function2 that re-invokes ListItems.SingleActionItem with the stored arguments.
public final class ComposeLambdaOne implements Function2 {
    public final Function0 content;
    public final int flags;
    public final int changed;
    public final o_2 modifier;
    public final int rawFlags;
    public final int rawFlagsTwo;

    public ComposeLambdaOne(Function0 content, int i0, int i1, o_2 o$Modifier0, int i2, int i3) {
        this.content = content;
        this.flags = i0;
        this.changed = i1;
        this.modifier = o$Modifier0;
        this.rawFlags = i2;
        this.rawFlagsTwo = i3;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2)p1;
        ((Integer)p2).intValue();
        // Bit 0 is forced on in the changed mask before the call, so the re-invoked item always
        // takes the update path.
        int changed1 = q_2.R(this.rawFlags | 1);
        o_2 o$Modifier = this.modifier;
        int i1 = this.rawFlagsTwo;
        // Arguments are passed back in the stored order; swapping flags and changed would shift
        // item parameters.
        ListItems.SingleActionItem(this.content, this.flags, this.changed, o$Modifier, composer, changed1, ((int)i1));
        return Unit.INSTANCE;
    }
}
