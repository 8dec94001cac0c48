/*
 * Adapts two Renrovex composable calls to a Function2 so they can be run again with a Composer and
 * an Integer. invoke casts the fields captured at construction back to their types. It then passes
 * them, with the changed mask, to RenrovexPhaseTopBar or RenrovexPhaseContent.
 */
package app.cyrivik;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.renrovex.util.RenrovexContent;

/**
 * One class serves several composables; kind picks which one runs, and each constructor fixes
 * which slots hold which types. Kind 0 reruns the descaling steps screen, kind 1 its step list;
 * kinds 2 to 7 stand aside in RenrovexScreenLambdaScreenRoles.java (outside the build).
 */
public final class RenrovexScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed mask captured at construction; invoke sets its lowest bit before passing it on.
     */
    public final int changed;

    /**
     * Parameters arrive in the order first, third, second, fourth, so third is assigned before
     * second; unlike the other constructor, any kind may be given here.
     */
    public RenrovexScreenLambda(final Object first, final Object third, final Function second, final Object fourth, final int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes kind to 1 and types second as PaddingValues, matching how case 1 reads it.
     */
    public RenrovexScreenLambda(final RenrovexPhase first, final PaddingValues second, final Function0 third, final Modifier fourth, final int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // obj must be a Composer and obj2 an Integer, or the casts throw before the
                // composable runs; the value of obj2 is never used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RenrovexPhase renrovexPhase = (RenrovexPhase) this.first;
                Function0 second = (Function0) this.second;
                Modifier contentModifier = (Modifier) this.fourth;
                // The order differs from the fields: third fills the second slot, and second, a
                // Function0 here, fills the third.
                RenrovexContent.RenrovexPhaseTopBar(renrovexPhase, (Function0) this.third, second, contentModifier, composer, changedFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RenrovexPhase renrovexPhase = (RenrovexPhase) this.first;
                Function0 third = (Function0) this.third;
                Modifier contentModifier = (Modifier) this.fourth;
                // Kind 1 reads second as a PaddingValues, not a Function0 like kind 0.
                RenrovexContent.RenrovexPhaseContent(renrovexPhase, (PaddingValues) this.second, third, contentModifier, composer, changedFlags);
                break;
            }
        }
        // Any kind other than 0 or 1 draws nothing and still returns Unit.
        return Unit.INSTANCE;
    }
}
