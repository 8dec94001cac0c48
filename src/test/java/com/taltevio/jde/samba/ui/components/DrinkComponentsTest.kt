/*
 * Robolectric tests that create each drink-related custom view in a themed context, pass it a
 * domain model through its setter, and read back what it shows. Text is read from child TextViews
 * found by id, and images are compared by the resource id their drawable was created from. Most
 * tests set one value, assert, then set a changed copy on the same view, so the second checks also
 * show that a later setter call replaces what the first one displayed.
 */
package com.taltevio.jde.samba.ui.components

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.schedule3.ScheduledDrink
import app.selection.ShotCount
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.iot.model.TaskConfiguration
import com.philips.cl.daconnect.iot.model.TaskSchedule
import com.philips.cl.daconnect.iot.model.TaskScheduleId
import com.taltevio.jde.samba.domain.drink.models.BaristaDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleIntensity
import com.taltevio.jde.samba.domain.shared.models.Image
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** The drink cards and banners of the drink and dashboard screens show the drink they are given. */
@RunWith(RobolectricTestRunner::class)
class DrinkComponentsTest {
    /**
     * Every view under test is created with this context, so its layouts and styled attributes
     * resolve against the app theme.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Samba)
    private val image = Image("", "")

    /**
     * Uses Robolectric's shadow of the drawable to get the resource id it was built from, so tests
     * compare images by id instead of by pixels.
     */
    private fun drawableOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun aBaristaCardShowsTheDrinksNameAndSizeOrTheMachineIconForAMachineButton() {
        val card = BaristaDrinkCardView(context)
        val drink = BaristaDisplayDrink("c1", "link", "Cortado", DrinkSize.LUNGO, image, BaristaMode.POWERFUL_AND_INTENSE, false)

        card.setDrink(drink)
        assertEquals("Cortado", card.name)
        assertEquals(R.drawable.ic_barista_lungo, drawableOf(card.findViewById(R.id.image)))
        // The copy differs only in isMachineButton, so the switch from the lungo size image to the
        // saved-machine icon comes from that flag alone.
        card.setDrink(drink.copy(isMachineButton = true))
        assertEquals(R.drawable.ic_machine_saved, drawableOf(card.findViewById(R.id.image)))
    }

    @Test
    fun aScheduleBannerNamesTheDrinkAndItsDayAndTime() {
        val banner = DrinkScheduleBannerView(context)
        val drink = BaristaDrink("c1", "link", "Cortado", DrinkSize.ESPRESSO, BrewRecipe(), "", image, "", "",
            BaristaMode.DELICATE_AND_SUBTLE, false)
        // Both banner calls reuse this task; only the date-time passed alongside it changes
        // between them.
        val task = TaskSchedule(TaskScheduleId("t1"), null, TaskConfiguration(), "brew", "", null)
        // Reads a TextView's text by id as a String, so assertions compare plain text whatever
        // CharSequence the view holds.
        val text = { id: Int -> banner.findViewById<TextView>(id).text.toString() }

        // Built on today's date, so the banner shows the Today label instead of a date; the time
        // 7:05 is expected zero-padded as 07:05.
        banner.setScheduledDrink(ScheduledDrink(task, LocalDateTime.of(LocalDate.now(), LocalTime.of(7, 5)), drink))
        // The banner puts Barista in front of the drink's name.
        assertEquals("Barista Cortado", text(R.id.drinkName))
        assertEquals("Today", text(R.id.dayLabel))
        assertEquals("07:05", text(R.id.timeLabel))

        // A day other than today shows as zero-padded day, month and year joined by slashes, and
        // an evening time shows in 24-hour form.
        banner.setScheduledDrink(ScheduledDrink(task, LocalDateTime.of(2031, 3, 5, 18, 30), drink))
        assertEquals("05/03/2031", text(R.id.dayLabel))
        assertEquals("18:30", text(R.id.timeLabel))
    }

    @Test
    fun aFeatureDescriptionShowsItsTitleAndDescriptionInTheirOwnViews() {
        val feature = FeatureDescriptionView(context)
        // Setting the title and description properties writes into child TextViews, which are then
        // checked by id.
        feature.title = "Recommendations"
        feature.description = "Capsules picked for you"

        assertEquals("Recommendations", feature.findViewById<TextView>(com.google.firebase.abt.R.id.title).text)
        assertEquals("Capsules picked for you", feature.findViewById<TextView>(R.id.description).text)
    }

    @Test
    fun aCapsuleSummaryShowsTheCapsulesSizesFeaturesAndStrength() {
        val summary = CapsuleSummaryView(context)
        val text = { id: Int -> summary.findViewById<TextView>(id).text.toString() }
        // Only the capsule size, the second characteristic and the intensity label are asserted;
        // the other arguments just fill the constructor.
        val capsule = Capsule(
            "self", "Lungo Forte", "", listOf(DrinkSize.ESPRESSO, DrinkSize.LUNGO), CapsuleIntensity(9, "Intense"),
            0xFF6B2A1A.toInt(), 0xFF3B2A20.toInt(), listOf("Roasted", "Bold").map { CapsuleCharacteristic(it) },
            ShotCount.DOUBLE, "", "", null, null, null,
        )

        summary.setCapsule(capsule)
        // ShotCount.DOUBLE gives the double-capsule text; after copying to ShotCount.BOTH, the
        // same view switches to the combined label.
        assertEquals("Double capsule", text(R.id.capsuleSizeText))
        // The second characteristic appears in featureTwo, so characteristics fill the feature
        // views in list order.
        assertEquals("Bold", text(R.id.featureTwo))
        assertEquals("Intense", text(R.id.intensityText))
        summary.setCapsule(capsule.copy(capsuleSize = ShotCount.BOTH))
        assertEquals("Single and double capsule", text(R.id.capsuleSizeText))
    }
}
