/*
 * Restart callback shared by two composables with the same five-parameter shape. The index fixed
 * at construction picks ListItems.LabelItem when it is 0 and AccountSettingsIntents.LabelRow for
 * any other value. Both paths unbox the second argument, which must be an Integer, and rebuild the
 * composer mask from rawFlags the same way.
 */
package app.compose.lambda2;

import components.ListItems;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import settings.AccountSettingsIntents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Function2 that re-invokes ListItems.LabelItem (index 0) or AccountSettingsIntents.LabelRow with the stored arguments.
public final class ComposeLambdaFour implements Function2 {
    public final int index;
    public final int flags;
    public final int changed;
    public final Modifier modifier;
    public final int rawFlags;

    /**
     * The parameter order differs from the field order: the fourth parameter becomes rawFlags and
     * the fifth becomes index. So new ComposeLambdaFour(a, b, m, 5, 0) replays LabelItem with 5 as
     * the mask source.
     */
    public ComposeLambdaFour(int flags, int changed, Modifier o$Modifier0, int i, int i1) {
        this.index = i1;
        this.flags = flags;
        this.changed = changed;
        this.modifier = o$Modifier0;
        this.rawFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.index) {
            case 0: 
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // Setting the low bit of rawFlags before updateChangedFlags gives the mask handed
                // to the composable. The stored changed field goes in as a plain argument instead.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.rawFlags | 1);
                int changed = this.changed;
                Modifier o$Modifier = this.modifier;
                ListItems.LabelItem(this.flags, changed, o$Modifier, composer, changed2);
                return Unit.INSTANCE;
        }
        Composer composer1 = (Composer)p1;
        ((Integer)p2).intValue();
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.rawFlags | 1);
        int changed1 = this.changed;
        Modifier o$Modifier1 = this.modifier;
        AccountSettingsIntents.LabelRow(this.flags, changed1, o$Modifier1, composer1, changed3);
        return Unit.INSTANCE;
    }
}
