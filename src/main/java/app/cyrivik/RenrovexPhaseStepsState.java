/*
 * Immutable state that wraps a single RenrovexPhase, compared and hashed by that phase.
 */
package app.cyrivik;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;

public final /* data */ class RenrovexPhaseStepsState {
    public final RenrovexPhase phase;

    public RenrovexPhaseStepsState(final RenrovexPhase renrovexPhase) {
        this.phase = renrovexPhase;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RenrovexPhaseStepsState)) {
            return false;
        }

        final RenrovexPhaseStepsState renrovexPhaseStepsState = (RenrovexPhaseStepsState) obj;
        // Compares the phases with ==, so equality is by reference, not through
        // RenrovexPhase.equals.
        return this.phase == renrovexPhaseStepsState.phase;
    }

    public final int hashCode() {
        // phase must be non-null here, or hashCode throws NullPointerException.
        return this.phase.hashCode();
    }

    public final String toString() {
        final StringBuilder sb = new StringBuilder("RenrovexPhaseStepsState(phase=");
        sb.append(this.phase);
        sb.append(")");
        return sb.toString();
    }
}
