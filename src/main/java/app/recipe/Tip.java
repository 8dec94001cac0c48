package app.recipe;

import java.util.Objects;

/**
 * A recipe tip: an optional question shown above its description. Both fields take part in
 * equality.
 */
public final class Tip {
    public final String question;
    public final String description;

    public Tip(String question, String description) {
        this.question = question;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tip)) {
            return false;
        }
        Tip tip = (Tip) obj;
        return Objects.equals(this.question, tip.question) && this.description.equals(tip.description);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.question) * 31 + this.description.hashCode();
    }
}
