/*
 * Checks that a CustomDrink, whose BrewRecipe holds a heat-up step and a flow-control step,
 * survives being put in a Bundle, flattened to a Parcel and read back. assertEquals relies on the
 * models' equals, so every field the CREATOR writes must be read back in the same order and with
 * the same value.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType
import com.taltevio.jde.samba.domain.recipe.models.CapsuleType
import com.taltevio.jde.samba.domain.recipe.models.Recipe
import com.taltevio.jde.samba.domain.shared.models.Image
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A custom drink handed to the drink and brew screens in a Bundle comes back whole through its CREATOR. */
@RunWith(RobolectricTestRunner::class)
class MultiParcelCreatorTest {

    @Test
    fun customDrinkWithItsRecipeSurvivesABundleRoundTrip() {
        // Two step subtypes are used, so writing and reading each kind goes through the parcel.
        val steps = listOf(
            BrewRecipeStep.HeatUp(BrewRecipeStepType.HEAT_UP, CapsuleType.Z1, "cfg/heat", 92, null, listOf(88, 92, 96), null),
            BrewRecipeStep.FlowControlBrew(
                BrewRecipeStepType.FLOW_CONTROL_BREW, CapsuleType.Z1, "cfg/flow", 90, 25, null, 110, listOf(90, 110, 130), null
            )
        )
        val drink = CustomDrink(
            shortId = "c1", idLink = "/drinks/c1", name = "Morning lungo", size = DrinkSize.RISTRETTO,
            brewRecipe = BrewRecipe("cfg/vars", DrinkSize.RISTRETTO, Recipe(CapsuleType.Z1, steps), null, true),
            regularCapsuleVolume = 110, largeCapsuleVolume = 180, addend = 2, drinkTemperature = DrinkTemperature.HOT,
            volumeAdjustmentValues = listOf(-20, 0, 20), image = Image("https://img/c1.png", "/images/c1"),
            basedOn = "/drinks/lungo", isMachineButton = true
        )

        // Parcel.obtain takes from a shared pool, so the finally block recycles the parcel even
        // when the assertion fails.
        val parcel = Parcel.obtain()
        try {
            Bundle().apply { putParcelable("drink", drink) }.writeToParcel(parcel, 0)
            // Rewinds to the start; without this, readBundle would begin reading past the written
            // data.
            parcel.setDataPosition(0)
            // The test's class loader is passed so that unparceling can resolve the CustomDrink
            // class.
            val back = parcel.readBundle(javaClass.classLoader)!!
            // The untyped getParcelable is deprecated on newer API levels in favour of the form
            // that takes a class.
            @Suppress("DEPRECATION")
            assertEquals(drink, back.getParcelable<CustomDrink>("drink"))
        } finally {
            parcel.recycle()
        }
    }
}
