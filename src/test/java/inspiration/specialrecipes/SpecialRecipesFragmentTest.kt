package inspiration.specialrecipes

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** D11: the special recipes tab lists its three categories; tapping a recipe answers with its link. */
@RunWith(RobolectricTestRunner::class)
class SpecialRecipesFragmentTest {
    // The tab's own host (the inspiration pager on the dashboard) waits; any Hilt activity hands it its component.
    private val activity = Robolectric.buildActivity(CapsuleDetailsActivity::class.java).setup().get()
    private val fragment = SpecialRecipesFragment().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun list(id: Int) = fragment.requireView().findViewById<RecyclerView>(id)

    @Test
    fun listsTheThreeCategoriesAndOpensATappedRecipe() {
        assertEquals(3, list(R.id.coffeeDrinksList).adapter!!.itemCount)
        assertEquals(1, list(R.id.cocktailsList).adapter!!.itemCount)
        assertEquals(8, list(R.id.dessertsList).adapter!!.itemCount)

        list(R.id.coffeeDrinksList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.recipe_coffee_drinks_roseleaf_kiss_url), ShadowToast.getTextOfLatestToast())
    }
}
