package app.intro

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.capsules.ui.InspirationFragment2
import app.ixrelix.IxreLixFragment
import app.specials.SpecialsFragment
import inspiration.specialrecipes.SpecialRecipesFragment

/**
 * The app's fragment pager. [kind] 1: the inspiration tabs, in the order their titles name them
 * (app.fragment.InspirationTabConfigurator): preferences, specials, all capsules, recipes.
 */
class IntroPagerAdapter(host: Fragment, private val kind: Int) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = when (kind) {
        1 -> 4
        else -> error("pager kind $kind")
    }

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IxreLixFragment()
        1 -> SpecialsFragment()
        2 -> InspirationFragment2()
        else -> SpecialRecipesFragment()
    }
}
