package app.renrovex;

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase;

/**
 * UI content for the progress screen: the current renrovex phase.
 */
public final class RenrovexPhaseContent {
    public final RenrovexPhase renrovexPhase;

    public RenrovexPhaseContent(RenrovexPhase renrovexPhase) {
        this.renrovexPhase = renrovexPhase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenrovexPhaseContent)) {
            return false;
        }
        // Reference comparison is enough because RenrovexPhase is an enum.
        return this.renrovexPhase == ((RenrovexPhaseContent) obj).renrovexPhase;
    }

    @Override
    public final int hashCode() {
        // A null phase would make this throw, although equals allows it.
        return this.renrovexPhase.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(renrovexPhase=" + this.renrovexPhase + ')';
    }
}
