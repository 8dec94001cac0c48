package home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.drink.DrinkAction
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.components.DrinkActionCardView
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import home.Home.tab
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** E3's start for the drink details' buttons: home's brew tab, its ristretto tile tapped, the details it opens. */
object DrinkDetails {
    /** Taps the ristretto tile on [home]'s brew tab and starts the drink details it opens, once they show the drink. */
    fun open(home: HomeActivity): CyleLioActivity {
        val dashboard = home.tab() as DashboardFragment
        Home.waitFor { dashboard.viewModel.stateFlow.value?.content }
        dashboard.binding.standardRistretto.performClick()
        val intent = Home.waitFor { shadowOf(home).nextStartedActivity }
        val details = Robolectric.buildActivity(CyleLioActivity::class.java, intent).setup().get()
        Home.waitFor { details.findViewById<TextView>(R.id.drinkTypeTitle)?.takeIf { it.text.isNotEmpty() } }
        return details
    }

    /** The screen the drink details' nav host shows. */
    fun CyleLioActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Waits until the drink details show [action]'s card, and taps it. */
    fun CyleLioActivity.tap(action: DrinkAction) {
        val title = getString(action.titleRes)
        Home.waitFor { cards(window.decorView).firstOrNull { it.title == title && it.isShown } }.performClick()
    }

    /** Waits until [activity] has started one of [activityClass] (the app's other starts go by), and gives its intent. */
    fun started(activity: android.app.Activity, activityClass: Class<*>): android.content.Intent = Home.waitFor {
        generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == activityClass.name }?.intent
    }

    private fun cards(view: View): List<DrinkActionCardView> = when (view) {
        is DrinkActionCardView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }
}
