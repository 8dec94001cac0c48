package com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.components.SpecialRecipeTip
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ComposeTexts

/**
 * D11: a recipe's details. No code of the app starts this screen (the special recipes tab and the all-recipes grid
 * answer a tapped recipe with its link), and it reads no extras: it is started as it stands and shows the recipe its
 * view model loads; a capsule it is best with opens that capsule's details.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialRecipeDetailsActivityTest {

    private val activity = Robolectric.buildActivity(SpecialRecipeDetailsActivity::class.java).setup().get()

    /** The list's rows once it has laid them out. */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsTheMochaCakeAndItsCapsuleOpensTheCapsuleDetails() {
        idle()
        val binding = activity.binding
        assertEquals("Coffee cake with espresso", binding.title.text.toString())
        assertEquals(
            listOf("Preparation", "Cooling", "Servings"),
            binding.recipeInfoRecyclerView.rows().map { it.findViewById<TextView>(R.id.label).text.toString() },
        )
        val ingredients = (0 until binding.ingredientsContainer.childCount).map { binding.ingredientsContainer.getChildAt(it) }
            .filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals("For the bottom", ingredients.first())
        assertTrue("250 g dark chocolate, chopped" in ingredients)
        // Each instructions section: its title, one numbered row per step (5 and 7), then its tip.
        val instructions = (0 until binding.instructionsContainer.childCount).map { binding.instructionsContainer.getChildAt(it) }
        assertEquals(12, instructions.count { it is ComposeView })
        assertEquals(2, instructions.count { it is SpecialRecipeTip })
        assertEquals("For the topping", (instructions[7] as TextView).text.toString())

        val capsuleRow = binding.bestWithCapsulesRecyclerView.rows().single()
        assertEquals("Forza", capsuleRow.findViewById<TextView>(R.id.drinkName).text.toString())
        capsuleRow.performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CapsuleDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("Forza", intent.getParcelableExtra("capsule", Capsule::class.java)!!.name)
    }

    @Test
    fun eachInstructionRowShowsItsStepsText() {
        idle()
        val container = activity.binding.instructionsContainer
        val steps = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<ComposeView>()
        assertTrue(ComposeTexts.waitFor({ steps.first() }, "1."))
        assertEquals(listOf("1.", "Melt the butter in a pan."), ComposeTexts.texts(steps.first()))
        assertEquals(listOf("7.", "Serve your cake."), ComposeTexts.texts(steps.last()))
    }

    @Test
    fun theToolbarsBackArrowClosesTheDetails() {
        idle()
        assertFalse(activity.isFinishing)
        // The toolbar's navigation button (its layout's back arrow).
        val toolbar = activity.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
