/*
 * A no-argument callback that dismisses the captured DrinkScheduleViewModel and returns Unit,
 * usable wherever a Kotlin Function0 is expected.
 */
package app.renvanex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallback implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DrinkScheduleViewModel this$0;

    public /* synthetic */ DismissCallback(DrinkScheduleViewModel drinkScheduleViewModel, int classId) {
        this.$r8$classId = classId;
        this.this$0 = drinkScheduleViewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches call dismiss and return Unit, so every classId value has the same effect.
        switch (this.$r8$classId) {
            case 0:
                this.this$0.dismiss();
                return Unit.INSTANCE;
            default:
                this.this$0.dismiss();
                return Unit.INSTANCE;
        }
    }
}
