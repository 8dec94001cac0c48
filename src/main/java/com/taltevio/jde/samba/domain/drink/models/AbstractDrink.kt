/*
 * Parcelable base for full drink models, holding identity, name, size, image, an optional
 * BrewRecipe and URLs for attribute config, steps and ingredients.
 */
package com.taltevio.jde.samba.domain.drink.models

import android.os.Parcelable
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.shared.models.Image

abstract class AbstractDrink : Parcelable {

    abstract val shortId: String

    abstract val idLink: String

    abstract val name: String

    abstract val size: DrinkSize

    /**
     * This is nullable, so a subclass may have no recipe, but BaristaDrink narrows it to non-null.
     */
    abstract val brewRecipe: BrewRecipe?

    abstract val attributeConfigUrl: String

    abstract val image: Image

    abstract val stepsUrl: String

    abstract val ingredientsUrl: String

}
