/*
 * Coroutine body that picks a recipe at random and pushes it into the owning
 * RecipeDetailsViewModel as new RecipeContent. create makes a fresh instance bound to the same
 * owner. invoke builds one through create and runs invokeSuspend on it directly.
 */
package app.recipe.details;

import app.recipes.data.RecipeCatalog;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;

import kotlinx.coroutines.CoroutineScope;

import app.recipe.SpecialRecipe;

public final class StartupJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RecipeDetailsViewModel owner;

    public StartupJob(RecipeDetailsViewModel recipeDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = recipeDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartupJob create = (StartupJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension points, so it finishes here and Unit can be returned at
        // once.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the view model is not updated
        // after a failed start.
        ResultKt.throwOnFailure(obj);
        RecipeContent content;
        // Random.Default picks one of the four array entries with equal chance.
        content = new RecipeContent((SpecialRecipe) CollectionsKt.random(ArraysKt.asList(new SpecialRecipe[]{RecipeCatalog.mochaCakeRecipe, RecipeCatalog.mochaCakeRecipe, RecipeCatalog.mochaCakeRecipe, RecipeCatalog.mochaCakeRecipe}), Random.Default));
        this.owner.update(content);

        return Unit.INSTANCE;
    }
}
