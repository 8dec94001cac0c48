package app.recipe;

import java.util.List;

/**
 * One titled group of a recipe's ingredients, listed in order. Title and list take part in
 * equality.
 */
public final class IngredientsSection {
    public final String title;
    public final List<String> ingredients;

    public IngredientsSection(String title, List<String> ingredients) {
        this.title = title;
        this.ingredients = ingredients;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IngredientsSection)) {
            return false;
        }
        IngredientsSection section = (IngredientsSection) obj;
        return this.title.equals(section.title) && this.ingredients.equals(section.ingredients);
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode() * 31 + this.ingredients.hashCode();
    }
}
