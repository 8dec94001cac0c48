/*
 * Zero-argument actions on a Boolean MutableState. Id 0 flips the value, false to true and true to
 * false; any other id sets it to true, so repeating that action changes nothing further. Both
 * return Unit.INSTANCE.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ToggleVisibilityAction implements Function0 {
    public final int $r8$classId;
    public final MutableState f$0;

    public ToggleVisibilityAction(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = mutableState;
    }

    @Override // mq.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                MutableState mutableState = this.f$0;
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return Unit.INSTANCE;
            }
            default: {
                Boolean b = Boolean.TRUE;
                this.f$0.setValue(b);
                return Unit.INSTANCE;
            }
        }
    }
}
