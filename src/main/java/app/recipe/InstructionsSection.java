package app.recipe;

import java.util.List;

/**
 * One titled group of a recipe's steps, in order, followed by its tip. All three fields take part
 * in equality.
 */
public final class InstructionsSection {
    public final String title;
    public final List<String> steps;
    public final Tip tip;

    public InstructionsSection(String title, List<String> steps, Tip tip) {
        this.title = title;
        this.steps = steps;
        this.tip = tip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstructionsSection)) {
            return false;
        }
        InstructionsSection section = (InstructionsSection) obj;
        return this.title.equals(section.title) && this.steps.equals(section.steps) && this.tip.equals(section.tip);
    }

    @Override
    public final int hashCode() {
        return (this.title.hashCode() * 31 + this.steps.hashCode()) * 31 + this.tip.hashCode();
    }
}
