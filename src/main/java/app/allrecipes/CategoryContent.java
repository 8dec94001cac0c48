/*
 * Pairs an inspiration category with its recipe list as a value type. equals compares the category
 * by reference and the recipe lists by content, and hashCode dereferences both fields, so both
 * must be non-null.
 */
package app.allrecipes;

import java.util.ArrayList;

import app.recipe.InspirationCategory;

public final class CategoryContent {
    public final InspirationCategory category;
    public final ArrayList recipes;

    public CategoryContent(InspirationCategory category, ArrayList recipes) {
        this.category = category;
        this.recipes = recipes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryContent)) {
            return false;
        }
        CategoryContent content = (CategoryContent) obj;
        return this.category == content.category && this.recipes.equals(content.recipes);
    }

    public final int hashCode() {
        // Example: a category hash of 2 and a recipes hash of 5 give 5 + 2 * 31 = 67.
        return this.recipes.hashCode() + (this.category.hashCode() * 31);
    }

    public final String toString() {
        return "Content(category=" + this.category + ", recipes=" + this.recipes + ")";
    }
}
