package app.ui.content;

import app.scan.qr.SheetComponents;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Id 1 (the sheet state) is built; id 0's branch, the restart of CustomTabIntentFactory.ToggleLabel,
 * stands aside in LabelLambdaScreenRoles.java. Each constructor fixes its own id, so a caller cannot pair the wrong argument types with a
 * branch.
 */
public final class LabelLambda implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final Object f$1;
    public final int f$2;

    /**
     * The int is the changed flags, not the id; the id is always 0 here.
     */
    public LabelLambda(int i, String str, boolean z) {
        this.$r8$classId = 0;
        this.f$0 = z;
        this.f$1 = str;
        this.f$2 = i;
    }

    /**
     * Always id 1, which takes the sheet-state branch in invoke.
     */
    public LabelLambda(SheetState sheetState, boolean z, int i) {
        this.$r8$classId = 1;
        this.f$1 = sheetState;
        this.f$0 = z;
        this.f$2 = i;
    }

    @Override // mq.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        switch (this.$r8$classId) {
            default: {
                int i = RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1);
                SheetComponents.SheetStateEffect((SheetState) this.f$1, this.f$0, composeContext, i);
                return Unit.INSTANCE;
            }
        }
    }
}
