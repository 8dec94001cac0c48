/*
 * Immutable screen state that wraps one RenrovexPhaseResult, with equals, hashCode and toString.
 * toString labels it Content.
 */
package app.solnotro;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult;

public final class RenrovexPhaseState {
    public final RenrovexPhaseResult renrovexPhaseResult;

    public RenrovexPhaseState(RenrovexPhaseResult renrovexPhaseResult2) {
        this.renrovexPhaseResult = renrovexPhaseResult2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenrovexPhaseState)) {
            return false;
        }
        // Results are compared by identity, so two states are equal only when they hold the same
        // RenrovexPhaseResult instance.
        return this.renrovexPhaseResult == ((RenrovexPhaseState) obj).renrovexPhaseResult;
    }

    @Override
    public final int hashCode() {
        // This throws NullPointerException when the result is null, although equals and toString
        // both accept a null result.
        return this.renrovexPhaseResult.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(renrovexPhaseResult=" + this.renrovexPhaseResult + ")";
    }
}
