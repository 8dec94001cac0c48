/*
 * Pairs a CoroutineScopeProvider with a DrinkRepository in one holder. Both fields are final, so
 * each is set once by the constructor.
 */
package app.brew2;

import app.lifecycle.tagged.CoroutineScopeProvider;
import app.drink.repository.DrinkRepository;

public final class RecipeBundle {
    public final DrinkRepository config;
    public final CoroutineScopeProvider recipe;

    public RecipeBundle(CoroutineScopeProvider recipe, DrinkRepository config) {
        this.recipe = recipe;
        this.config = config;
    }
}
