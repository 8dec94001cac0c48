/*
 * Checks the "view all" path from the special recipes tab into the all-recipes grid. The fragment
 * is hosted in a Hilt activity first, so the navigation handler has a live fragment to start from.
 * The intent captured from that host is then used to build AllSpecialRecipesActivity, which shows
 * the desserts grid.
 */
package com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import inspiration.specialrecipes.CategoryNavigationHandler
import inspiration.specialrecipes.SpecialRecipesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D11: a category's "view all" on the special recipes tab opens the all-recipes grid of that category. */
@RunWith(RobolectricTestRunner::class)
class AllSpecialRecipesActivityTest {

    @Test
    fun viewAllOpensTheCategorysRecipes() {
        // The tab's own host waits (as in SpecialRecipesFragmentTest); any Hilt activity hands it its component.
        val host = Robolectric.buildActivity(CapsuleDetailsActivity::class.java).setup().get()
        val fragment = SpecialRecipesFragment()
        // commitNow attaches the fragment synchronously, so it has its host before the handler
        // below uses it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work the fragment posted while it was being created.
        shadowOf(Looper.getMainLooper()).idle()

        // Position 2 is expected to resolve to the "DESSERTS" category, as the extra asserted
        // below shows.
        CategoryNavigationHandler(fragment, 2).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The start is recorded on the host activity, because the fragment starts the activity
        // through it.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AllSpecialRecipesActivity::class.java.name, intent.component!!.className)
        assertEquals("DESSERTS", intent.getStringExtra("category"))

        // The captured intent is reused here, so the grid reads the same "category" extra.
        val activity = Robolectric.buildActivity(AllSpecialRecipesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Eight is the expected number of dessert recipes in the grid.
        assertEquals(8, activity.findViewById<RecyclerView>(R.id.recipesList).adapter!!.itemCount)
        assertEquals("All Desserts", activity.binding.toolbar.title.toString())
    }
}
